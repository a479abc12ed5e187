package astsdk;

/**
 * Placeholder doc.
 */
public interface LoggingListener {
}
