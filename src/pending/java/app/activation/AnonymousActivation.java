package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationRequest;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResult;
import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationStatus;

import core.SdkSettings;
import macro.AnonymousActivationMacro;
import macro.MacroResult;

public class AnonymousActivation implements AnonymousActivationResult {

    public AnonymousActivation(
            AnonymousActivationMacro.Callback<AnonymousActivationResult> callback,
            AnonymousActivationRequest context,
            SdkSettings settings,
            com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener observer
    ) {
        this.callback = callback;
        this.context = context;
        this.settings = settings;
        this.observer = observer;
    }
    private RevertExecutor dataStore;
    private String key;

    /**
     * Starts false, so revert returns OK without touching dataStore until setHasResult(true) is
     * called.
     */
    private boolean hasResult = false;
    private AnonymousActivationStatus status;
    private final AnonymousActivationMacro.Callback<AnonymousActivationResult> callback;
    private final AnonymousActivationRequest context;
    private final SdkSettings settings;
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
     * Runs the RevertExecutor only when a result was flagged; otherwise reports OK and does
     * nothing.
     */
    @Override
    public AstStatus revert() {
        if (hasResult) {
            return dataStore.execute();
        }
        return AstStatus.OK;
    }

    /**
     * Reports INTERNAL_ERROR with the given category and reason. Status and result are set before
     * the callback so the callback reads the new values.
     */
    public void failWith(int category, int reason) {
        status = AnonymousActivationStatus.INTERNAL_ERROR;
        MacroResult error = ActivationError.internalError(
                category, reason
        );
        result = error;
        callback.onResult(this);
    }

    /**
     * Each publish method overwrites status and result and fires the callback again, so a caller
     * can be notified more than once.
     */
    public void publishStatus(AnonymousActivationStatus status) {
        this.status = status;
        result = ActivationError.ofActivation(status);
        callback.onResult(this);
    }

    public void publishStatusWith(
            AnonymousActivationStatus status,
            int category,
            int reason
    ) {
        this.status = status;
        result = ActivationError.create(status, category, reason);
        callback.onResult(this);
    }

    /**
     * Each call replaces the RevertExecutor with one bound to the new key and this instance's
     * request, settings and listener.
     */
    public void setKey(String key) {
        dataStore = new RevertExecutor(context, key, settings, observer);
        this.key = key;
    }

    @Override
    public AnonymousActivationStatus getStatus() {
        return status;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    /**
     * False until a status has been published, because status starts as null.
     */
    @Override
    public boolean isSuccessful() {
        return status == AnonymousActivationStatus.OK;
    }

    @Override
    public String toString() {
        return super.toString();
    }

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
        return that.key == null;
    }
}
