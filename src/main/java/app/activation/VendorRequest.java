package app.activation;

/**
 * Vendor request codes and their values.
 */
public enum VendorRequest {

	VR_GET_SERIAL_NUMBER(0),
	VR_GET_PRODUCT_ID(0x2C),
	VR_GET_CHALLENGE(0x5B),
	VR_SET_PARAMETER(0x5D),
	VR_GET_PARAMETER(0x5E),
	VR_GET_PARAMETER_LENGTH(0x5F),
	VR_CHECK_BATTERY(0x77);

	/**
	 * Fixed per constant; getCode returns this value rather than the ordinal.
	 */
	int code;

	VendorRequest(final int code) {
		this.code = code;
	}

	/**
	 * Returns the code for VR.
	 *
	 * @return code.
	 */
	public int getCode() {
		return code;
	}
}
