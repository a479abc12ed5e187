/*
 * Lists the supported platforms, each with a fixed integer code, and maps a code back to its
 * constant.
 */
package app.activation;

public enum Platform {
	ANDROID_ARM(0),
	IOS_ARMV7(1),
	WINDOWS(2),
	MAC_OS(3),
	LINUX(4),
	ANDROID_X86(5),
	IOS_ARMV7S(6),
	IOS_ARM64(7);

	int platformCode;

	Platform(int platformCode) {
		this.platformCode = platformCode;
	}

	/**
	 * Scans values() linearly; an unknown code such as 8 returns null.
	 */
	public static Platform fromCode(int code) {
		for (Platform platform : Platform.values()) {
			if (platform.getPlatformCode() == code) return platform;
		}
		return null;
	}

	public int getPlatformCode() {
		return platformCode;
	}
}
