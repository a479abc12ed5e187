package activation;

/**
 * Pairs a callback with an active flag for one activation request.
 */
public interface ActivationRequest {
    ActivationCallback callback();
    boolean isActive();
}
