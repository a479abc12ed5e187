/*
 * Holds and delivers the outcome of one anonymous activation. Each publish or fail method stores a
 * result code and a MacroResult built by ActivationError, then hands this object to the listener
 * synchronously. setKey also builds the RevertExecutor that revert runs later, and revert does
 * work only after setHasResult(true).
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationConfig;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResult;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResultCode;

import astsdk.AstSdk;
import macro.MacroResult;
import macrosdk.MacroSdk;

public class AnonymousActivation implements AnonymousActivationResult {

    public AnonymousActivation(
            MacroSdk.ResultListener<AnonymousActivationResult> callback,
            AnonymousActivationConfig context,
            AstSdk settings,
            com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener observer
    ) {
        this.callback = callback;
        this.context = context;
        this.settings = settings;
        this.observer = observer;
    }
    private RevertExecutor dataStore;
    private String key;

    private boolean hasResult = false;
    private AnonymousActivationResultCode status;
    private final MacroSdk.ResultListener<AnonymousActivationResult> callback;
    private final AnonymousActivationConfig context;
    private final AstSdk settings;
    private final com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener observer;
    private MacroResult result;

    @Override
    public MacroResult getResult() {
        return result;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Nothing is undone unless setHasResult(true) was called, and in that case setKey must have
     * come first, because dataStore is created only there.
     */
    @Override
    public AstStatus revert() {
        if (hasResult) {
            return dataStore.execute();
        }
        return AstStatus.OK;
    }

    /**
     * Reports a failure as INTERNAL_ERROR and keeps category and reason inside the MacroResult.
     * The listener is called on the current thread before this method returns.
     */
    public void failWith(int category, int reason) {
        status = AnonymousActivationResultCode.INTERNAL_ERROR;
        MacroResult error = ActivationError.internalError(
                category, reason
        );
        result = error;
        callback.onResult(this);
    }

    public void publishStatus(AnonymousActivationResultCode status) {
        this.status = status;
        result = ActivationError.ofActivation(status);
        callback.onResult(this);
    }

    public void publishStatusWith(
            AnonymousActivationResultCode status,
            int category,
            int reason
    ) {
        this.status = status;
        result = ActivationError.create(status, category, reason);
        callback.onResult(this);
    }

    /**
     * Each call replaces the RevertExecutor, so revert acts on the most recent key.
     */
    public void setKey(String key) {
        dataStore = new RevertExecutor(context, key, settings, observer);
        this.key = key;
    }

    @Override
    public AnonymousActivationResultCode getStatus() {
        return status;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    @Override
    public boolean isSuccessful() {
        // Status stays null until a publish or fail method runs, so a fresh object reports false.
        return status == AnonymousActivationResultCode.OK;
    }

    @Override
    public String toString() {
        // Keeps Object's class-name-and-hash text, since no field is included.
        return super.toString();
    }

    /**
     * Object's equals is identity here, so the key comparison runs only when obj is this same
     * instance. Two distinct objects are equal only when neither has a key, and an object with a
     * key equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AnonymousActivation)) {
            return false;
        }
        // Compare base class with others
        if (super.equals(obj) && obj instanceof AnonymousActivation) {
            if (this.key != null) {
                AnonymousActivation other = (AnonymousActivation) obj;
                return this.key.equals(other.key);
            }

        }
        AnonymousActivation that = (AnonymousActivation) obj;

        // If it isn't the one with keys, we only want the ones w/o key
        return this.key == null && that.key == null;
    }
}
