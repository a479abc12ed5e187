/*
 * Defines preference key strings, each equal to its constant's name without the KEY_ prefix.
 */
package io.gallero.sdk

object PreferenceKeys {
    const val KEY_SAVED_ON_SD_CARD = "SAVED_ON_SD_CARD"
    const val KEY_EXTERNAL_DIR = "EXTERNAL_DIR"
    const val KEY_LAST_USED_FILTER = "LAST_USED_FILTER"
    const val KEY_SAVE_SINGLE_AS_JPEG = "SAVE_SINGLE_AS_JPEG"
    const val KEY_CUSTOM_SDK_FILES_PATH = "CUSTOM_SDK_FILES_PATH"
}
