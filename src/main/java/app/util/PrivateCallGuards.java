/*
 * Two private static helpers that throw UnsupportedOperationException whenever invoked and ignore
 * their argument; being private, they are callable only inside this class.
 */
package app.util;

/**
 * Guards that always throw when called.
 */
public final class PrivateCallGuards {
    private static final void failPrivateCall(final Object instance) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
    private static final void failPrivateCallAlt(final Object instance) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
