/*
 * Enumerates five keys for device information entries.
 */
package app.activation;

public enum DeviceInfoKey {
	BluetoothVersion,
	DeviceName,
	FirmwareVersion,
	ProductId,
	SerialNumber
}
