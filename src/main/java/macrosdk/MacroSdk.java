package macrosdk;

import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationConfig;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResult;

/**
 * The SDK's macro functions (anonymous activation and the like), which ActivationService
 * provides.
 */
public interface MacroSdk {

    /**
     * Receives the result of a macro function; it may be called more than once.
     */
    interface ResultListener<T> {
        void onResult(T result);
    }

    /**
     * Activates this device for a new anonymous user that the configured server creates, and logs
     * it in. The result arrives through the listener.
     */
    void activate(AnonymousActivationConfig config, ResultListener<AnonymousActivationResult> listener);
}
