/*
 * Quarter-turn rotations keyed by degrees, with a strict lookup by degree value and a step to the
 * next rotation.
 */
package common.model

enum class Rotation(val degrees: Int) {

    ROTATION_0(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270),
    ROTATION_360(360),
    ;

    companion object {

        @JvmStatic
        fun fromDegrees(degrees: Int): Rotation {
            Rotation.values().forEach {
                if (it.degrees == degrees) return it
            }
            // Any value other than 0, 90, 180, 270 or 360, such as -90 or 450, throws instead of
            // being normalized.
            throw IllegalStateException("no rottation type for: $degrees")
        }

        @JvmStatic
        fun nextRotation(type : Rotation) : Rotation {
            return when (type) {
                ROTATION_0 -> ROTATION_90
                ROTATION_90 -> ROTATION_180
                ROTATION_180 -> ROTATION_270
                ROTATION_270 -> ROTATION_360
                // 360 steps to 90, so after the first step the cycle runs 90, 180, 270, 360 and
                // never returns ROTATION_0.
                ROTATION_360 -> ROTATION_90
            }
        }
    }
}
