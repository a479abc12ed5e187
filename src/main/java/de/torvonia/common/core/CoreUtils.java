/*
 * Holds no state or members; the private constructor only blocks instantiation.
 */
package de.torvonia.common.core;

public final class CoreUtils {

	private CoreUtils() {
	}

}
