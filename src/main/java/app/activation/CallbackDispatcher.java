/*
 * Forwards completion events from the native side to one OfflineFunctions listener, held in a
 * static field that the constructor sets. Each of the five nested classes wraps one listener
 * method. It converts the integer status with AstStatus.fromCode, logs the call, and catches any
 * Throwable from the listener. A caught failure becomes a log entry plus an alert with a
 * step-specific code. collectCallbackClasses lists the five classes for NativeLibraryLoader, and
 * registerCallbacks fires each callback once with arguments taken from nb_12(0L).
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import astsdk.OfflineFunctions;

import java.util.ArrayList;
import java.util.List;

public class CallbackDispatcher {

	private static final String TAG = SdkLogger.getSimpleClassName(CallbackDispatcher.class);

	/**
	 * The listener is shared by all instances, and the latest constructor call wins. Before any
	 * construction it is null, so each callback throws a NullPointerException and ends in its
	 * catch branch.
	 */
	static OfflineFunctions listener;

	/**
	 * @param callback
	 *            the listener used as target.
	 */
	public CallbackDispatcher(final OfflineFunctions callback) {
		listener = callback;
	}

	/**
	 * Callback failures are reported with host type VIRTUALDEVICE under the offline-functions
	 * listener component.
	 */
	private static void alertError(final int subError) {
		new SdkInterface().doAlert(HostDeviceType.VIRTUALDEVICE.getCode(), Component.JNI_OFFLINE_FUNCTIONS_LISTENER.getComponentId(), subError);
	}

	/**
	 * Invokes every callback once with values from the native side; does nothing unless nb_15() returns -1.
	 */
	public static void registerCallbacks() {
		final SdkInterface sd = new SdkInterface();
		// Any nb_15() value other than -1 skips all callbacks.
		if (sd.nb_15() != -1) {
			return;
		}
		// The same array feeds every callback, with element 0 always parsed as the status. It
		// needs at least three elements. A non-numeric entry makes Integer.parseInt throw outside
		// any catch, which stops the remaining callbacks.
		final String[] callbackArgs = sd.nb_12(0L);

		PinBeginCallback.onPinBegin();
		PinCallback.onPinEnd(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]), Integer.parseInt(callbackArgs[2]));
		OtpCallback.onOtpEnd(Integer.parseInt(callbackArgs[0]), callbackArgs[1]);
		// String.getBytes() without a charset encodes with the platform default charset.
		SecureSequenceCallback.onSecureSequenceEnd(Integer.parseInt(callbackArgs[0]), callbackArgs[1].getBytes());
		ReSyncCallback.onReSyncDataEnd(Integer.parseInt(callbackArgs[0]), callbackArgs[1], Integer.parseInt(callbackArgs[2]));
	}

	public Object[][] collectCallbackClasses() {
		final List<Object[]> recv = new ArrayList<>();
		recv.add(NativeLibraryLoader.getNativeMethodInfo(PinBeginCallback.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(PinCallback.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(OtpCallback.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(SecureSequenceCallback.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(ReSyncCallback.class));
		final Object[][] result = new Object[recv.size()][];
		recv.toArray(result);
		return result;
	}

	public static class PinBeginCallback {

		public static void onPinBegin() {
			// Logging happens before the listener call, so the entry appears even when the
			// listener throws.
			LogHelper.logLine(SdkLogger.LOG, TAG, "onProvidePinBegin()");

			try {
				listener.onProvidePinBegin();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onProvidePinBegin() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(PinOtpStep.UNCHECKED_EXCEPTION_ON_PROVIDE_PIN_BEGIN.getCode());
			}
		}
	}

	public static class PinCallback {

		public static void onPinEnd(final int astStatusCode, final int no1, final int no2) {
			// The status code is converted twice, once for the log entry and once for the listener
			// argument.
			SdkLogger.LOG.beginEntry(TAG).append("onProvidePinEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(", ").appendInt(no1).append(", ").appendInt(no2).append(")").endLine();

			try {
				listener.onProvidePinEnd(AstStatus.fromCode(astStatusCode), no1, no2);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onProvidePinEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(PinOtpStep.UNCHECKED_EXCEPTION_ON_PROVIDE_PIN_END.getCode());
			}
		}
	}

	public static class OtpCallback {

		public static void onOtpEnd(final int astStatusCode, final String otp) {
			// Only the status is logged; the OTP string itself is passed on to the listener but
			// not written to the log.
			SdkLogger.LOG.beginEntry(TAG).append("onGenerateOtpEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(")").endLine();

			try {
				listener.onGenerateOtpEnd(AstStatus.fromCode(astStatusCode), otp);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onGenerateOtpEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(PinOtpStep.UNCHECKED_EXCEPTION_ON_GENERATE_OTP_END.getCode());
			}
		}
	}

	public static class SecureSequenceCallback {

		public static void onSecureSequenceEnd(final int astStatusCode, final byte[] secureSequence) {
			SdkLogger.LOG.beginEntry(TAG).append("onGenerateSecureSequenceEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(")").endLine();

			try {
				listener.onGenerateSecureSequenceEnd(AstStatus.fromCode(astStatusCode), secureSequence);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onGenerateSecureSequenceEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(PinOtpStep.UNCHECKED_EXCEPTION_ON_GENERATE_SECURE_SEQUENCE_END.getCode());
			}
		}
	}

	public static class ReSyncCallback {

		public static void onReSyncDataEnd(final int astStatusCode, final String data, final int dataSize) {
			SdkLogger.LOG.beginEntry(TAG).append("onGetReSynchronizationDataEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(")").endLine();

			try {
				listener.onGetReSynchronizationDataEnd(AstStatus.fromCode(astStatusCode), data, dataSize);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onGetReSynchronizationDataEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(PinOtpStep.UNCHECKED_EXCEPTION_ON_GET_RE_SYNCHRONIZATION_DATA_END.getCode());
			}
		}
	}
}
