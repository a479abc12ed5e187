/*
 * Relays update events from the native SDK to one UpdateListener kept in a static field, which
 * each constructor call overwrites. Three nested classes hold static entry points that convert
 * integer codes to enums, log and call the listener; any Throwable is logged and raised as an
 * alert through SdkInterface.doAlert. Update information is paired per host group: an identity
 * slot and a device slot each keep a pending StatusRecord until both the status signal and the
 * information for that group have arrived, in either order, and then dispatch it.
 * getCallbackClasses collects NativeLibraryLoader's method info for the three nested classes.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.UpdateStatus;
import com.selrira.midapp.ast.api.enums.UpdateTarget;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.util.ArrayList;
import java.util.List;

import astsdk.UpdateListener;

public class UpdateDispatcher {
	
	// --- SDK listener callbacks ------------------------
	static UpdateListener listener;
	
	public UpdateDispatcher(UpdateListener pListener) {
		listener = pListener;
	}
	
	private final static String TAG = SdkLogger.getSimpleClassName(UpdateDispatcher.class);
	
	// Whichever of status and information arrives first is kept; the second one dispatches it.
	public static void updateStatusReceived(HostDeviceType pHostDevice) {
		SdkLogger.LOG.beginEntry(TAG).append("updateStatusReceived() for ").appendEnum(pHostDevice).endLine();
		// MIDENTITY has its own slot; every other host type shares the device slot.
		if (pHostDevice == HostDeviceType.MIDENTITY) {
			if (pendingIdentityUpdate != null) {
				dispatchUpdate(pendingIdentityUpdate);
				pendingIdentityUpdate = null;
			} else {
				// An empty record marks that the status came first; the later information call
				// fills it through update and dispatches it.
				pendingIdentityUpdate = new StatusRecord();
			}
		} else {
			if (pendingDeviceUpdate != null) {
				dispatchUpdate(pendingDeviceUpdate);
				pendingDeviceUpdate = null;
			} else {
				pendingDeviceUpdate = new StatusRecord();
			}
		}
	}
	
	public static class UpdateBeginCallback {
		/**
		 * Any exception, including one thrown by the listener, is caught here so it never
		 * propagates back to the caller.
		 */
		public static void onUpdateBegin2(int pHostDevice, int pStatus) {
			try {
				HostDeviceType hostDevice = HostDeviceType.fromCode(pHostDevice);
				UpdateStatus updateStatus = UpdateStatus.fromCode(pStatus);
				SdkLogger.LOG.beginEntry(TAG).append("onUpdateBegin(").appendEnum(hostDevice).append(", ").appendEnum(updateStatus).append(")").endLine();
				listener.onUpdateBegin(hostDevice, updateStatus);
			} catch (Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onUpdateBegin() throws exception (").appendThrowable(e).append(")").endLine();
				// The alert carries the error code of the callback that failed, so each of the
				// three callbacks can be told apart.
				alertUpdateFailure(ListenerErrorCode.UNCHECKED_EXCEPTION_ON_UPDATE_BEGIN.getCode());
			}
		}
	}

	public static class OpenInfoUrlCallback {
		public static void onOpenInfoUrlEnd2(int pHostDevice, int pResult) {
			try {
				HostDeviceType hostDevice = HostDeviceType.fromCode(pHostDevice);
				UpdateStatus result = UpdateStatus.fromCode(pResult);
				SdkLogger.LOG.beginEntry(TAG).append("onOpenInfoUrlEnd(").appendEnum(hostDevice).append(", ").appendEnum(result).append(")").endLine();
				listener.onOpenInfoUrlEnd(hostDevice, result);
			} catch (Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onOpenInfoUrlEnd() throws exception (").appendThrowable(e).append(")").endLine();
				alertUpdateFailure(ListenerErrorCode.UNCHECKED_EXCEPTION_ON_OPEN_INFO_URL_END.getCode());
			}
		}
	}
	
	public static class UpdateInfoCallback {
		public static void onUpdateInformationAvailable2(
				int pHostDevice, int pStatus, String pTarget, String pHost, int pDetail, int pProgress) {
			try {
				HostDeviceType hostDevice = HostDeviceType.fromCode(pHostDevice);
				SdkLogger.LOG.beginEntry(TAG).append("onUpdateInformationAvailable() for ").appendEnum(hostDevice).endLine();
				if (hostDevice == HostDeviceType.MIDENTITY) {
					if (pendingIdentityUpdate != null) {
						// The status came first: fill the empty record, dispatch it, then free the
						// slot for the next pair.
						pendingIdentityUpdate.update(
								HostDeviceType.fromCode(pHostDevice),
								AstStatus.fromCode(pStatus),
								UpdateTarget.fromCode(pDetail),
								pTarget,
								pHost,
								pProgress
						);
						dispatchUpdate(pendingIdentityUpdate);
						pendingIdentityUpdate = null;
					} else {
						// The information came first: keep it until updateStatusReceived for the
						// same host group dispatches it.
						pendingIdentityUpdate = new StatusRecord(
								HostDeviceType.fromCode(pHostDevice),
								AstStatus.fromCode(pStatus),
								UpdateTarget.fromCode(pDetail),
								pTarget,
								pHost,
								pProgress
						);
					}
				} else {
					if (pendingDeviceUpdate != null) {
						pendingDeviceUpdate.update(
								HostDeviceType.fromCode(pHostDevice),
								AstStatus.fromCode(pStatus),
								UpdateTarget.fromCode(pDetail),
								pTarget,
								pHost,
								pProgress
						);
						dispatchUpdate(pendingDeviceUpdate);
						pendingDeviceUpdate = null;
					} else {
						pendingDeviceUpdate = new StatusRecord(
								HostDeviceType.fromCode(pHostDevice),
								AstStatus.fromCode(pStatus),
								UpdateTarget.fromCode(pDetail),
								pTarget,
								pHost,
								pProgress
						);
					}
				}
			} catch (Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("onUpdateInformationAvailable() throws exception (").appendThrowable(e).append(")").endLine();
				alertUpdateFailure(ListenerErrorCode.UNCHECKED_EXCEPTION_ON_UPDATE_INFORMATION_AVAILABLE.getCode());
			}
		}
	}
		
	/**
	 * Sends the VIRTUALDEVICE host code as the status, the JNI update-listener component id, and
	 * the failing callback's error code as client id.
	 */
	private static void alertUpdateFailure(int pCode) {
		int status = HostDeviceType.VIRTUALDEVICE.getCode();
		int sdkComponentId = Component.JNI_UPDATE_LISTENER.getComponentId();
		int sdkClientId = pCode;
		new SdkInterface().doAlert(status, sdkComponentId, sdkClientId);
	}
	
	/**
	 * Static slots shared across all instances; a non-null value means one half of a pair has
	 * arrived.
	 */
	static StatusRecord pendingIdentityUpdate;
	static StatusRecord pendingDeviceUpdate;
	
	private static void dispatchUpdate(StatusRecord pUpdate) {
		if (listener != null) {
			SdkLogger.LOG.beginEntry(TAG).append("onUpdateInformationAvailable(").appendString(pUpdate.toString()).append(")").endLine();
			listener.onUpdateInformationAvailable(
					pUpdate.type,
					pUpdate.status,
					pUpdate.detail,
					pUpdate.host,
					pUpdate.kind,
					pUpdate.code
			);
		} else {
			LogHelper.logLine(SdkLogger.LOG, TAG, "astSdkUpdateListener NOT available");
		}
	}
	
	/**
	 * Does nothing unless nb_15 returns -1; otherwise it replays the array from nb_12 through all
	 * three callbacks. The array needs at least six entries, with numbers at indices 0, 1, 4 and
	 * 5; parsing happens here, outside the callbacks' try blocks, so a bad entry throws from this
	 * method.
	 */
	public static void registerNativeCallbacks() {
		SdkInterface sdk = new SdkInterface();
		if (sdk.nb_15() != -1) return;
		String[] info = sdk.nb_12(0L);
		UpdateBeginCallback.onUpdateBegin2(
				Integer.parseInt(info[0]),
				Integer.parseInt(info[1])
		);
		OpenInfoUrlCallback.onOpenInfoUrlEnd2(
				Integer.parseInt(info[0]),
				Integer.parseInt(info[1])
		);
		// This call fills or creates a pending slot, so the replayed information waits for
		// updateStatusReceived unless a status is already pending.
		UpdateInfoCallback.onUpdateInformationAvailable2(
				Integer.parseInt(info[0]),
				Integer.parseInt(info[1]),
				info[2],
				info[3],
				Integer.parseInt(info[4]),
				Integer.parseInt(info[5])
		);
	}

	/**
	 * Returns one row per callback class in the order begin, info URL, information; each element
	 * must be an Object[] for the copy into Object[][] to succeed.
	 */
	public Object[][] getCallbackClasses() {
		List<Object> list = new ArrayList<Object>();
		list.add(NativeLibraryLoader.getNativeMethodInfo(UpdateBeginCallback.class));
		list.add(NativeLibraryLoader.getNativeMethodInfo(OpenInfoUrlCallback.class));
		list.add(NativeLibraryLoader.getNativeMethodInfo(UpdateInfoCallback.class));
		Object[][] callbackArray = new Object[list.size()][];
		list.toArray(callbackArray);
		return callbackArray;
	}

}
