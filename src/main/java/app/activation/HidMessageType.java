/*
 * Distinguishes two HID message types: vendor request and ASM.
 */
package app.activation;

public enum HidMessageType {
	HID_MESSAGE_TYPE_VENDOR_REQUEST,
	HID_MESSAGE_TYPE_ASM
}
