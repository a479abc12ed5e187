/*
 * Unchecked exception with a message and an optional cause; its deprecation makes uses draw
 * compiler warnings.
 */
package app.exception;

@Deprecated
public class LegacyRuntimeException
    extends RuntimeException {
    public LegacyRuntimeException(final String message) {
        super(message);
    }

    public LegacyRuntimeException(final String message, final Throwable throwable) {
        super(message, throwable);
    }
}
