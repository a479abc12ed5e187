/*
 * The constructor stores the app's KeystoreCallback in a static field that the four nested classes
 * read when they run. Each nested static method logs the status, maps the int code to an
 * AstStatus, and forwards it to the listener. If the listener throws, the method logs the
 * throwable and raises an alert with that callback's UncheckedExceptionType code.
 * getCallbackClasses collects the native method info of the four nested classes.
 * bindNativeCallbacks calls each of them once, using values taken from an SdkInterface.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import astsdk.KeystoreCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the results of the key storage calls from the native side to the app's KeystoreCallback,
 * in the pattern of CallbackDispatcher: one nested class per callback, whose rows go to the native
 * side through registerKeystorage.
 */
public class PasswordCallbackBridge {

	private static final String TAG = SdkLogger.getSimpleClassName(PasswordCallbackBridge.class);

	/**
	 * Shared by all nested callbacks; each new bridge replaces it for every earlier one too.
	 */
	static KeystoreCallback listener;

	public PasswordCallbackBridge(final KeystoreCallback callback) {
		listener = callback;
	}

	private static void alertError(final int subError) {
		// The alert goes out on a fresh SdkInterface, with the virtual device type code and the
		// keystorage listener component id. subError is the code of the callback whose listener
		// threw.
		new SdkInterface().doAlert(HostDeviceType.VIRTUALDEVICE.getCode(), Component.JNI_KEYSTORAGE_LISTENER.getComponentId(), subError);
	}

	/**
	 * Invokes every callback once with values from the native side; does nothing unless nb_15() returns -1.
	 */
	public static void bindNativeCallbacks() {
		final SdkInterface sd = new SdkInterface();
		if (sd.nb_15() != -1) {
			return;
		}
		// Entries 0 to 2 are parsed as decimal ints. A shorter array throws
		// ArrayIndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException,
		// before the callbacks that follow it run.
		final String[] callbackArgs = sd.nb_12(0L);

		// Entry 0 is the status for all four callbacks, and entries 1 and 2 serve as retry counter
		// and retry delay for the open and change callbacks. The calls run in the order open, set,
		// reset, change.
		OpenKeystoreCallback.onOpenKeystoreEnd(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]), Integer.parseInt(callbackArgs[2]));
		SetPasswordCallback.onSetPasswordEnd(Integer.parseInt(callbackArgs[0]));
		ResetPasswordCallback.onResetPasswordEnd(Integer.parseInt(callbackArgs[0]));
		ChangePasswordCallback.onChangePasswordEnd(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]), Integer.parseInt(callbackArgs[2]));
	}

	/**
	 * One entry per nested callback class, in the order added here.
	 */
	public Object[][] getCallbackClasses() {
		final List<Object[]> recv = new ArrayList<>();
		recv.add(NativeLibraryLoader.getNativeMethodInfo(OpenKeystoreCallback.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(SetPasswordCallback.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(ResetPasswordCallback.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(ChangePasswordCallback.class));
		// toArray fills this presized array in place, so each row is what getNativeMethodInfo
		// returned for its class.
		final Object[][] result = new Object[recv.size()][];
		recv.toArray(result);
		return result;
	}

	public static class OpenKeystoreCallback {

		public static void onOpenKeystoreEnd(final int astStatusCode, final int retryCounter, final int retryDelay) {
			SdkLogger.LOG.beginEntry(TAG).append("openKeystoreEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(")").endLine();
			try {
				// The catch takes any Throwable, errors included. A NullPointerException from a
				// listener that was never stored is also logged and raised as an alert, and is not
				// passed back to the native caller.
				listener.openKeystoreEnd(AstStatus.fromCode(astStatusCode), retryCounter, retryDelay);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("openKeystoreEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(UncheckedExceptionType.UNCHECKED_EXCEPTION_ON_OPEN_KEYSTORAGE_END.getCode());
			}
		}
	}

	public static class SetPasswordCallback {

		public static void onSetPasswordEnd(final int astStatusCode) {
			SdkLogger.LOG.beginEntry(TAG).append("setPasswordEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(")").endLine();
			try {
				// This uses the same log, forward and alert pattern as OpenKeystoreCallback, with
				// the status only.
				listener.setPasswordEnd(AstStatus.fromCode(astStatusCode));
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("setPasswordEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(UncheckedExceptionType.UNCHECKED_EXCEPTION_ON_SET_PASSWORD_END.getCode());
			}
		}
	}

	public static class ResetPasswordCallback {

		public static void onResetPasswordEnd(final int astStatusCode) {
			SdkLogger.LOG.beginEntry(TAG).append("resetPasswordEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(")").endLine();
			try {
				listener.resetPasswordEnd(AstStatus.fromCode(astStatusCode));
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("resetPasswordEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(UncheckedExceptionType.UNCHECKED_EXCEPTION_ON_RESET_PASSWORD_END.getCode());
			}
		}
	}

	public static class ChangePasswordCallback {

		public static void onChangePasswordEnd(final int astStatusCode, final int retryCounter, final int retryDelay) {
			SdkLogger.LOG.beginEntry(TAG).append("changePasswordEnd(").appendEnum(AstStatus.fromCode(astStatusCode)).append(")").endLine();
			try {
				// Retry counter and delay are passed to the listener unchanged; only the status is
				// converted.
				listener.changePasswordEnd(AstStatus.fromCode(astStatusCode), retryCounter, retryDelay);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("changePasswordEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertError(UncheckedExceptionType.UNCHECKED_EXCEPTION_ON_CHANGE_PASSWORD_END.getCode());
			}
		}
	}
}
