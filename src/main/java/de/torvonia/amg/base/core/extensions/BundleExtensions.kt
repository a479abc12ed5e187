package de.torvonia.amg.base.core.extensions

import android.os.Bundle

/**
 * Returns the integer with the given key
 *
 * @param key the key of the integer
 *
 * @return the integer as a nullable
 */
fun Bundle.getInteger(key: String) = (get(key) as? Int)
