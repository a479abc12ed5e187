package astsdk;

/**
 * Placeholder doc.
 */
public interface KeystorageRegistration {
}
