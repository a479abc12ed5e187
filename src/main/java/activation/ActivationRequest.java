/*
 * Describes one pending activation request: the listener that will receive its result, and whether
 * the request is still active.
 */
package activation;

import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResult;

import macrosdk.MacroSdk;

public interface ActivationRequest {
    MacroSdk.ResultListener<AnonymousActivationResult> callback();
    boolean isActive();
}
