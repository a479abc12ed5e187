/*
 * Immutable holder of the contour detector type. Instances come only from Builder.build(), whose
 * type defaults to ML_BASED and changes only through the chaining type() call.
 */
package contour.config

import io.gallero.sdk.core.contourdetector.ContourDetector

class ContourDetectorConfig private constructor(
    val type: ContourDetector.DetectorType,
) {

    private constructor(builder: Builder) : this(
        type = builder.type,
    )

    class Builder {

        var type = ContourDetector.DetectorType.ML_BASED
            private set

        fun build() = ContourDetectorConfig(this)

        fun type(type: ContourDetector.DetectorType): Builder {
            this.type = type
            return this
        }
    }
}
