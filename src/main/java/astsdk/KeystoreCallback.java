package astsdk;

/**
 * Placeholder doc.
 */
public interface KeystoreCallback {
}
