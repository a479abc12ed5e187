/*
 * Groups three enums that attach a fixed integer code to each form factor, identity type and
 * device type. Each constant passes its code to the constructor, and getValue returns it
 * unchanged. Nothing here maps a code back to a constant.
 */
package app.activation;

public class DeviceTypes {

	/**
	 * Defines available form factors of the HW devices
	 */
	public enum FormFactor {
		standard(129),
		ccid(137),
		fullsize(161),
		configDevice(162);

		int value;

		FormFactor(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Defines the MidentityTypes
	 */
	public enum MidentityType {
		midentityClassic(64),
		midentity4Smart(65),
		midentityFullsize(67),
		ast(70);

		int value;

		MidentityType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Defines the DeviceTypes
	 */
	public enum DeviceType {
		/**
		 * Codes here are written in hex, so getValue on air returns 0x21, which is 33.
		 */
		mini(0x01),
		miniConfigdevice(0x02),
		miniCcid(0x09),
		air(0x21),
		airConfigdevice(0x22),
		airIap(0x25),
		airCcid(0x29),
		airIapCcid(0x2D),
		pc(0x41),
		pcConfigdevice(0x42),
		pcCcid(0x49),
		airPlus(0x61),
		airPlusConfigdevice(0x62),
		airPlusIap(0x65),
		airPlusCcid(0x69),
		airPlusIapCcid(0x6D),
		testId(0x81);

		int value;

		DeviceType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
