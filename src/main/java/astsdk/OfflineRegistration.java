package astsdk;

/**
 * Placeholder doc.
 */
public interface OfflineRegistration {
}
