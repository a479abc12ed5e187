/*
 * Routes the results of native identity operations to one shared EventSink. The constructor stores
 * the sink in a static field that every nested callback class reads, so it must run before any
 * callback fires. getCallbackClassesTable hands the native layer the method info of the five
 * nested classes. Each callback logs, turns the int status into an AstStatus and calls the sink.
 * Any Throwable, including an unknown status code or an unset sink, is logged and raised as an
 * alert with an operation-specific code.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import crypto.session.EventSink;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback handler to receive JNI calls into the activation layer.
 * Provides the callback class information to the caller of {@link IdentityCallbackRouter#getCallbackClassesTable()}
 */
public class IdentityCallbackRouter {

	private final static String tag = SdkLogger.getSimpleClassName(
			IdentityCallbackRouter.class);

	/**
	 * Static, so each new router replaces the sink seen by all callbacks, including those reached
	 * through earlier instances.
	 */
	static EventSink callback;

	public IdentityCallbackRouter(EventSink asyncOperationEventSink) {
		callback = asyncOperationEventSink;
	}

	/**
	 * Sends the alert through a fresh SdkInterface, tagged with the virtual device type and the
	 * JNI messaging listener component, so a failing callback is reported instead of being
	 * rethrown to the native caller.
	 */
	private static void showAlert(int alertCode) {
		new SdkInterface().doAlert(HostDeviceType.VIRTUALDEVICE.getCode(),
				Component.JNI_MESSAGING_LISTENER.getComponentId(), alertCode);
	}

	// hands the pending result to every callback
	public static void dispatchIdentityResults() {
		SdkInterface sdkInterface = new SdkInterface();
		// Results are read and dispatched only when nb_15() returns -1; any other value leaves all
		// callbacks untouched.
		if(sdkInterface.nb_15() == -1) {
			String[] data = sdkInterface.nb_12(0);
			// The same array goes to all five callbacks. It needs at least four non-null elements
			// with a number at index 0. Otherwise the exception is thrown here, outside the
			// callbacks' own handlers.
			CreateIdentityCallback.onCreateIdentityEnd2(Integer.parseInt(data[0]),data[1].getBytes(), data[2].getBytes());
			// Indices 1 to 3 are turned into bytes with String.getBytes, which uses the platform
			// default charset; export receives only index 1, while certificates receive indices 1
			// to 3.
			ExportIdentityCallback.onExportIdentityEnd2(Integer.parseInt(data[0]),data[1].getBytes());
			GetCertificatesCallback.onGetCertificatesEnd2(Integer.parseInt(data[0]),data[1].getBytes(), data[2].getBytes(), data[3].getBytes());
			// Import and delete take only the status at index 0.
			ImportEndCallback.onImportEnd2(Integer.parseInt(data[0]));
			DeleteIdentityCallback.onDeleteIdentityEnd2(Integer.parseInt(data[0]));
		}
	}

	/**
	 * @return Components exposed to the native library.
	 */
	public Object[][] getCallbackClassesTable () {

        // Table order follows the adds below: create, export, get certificates, import, delete.
        // Each entry is whatever NativeLibraryLoader.getNativeMethodInfo returns for that class.
        final List<Object[]> callbackclasses = new ArrayList<Object[]>();

		// activation callbacks
		callbackclasses.add(NativeLibraryLoader.getNativeMethodInfo(CreateIdentityCallback.class));
		callbackclasses.add(NativeLibraryLoader.getNativeMethodInfo(ExportIdentityCallback .class));
		callbackclasses.add(NativeLibraryLoader.getNativeMethodInfo(GetCertificatesCallback.class));
		callbackclasses.add(NativeLibraryLoader.getNativeMethodInfo(ImportEndCallback.class));
		callbackclasses.add(NativeLibraryLoader.getNativeMethodInfo(DeleteIdentityCallback.class));

		// toArray fills this presized array in place, giving one row per callback class, five rows
		// in all.
		Object[][] callbackClassesTab = new Object[callbackclasses.size()][];
		callbackclasses.toArray(callbackClassesTab);
		return callbackClassesTab;
	}
  public static class DeleteIdentityCallback {

    public static void onDeleteIdentityEnd2(int status) {
      LogHelper.logLine(LOG, tag,"onDeleteIdentityEnd()");
      try {
        // An unknown status code makes fromCodeOrThrow throw, and that ends in the catch below, as
        // does a sink that was never set.
        callback.onDeleteIdentityEnd(AstStatus.fromCodeOrThrow(status));
      } catch (Throwable e) {
        // Logs the full stack dump of e and ends the line before raising the alert.
        LOG.beginEntry(tag).append("onDeleteIdentityEnd() throws exception (").appendThrowable(e).append(")").endLine();
        showAlert(IdentityOperation.UNCHECKED_EXCEPTION_ON_DELETE_IDENTITY_END.getCode());
      }
    }
  }

	/**
	 * Callback for the end of an import.
	 */
	public static class ImportEndCallback {

		public static void onImportEnd2(int status) {
			LogHelper.logLine(LOG, tag,"onImportEnd()");
			try {
				callback.onImportEnd(AstStatus.fromCodeOrThrow(status));
			} catch (Throwable e) {
				LOG.beginEntry(tag).append("onImportEnd() throws exception (").appendThrowable(e).append(")").endLine();
				showAlert(IdentityOperation.UNCHECKED_EXCEPTION_ON_IMPORT_END.getCode());
			}
		}
	}

	/**
	 * Callback for the end of a get-certificates operation.
	 */
	public static class GetCertificatesCallback {

		public static void onGetCertificatesEnd2(int status, byte[] signSubjectDn, byte[] keyAgreementSubjectDn, byte[] encryptSubjectDn) {
			LogHelper.logLine(LOG, tag,"onGetCertificatesEnd()");
			try {
				callback.onGetCertificatesEnd(AstStatus.fromCodeOrThrow(status), signSubjectDn, keyAgreementSubjectDn, encryptSubjectDn);
			} catch (Throwable e) {
				LOG.beginEntry(tag).append("onGetCertificatesEnd() throws exception (").appendThrowable(e).append(")").endLine();
				showAlert(IdentityOperation.UNCHECKED_EXCEPTION_ON_GET_CERTIFICATES_END.getCode());
			}
		}
	}

	/**
	 * Callback for the end of an identity export.
	 */
	public static class ExportIdentityCallback {

		public static void onExportIdentityEnd2(int status, byte[] data) {
			// The status is logged by enum name before the try, so anything thrown while logging
			// is not caught by this method's handler.
			LOG.beginEntry(tag).append("onExportIdentityEnd(").appendEnum(AstStatus.fromCode(status)).append(")").endLine();
			try {
				callback.onExportIdentityEnd(AstStatus.fromCodeOrThrow(status), data);
			} catch (Throwable e) {
				LOG.beginEntry(tag).append("onExportIdentityEnd() throws exception (").appendThrowable(e).append(")").endLine();
				showAlert(IdentityOperation.UNCHECKED_EXCEPTION_ON_EXPORT_IDENTITY_END.getCode());
			}
		}
	}

	/**
	 * Callback for the end of an identity creation.
	 */
	public static class CreateIdentityCallback {

		public static void onCreateIdentityEnd2(int status, byte[] signSubjectDn, byte[] keyAgreementSubjectDn) {
			LogHelper.logLine(LOG, tag,"onCreateIdentityEnd()");
			try {
				callback.onCreateIdentityEnd(AstStatus.fromCodeOrThrow(status), signSubjectDn, keyAgreementSubjectDn);
			} catch (Throwable e) {
				LOG.beginEntry(tag).append("onCreateIdentityEnd() throws exception (").appendThrowable(e).append(")").endLine();
				showAlert(IdentityOperation.UNCHECKED_EXCEPTION_ON_CREATE_IDENTITY_END.getCode());
			}
		}
	}
}
