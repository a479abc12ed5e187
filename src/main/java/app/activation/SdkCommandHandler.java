/*
 * Turns each KeyListener callback into one SDK command (create, export, delete or import identity,
 * or get certificates) on a private SdkInterface. Every method first checks the adapter's state.
 * When it is UNINITIALIZED, the SDK is not called; the EventSink instead gets the matching end
 * callback with INVALID_STATE, and the ConfigStore gets an error report for the virtual device.
 * The two methods that take a secret also validate the origin and the secret, then wrap the secret
 * in a SecureString that is cleared after the SDK call.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.PropertyOrigin;
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter;
import com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;
import com.selrira.midapp.ast.sdk.sdkapi.SdkState;

import listener.ConfigStore;
import crypto.session.EventSink;
import crypto.session.KeyListener;

public class SdkCommandHandler implements KeyListener {

	/**
	 * The tag is built from AstSdkAdapter, so log entries appear under the adapter's name, not
	 * this class's.
	 */
	private static final String logTag = SdkLogger.getSimpleClassName(AstSdkAdapter.class);

	private final EventSink callback;
	private final AstSdkAdapter device;
	private final ConfigStore eventSink;
	/**
	 * Each handler issues its commands through its own SdkInterface instance.
	 */
	private final SdkInterface sdk = new SdkInterface();

	public SdkCommandHandler(AstSdkAdapter device, EventSink callback, ConfigStore eventSink) {
		this.device = device;
		this.callback = callback;
		this.eventSink = eventSink;
	}

	@Override
	public void onReset() {
		// Only the adapter's state decides whether the SDK is called; any state other than
		// UNINITIALIZED lets the command through.
		if (device.getState() != SdkState.UNINITIALIZED) {
			sdk.doCreateIdentity();
		} else {
			LogHelper.logLine(SdkLogger.LOG, logTag, "-> doCreateIdentity()");
			callback.onCreateIdentityEnd(AstStatus.INVALID_STATE, null, null);
			eventSink.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
			LogHelper.logLine(SdkLogger.LOG, logTag, "<- doCreateIdentity()");
		}
	}

	@Override
	public void onClose() {
		if (device.getState() != SdkState.UNINITIALIZED) {
			sdk.doGetCertificates();
		} else {
			LogHelper.logLine(SdkLogger.LOG, logTag, "-> doGetCertificates()");
			callback.onGetCertificatesEnd(AstStatus.INVALID_STATE, null, null, null);
			eventSink.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
			LogHelper.logLine(SdkLogger.LOG, logTag, "<- doGetCertificates()");
		}

	}

	@Override
	public void onChange(PropertyOrigin origin, char[] secret) {
		if (device.getState() != SdkState.UNINITIALIZED) {

			try {
				// Validation runs before the secret is wrapped, so an early return here never
				// reaches the finally block that clears the SecureString.
				ArgumentValidator.checkKeyMode(origin);
				ArgumentValidator.checkPrintableAscii(secret);
			} catch (SdkException e) {
				LogHelper.logLine(SdkLogger.LOG, logTag, "-> doExportIdentity()");
				callback.onExportIdentityEnd(e.getStatus(), null);
				eventSink.onReport(HostDeviceType.VIRTUALDEVICE, e.getSdkError().getCode());
				LogHelper.logLine(SdkLogger.LOG, logTag, "<- doExportIdentity()");
				return;
			}

			// clear runs in finally, so the wrapped secret is cleared on success, on
			// an encoding failure and on any other exception alike.
			SecureString secureString = new SecureString(secret);
			try {
				SdkLogger.LOG.beginEntry(logTag).append("-> doExportIdentity()").endLine();
				sdk.doExportIdentity(origin.getCode(), secureString.encodeUtf8());
				SdkLogger.LOG.beginEntry(logTag).append("<- doExportIdentity()").endLine();
			} catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
				callback.onExportIdentityEnd(AstStatus.INVALID_PARAMETER, null);
				eventSink.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNSUPPORTED_SECURE_STRING_ENCODING.getCode());

			} finally {
                SecureString.clear(secureString);
			}
		} else {
			LogHelper.logLine(SdkLogger.LOG, logTag, "-> doExportIdentity()");
			callback.onExportIdentityEnd(AstStatus.INVALID_STATE, null);
			eventSink.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
			LogHelper.logLine(SdkLogger.LOG, logTag, "<- doExportIdentity()");
		}
	}

	@Override
	public void onOpen() {
		if (device.getState() != SdkState.UNINITIALIZED) {
			sdk.doDeleteIdentity();
		} else {
			LogHelper.logLine(SdkLogger.LOG, logTag, "-> doDeleteIdentity()");
			callback.onDeleteIdentityEnd(AstStatus.INVALID_STATE);
			eventSink.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
			LogHelper.logLine(SdkLogger.LOG, logTag, "<- doDeleteIdentity()");
		}

	}

	@Override
	public void onKeySet(PropertyOrigin origin, byte[] slot, char[] secret) {
		// Follows the same path as onChange: a state check, then validation, then a wrapped secret
		// that is cleared in finally. The slot bytes are passed to doImport unchanged.
		if (device.getState() != SdkState.UNINITIALIZED) {

			try {
				ArgumentValidator.checkKeyMode(origin);
				ArgumentValidator.checkPrintableAscii(secret);
			} catch (SdkException e) {
				LogHelper.logLine(SdkLogger.LOG, logTag, "-> doImport()");
				callback.onImportEnd(e.getStatus());
				eventSink.onReport(HostDeviceType.VIRTUALDEVICE, e.getSdkError().getCode());
				LogHelper.logLine(SdkLogger.LOG, logTag, "<- doImport()");
				return;
			}

			SecureString secureString = new SecureString(secret);
			try {
				SdkLogger.LOG.beginEntry(logTag).append("-> doImport()").endLine();
				sdk.doImport(origin.getCode(), slot, secureString.encodeUtf8());
				SdkLogger.LOG.beginEntry(logTag).append("<- doImport()").endLine();
			} catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
				callback.onImportEnd(AstStatus.INVALID_PARAMETER);
				eventSink.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNSUPPORTED_SECURE_STRING_ENCODING.getCode());
			} finally {
                SecureString.clear(secureString);
            }
		} else {
			LogHelper.logLine(SdkLogger.LOG, logTag, "-> doImport()");
			callback.onImportEnd(AstStatus.INVALID_STATE);
			eventSink.onReport(HostDeviceType.VIRTUALDEVICE, ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED
					.getCode());
			LogHelper.logLine(SdkLogger.LOG, logTag, "<- doImport()");
		}
	}
}
