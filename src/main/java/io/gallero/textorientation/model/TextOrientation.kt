/*
 * Maps integer codes back to orientation constants through a SparseArray that is filled once from
 * every constant when the companion object initializes.
 */
package io.gallero.textorientation.model

import android.util.SparseArray

enum class TextOrientation constructor(val code: Int) {
    TEXT_ORIENTATION_NOTRECOGNIZED(-2),
    TEXT_ORIENTATION_LOWCONFIDENCE(-1),
    TEXT_ORIENTATION_NORMAL(0),
    TEXT_ORIENTATION_ROTATED90(90),
    TEXT_ORIENTATION_ROTATED180(180),
    TEXT_ORIENTATION_ROTATED270(270);

    companion object {
        private val orientationsByCode = SparseArray<TextOrientation>()

        init {
            for (orientation in TextOrientation.values()) {
                orientationsByCode.put(orientation.code, orientation)
            }
        }

        @JvmStatic
        fun getByCode(code: Int): TextOrientation {
            // Any code outside the six defined values, such as 45, throws instead of falling back
            // to a default.
            return orientationsByCode[code] ?: throw IllegalStateException("No TextOrientation type for code: " + code)
        }
    }
}
