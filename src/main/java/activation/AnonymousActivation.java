/*
 * Abstract base for activation results, with a callback type that accepts one request.
 */
package activation;

public abstract class AnonymousActivation implements com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResult {

    public interface Callback<T extends ActivationRequest> {
        void accept(T t);
    }
}
