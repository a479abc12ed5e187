/*
 * Routes static calls to one BluetoothDeviceManager, held in a static field that the constructor
 * sets. Each operation has its own nested class, and collectBridgeClasses hands each class to
 * NativeLibraryLoader. Every nested wrapper catches any Throwable from the manager, logs it, and
 * raises an alert under the JNI Bluetooth device component with an operation-specific code. It
 * then returns a fallback of null, false or -1, or returns nothing. If the constructor has not
 * run, bridge is null, so every wrapper throws a NullPointerException and ends in that catch path.
 * initHwDevices drives all eleven wrappers in one fixed sequence.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.util.ArrayList;
import java.util.List;

public class BtDeviceBridge {

	private static final String TAG = SdkLogger.getSimpleClassName(BtDeviceBridge.class);

	/**
	 * The field is shared by all instances, so each new BtDeviceBridge replaces the manager that
	 * every wrapper uses.
	 */
	static BluetoothDeviceManager bridge;

	/**
	 * The same -1 serves two purposes: it is the nb_15() value that lets initHwDevices proceed,
	 * and it is the fallback result of a failed connect.
	 */
	private static final int NO_ERROR = -1;

	/**
	 * @param callback
	 *            the BluetoothDeviceManager used as target.
	 */
	public BtDeviceBridge(final BluetoothDeviceManager callback) {
		// Assigns the shared static field, not per-instance state.
		bridge = callback;
	}

	/**
	 * Every wrapper failure is reported with host type MIDENTITY and component JNI_BT_DEVICE, and
	 * only the sub-error code differs.
	 */
	static void alertError(final int subError) {
		new SdkInterface().doAlert(HostDeviceType.MIDENTITY.getCode(), Component.JNI_BT_DEVICE.getComponentId(), subError);
	}

	/**
	 * Calls every bridge method once, passing values through one array slot; does nothing unless nb_15() returns -1.
	 */
	public static void initHwDevices() {
		final SdkInterface sd = new SdkInterface();
		// Any value other than -1 returns before a single bridge call is made.
		if (sd.nb_15() != NO_ERROR) {
			return;
		}
		sd.nb_12(0L);

		// One array slot carries each result forward and is overwritten at every step. Only three
		// steps read it: connect casts it to String, sendAsmData takes the serial-number bytes,
		// and setDeviceName takes the last value stored. That last value is the Boolean from
		// isBtDeviceConnected2, so the name passed is "true" or "false".
		final Object[] values = HwDeviceDetector.startDetectHwDevices2();
		values[0] = HwDeviceConnector.startConnectHwDevice2((String) values[0]);
		values[0] = DeviceNameGetter.getDeviceName2();
		values[0] = FwVersionGetter.getFwVersion2();
		values[0] = BtFwVersionGetter.getBtFwVersion2();
		// The serial number is stored in the slot and passed as the ASM payload in the same
		// expression; the transceive reply then replaces it in the slot.
		values[0] = AsmSender.sendAsmData((byte[]) (values[0] = SerialNumberGetter.getSerialNumber2()));
		ShutDown.shutDown2();
		values[0] = BtConnectionState.isBtDeviceConnected2();
		BatteryMeasurement.doBatteryMeasurement2();
		SetDeviceNameCall.setDeviceName(String.valueOf(values[0]));
	}

	/**
	 * Returns one entry per nested class, eleven in all, in the order they are added here.
	 */
	public Object[][] collectBridgeClasses() {
		final List<Object[]> recv = new ArrayList<>();
		recv.add(NativeLibraryLoader.getNativeMethodInfo(HwDeviceDetector.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(HwDeviceConnector.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(DeviceNameGetter.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(FwVersionGetter.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(BtFwVersionGetter.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(SerialNumberGetter.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(AsmSender.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(ShutDown.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(BtConnectionState.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(BatteryMeasurement.class));
		recv.add(NativeLibraryLoader.getNativeMethodInfo(SetDeviceNameCall.class));
		// toArray into an array of exactly the list's size fills it in list order and returns that
		// same array.
		final Object[][] result = new Object[recv.size()][];
		recv.toArray(result);
		return result;
	}

	public static class HwDeviceDetector {

		public static Object[] startDetectHwDevices2() {

			try {
				return bridge.detectDevices();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("startDetectHwDevices() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_START_DETECT_HW_DEVICES.getCode());
				// A detection failure yields null rather than an empty array.
				return null;
			}

		}

	}

	public static class HwDeviceConnector {

		public static int startConnectHwDevice2(final String deviceName) {

			try {
				return bridge.connect(deviceName);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("startConnectHwDevice() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_START_CONNECT_HW_DEVICE.getCode());
			}
			// After a caught failure the caller gets -1 (NO_ERROR).
			return NO_ERROR;
		}

	}

	public static class DeviceNameGetter {

		public static byte[] getDeviceName2() {

			try {
				return bridge.getDeviceName();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("getDeviceName() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_GET_DEVICE_NAME.getCode());

			}
			return null;
		}

	}

	public static class FwVersionGetter {

		public static byte[] getFwVersion2() {

			try {
				return bridge.getFirmwareVersion();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("getFwVersion() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_GET_FW_VERSION.getCode());

			}
			return null;
		}

	}

	public static class BtFwVersionGetter {

		public static byte[] getBtFwVersion2() {

			try {
				return bridge.getBluetoothVersion();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("getBtFwVersion() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_GET_BT_FW_VERSION.getCode());

			}
			return null;
		}

	}

	public static class SerialNumberGetter {

		public static byte[] getSerialNumber2() {

			try {
				return bridge.getSerialNumber();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("getSerialNumber() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_GET_SERIAL_NUMBER.getCode());

			}
			return null;
		}

	}

	public static class AsmSender {

		public static byte[] sendAsmData(final byte[] asmData) {

			try {
				return bridge.transceive(asmData);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("sendAsmDataToDevice() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_SEND_ASM_DATA_TO_DEVICE.getCode());

			}
			return null;
		}

	}

	public static class ShutDown {

		public static void shutDown2() {

			try {
				// A failed disconnect is reported only through the log and the alert; nothing is
				// returned or rethrown.
				bridge.disconnect();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("shutDown() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_SHUTDOWN.getCode());
			}
		}

	}

	public static class BtConnectionState {

		public static boolean isBtDeviceConnected2() {

			try {
				return bridge.isConnected();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("isBtDeviceConnected() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_IS_BT_DEVICE_CONNECTED.getCode());

			}
			// A failed query returns false, the same result as a device reported as not connected.
			return false;
		}

	}

	public static class BatteryMeasurement {

		public static void doBatteryMeasurement2() {

			try {
				bridge.checkBattery();
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("doBatteryMeasurement() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_DO_BATTERY_MEASUREMENT.getCode());
			}
		}

	}

	public static class SetDeviceNameCall {

		public static void setDeviceName(final String deviceName) {

			try {
				bridge.setDeviceName(deviceName);
			} catch (final Throwable e) {
				SdkLogger.LOG.beginEntry(TAG).append("doSetDeviceName() throws exception: ").appendThrowable(e).endLine();
				alertError(HwUncheckedException.UNCHECKED_EXCEPTION_DO_SET_DEVICE_NAME.getCode());
			}
		}

	}
}
