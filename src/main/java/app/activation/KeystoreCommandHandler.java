/*
 * Gates each keystore command on the adapter's SDK state. When the state is UNINITIALIZED, the
 * command wipes the given password buffers, reports INVALID_STATE to the keystore callback and
 * sends an unexpected-state code to the config store, then returns without calling the SDK. In any
 * other state, the buffers are passed to the SDK interface and wiped after the call returns. The
 * caller's arrays are zeroed on both paths, so their contents cannot be read again after any
 * command.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;

import astsdk.KeystorageRegistration;
import astsdk.KeystoreCallback;
import listener.ConfigStore;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;
import com.selrira.midapp.ast.sdk.sdkapi.SdkState;

import java.util.Arrays;

/**
 * Keystore methods check the current state and invoke the SDK
 */
public class KeystoreCommandHandler implements KeystorageRegistration {

    private static final String logTag = SdkLogger.getSimpleClassName(AstSdkAdapter.class);
    /**
     * Only getState() is used, to decide whether a command may reach the SDK.
     */
    private final AstSdkAdapter state;
    private final SdkInterface sdk;

    KeystoreCallback keystoreListener;
    ConfigStore statusListener;

    public KeystoreCommandHandler(final AstSdkAdapter stateMachine, KeystoreCallback listener, ConfigStore status) {
        // Each handler creates its own SdkInterface, through which every allowed command is sent.
        this.sdk = new SdkInterface();
        this.state = stateMachine;
        this.keystoreListener = listener;
        this.statusListener = status;
    }

    /**
     * Overwrites every byte with zero in place, so the caller's array is changed; a null array is
     * ignored.
     */
    protected static void wipe(final byte[] password) {
        if (password != null) {
            // clear password buffer
            Arrays.fill(password, (byte) 0);
        }
    }

	@Override
	public void openKeystore(final byte[] password) {
		SdkState sdkState = state.getState();
		if (sdkState == SdkState.UNINITIALIZED) {
                LogHelper.logLine(LOG, logTag, "-> doOpenKeystorage(...)");
                wipe(password);
                keystoreListener.openKeystoreEnd(AstStatus.INVALID_STATE, -1, 0);
                statusListener.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
                LogHelper.logLine(LOG, logTag, "<- onOpenKeystorageEnd(AstStatus.INVALID_STATE, -1, 0)");
                return;
        }
                // The wipe comes after doOpenKeystorage returns, so the SDK receives the real
                // password bytes.
                sdk.doOpenKeystorage(password);
                wipe(password);
    }

	@Override
	public void setPassword(final byte[] password) {
		SdkState sdkState = state.getState();
		if (sdkState == SdkState.UNINITIALIZED) {
                LogHelper.logLine(LOG, logTag, "-> doSetPassword(...)");
                wipe(password);
                keystoreListener.setPasswordEnd(AstStatus.INVALID_STATE);
                statusListener.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
                LogHelper.logLine(LOG, logTag, "<- onSetPasswordEnd(AstStatus.INVALID_STATE)");
                return;
        }
                sdk.doSetPassword(password);
                wipe(password);
    }

	@Override
	public void resetPassword(final byte[] password) {
		SdkState sdkState = state.getState();
		if (sdkState == SdkState.UNINITIALIZED) {
                LogHelper.logLine(LOG, logTag, "-> doResetPassword(...)");
                wipe(password);
                keystoreListener.resetPasswordEnd(AstStatus.INVALID_STATE);
                statusListener.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
                LogHelper.logLine(LOG, logTag, "<- onResetPasswordEnd(AstStatus.INVALID_STATE)");
                return;
        }
                sdk.doResetPassword(password);
                wipe(password);
    }

	/**
	 * Both the old and new password buffers are wiped on either path.
	 */
	@Override
	public void changePassword(final byte[] oldPassword, final byte[] newPassword) {
		SdkState sdkState = state.getState();
		if (sdkState == SdkState.UNINITIALIZED) {
                LogHelper.logLine(LOG, logTag, "-> doChangePassword(...)");
                wipe(oldPassword);
                wipe(newPassword);
                keystoreListener.changePasswordEnd(AstStatus.INVALID_STATE, -1, 0);
                statusListener.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
                LogHelper.logLine(LOG, logTag, "<- onChangePasswordEnd(AstStatus.INVALID_STATE, -1, 0)");
                return;
        }
                sdk.doChangePassword(oldPassword, newPassword);
                wipe(oldPassword);
                wipe(newPassword);
    }
}
