/*
 * Starts anonymous activations off the caller's thread. Each activate call builds an
 * AnonymousActivationTask from the request, the callback, the fixed AstSdk settings and the
 * current listener pair, then runs that task on a new thread. The listener and the update sink can
 * be swapped through setters between calls.
 */
package app.activation;

import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationConfig;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResult;

import astsdk.AstSdk;
import macrosdk.MacroSdk;

@SuppressWarnings("WeakerAccess")
public class ActivationService implements MacroSdk {

    public ActivationService(
            AstSdk settings,
            com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener observer
    ) {
        sdk = observer;
        this.settings = settings;
    }

    @Override
    public void activate(AnonymousActivationConfig context,
            MacroSdk.ResultListener<AnonymousActivationResult> callback) {
        // A fresh thread per call lets activate return at once. The task receives the sdk and sink
        // values held at this moment, so a later setter affects only later activations, and a sink
        // that was never set is passed as null.
        new Thread(
                new AnonymousActivationTask(
                        callback,
                        context,
                        settings,
                        sdk,
                        sink
                )
        ).start();
    }
    public com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener getSdkListener() {
        return sdk;
    }

    public void setSdkListener(com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener observer) {
        this.sdk = observer;
    }

    public void setUpdateListener(DelegatingUpdateListener sink) {
        this.sink = sink;
    }

    private com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener sdk;
    private DelegatingUpdateListener sink;
    private final AstSdk settings;
}
