package macrosdk;

/**
 * The SDK's macro functions (anonymous activation and the like), which ActivationService
 * provides.
 */
public interface MacroSdk {
}
