package astsdk;

/**
 * Placeholder doc.
 */
public interface UpdateRegistration {
}
