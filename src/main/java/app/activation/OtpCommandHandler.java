/*
 * Guards the offline OTP, PIN, secure-sequence and resynchronisation commands before they reach
 * the native SdkInterface. Each entry point first asks the AstSdkAdapter for its state. While that
 * state is UNINITIALIZED, the call is answered at once through OfflineFunctions with INVALID_STATE
 * and placeholder values, reported to ConfigStore as UNEXPECTED_COMMAND_STATE_UNINITIALIZED for
 * the virtual device, and never forwarded. Otherwise the arguments pass unchanged to the SDK.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;
import static app.activation.SdkLogger.getSimpleClassName;
import static com.selrira.midapp.ast.api.enums.HostDeviceType.VIRTUALDEVICE;
import static com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.DialogResult;
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;
import com.selrira.midapp.ast.sdk.sdkapi.SdkState;

import astsdk.OfflineFunctions;
import astsdk.OfflineRegistration;
import listener.ConfigStore;

public class OtpCommandHandler implements OfflineRegistration {

    public OtpCommandHandler(AstSdkAdapter sdkWrapper, OfflineFunctions otpCallback, ConfigStore astSdkCallback) {
        stateHolder = sdkWrapper;
        this.otpCallback = otpCallback;
        this.responder = astSdkCallback;
    }

    @Override
    public void doGenerateOtp(byte[] challenge) {
        // On refusal, the end callback with INVALID_STATE and a null OTP comes first and the error
        // report second. The challenge is never used.
        if (stateHolder.getState() == SdkState.UNINITIALIZED) {
            LogHelper.logLine(LOG, TAG, "-> doGenerateOtp(...)");
            otpCallback.onGenerateOtpEnd(AstStatus.INVALID_STATE, null);
            responder.onReport(VIRTUALDEVICE, UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
            LogHelper.logLine(LOG, TAG, "<- onGenerateOtpEnd(AstStatus.INVALID_STATE, null)");
            return;
        }
        sdk.doGenerateOtp(challenge);
    }

    @Override
    public void doProvidePin(DialogResult userInput, byte[] input) {
        if (stateHolder.getState() == SdkState.UNINITIALIZED) {
            LOG.beginEntry(TAG)
                    .append("-> doProvidePin(")
                    .appendEnum(userInput)
                    .append(", ...)")
                    .endLine();
            KeystoreCommandHandler.wipe(input);
            this.otpCallback.onProvidePinEnd(AstStatus.INVALID_STATE, -1, 0);
            responder.onReport(VIRTUALDEVICE, UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());

            LogHelper.logLine(LOG, TAG, "<- onProvidePinEnd(AstStatus.INVALID_STATE, -1, 0)");
            return;
        }
        // The dialog result is validated only after the state check. A rejected value answers with
        // the exception's own status and reports its SDK error code, not the uninitialised code.
        try {
            ArgumentValidator.checkConfirmationType(userInput);
        } catch (SdkException exception) {
            LOG.beginEntry(TAG)
                    .append("-> doProvidePin(")
                    .appendEnum(userInput)
                    .append(", ...)")
                    .endLine();
            KeystoreCommandHandler.wipe(input);
            this.otpCallback.onProvidePinEnd(exception.getStatus(), -1, 0);
            responder.onReport(VIRTUALDEVICE, exception.getSdkError().getCode());

            LogHelper.logLine(LOG, TAG, "<- onProvidePinEnd(AstStatus.INVALID_STATE, -1, 0)");
            return;
        }
        // getCode turns the enum into the int the native interface takes. Wiping comes after this
        // call because the SDK still needs the bytes during it.
        sdk.doProvidePin(userInput.getCode(), input);
        KeystoreCommandHandler.wipe(input);
    }

    @Override
    public void doGenerateSecureSequence(byte[] randomData) {
        if (stateHolder.getState() == SdkState.UNINITIALIZED) {
            LogHelper.logLine(LOG, TAG, "-> doGenerateSecureSequence(...)");
            otpCallback.onGenerateSecureSequenceEnd(AstStatus.INVALID_STATE, null);
            responder.onReport(VIRTUALDEVICE, UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
            LogHelper.logLine(LOG, TAG, "<- onGenerateSecureSequenceEnd(AstStatus.INVALID_STATE, null)");
            return;
        }
        sdk.doGenerateSecureSequence(randomData);
    }

    @Override
    public void doGetReSynchronizationData() {
        if (stateHolder.getState() == SdkState.UNINITIALIZED) {
            LogHelper.logLine(LOG, TAG, "-> doGetReSynchronizationData()");
            // The resynchronisation refusal carries a null payload and -1 as its numeric value.
            otpCallback.onGetReSynchronizationDataEnd(AstStatus.INVALID_STATE, null, -1);
            responder.onReport(VIRTUALDEVICE, UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
            LogHelper.logLine(LOG, TAG, "<- onGetReSynchronizationDataEnd(AstStatus.INVALID_STATE, null, -1)");
            return;
        }
        sdk.doGetReSynchronizationData();
    }

    /**
     * Source of the SDK state tested at the top of every command.
     */
    private final AstSdkAdapter stateHolder;
    private final OfflineFunctions otpCallback;
    private final ConfigStore responder;
    /**
     * One SdkInterface is created per handler, and every forwarded command goes through this
     * instance.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final SdkInterface sdk = new SdkInterface();

    /**
     * The tag comes from AstSdkAdapter, so this handler's log lines appear under the adapter's
     * name.
     */
    private static final String TAG = getSimpleClassName(AstSdkAdapter.class);
}
