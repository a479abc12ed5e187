/*
 * Holds no state or members; the private constructor only blocks instantiation.
 */
package de.torvonia.common.data.storage;

public final class StorageUtils {

	private StorageUtils() {
	}

}
