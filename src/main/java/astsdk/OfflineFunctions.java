package astsdk;

/**
 * Placeholder doc.
 */
public interface OfflineFunctions {
}
