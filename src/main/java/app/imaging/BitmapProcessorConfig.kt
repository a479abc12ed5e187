/*
 * Holds the processor type for a BitmapProcessor; the nested Builder starts at BASE, and withType
 * returns the builder for chaining.
 */
package app.imaging

class BitmapProcessorConfig(
    val processorType: BitmapProcessor.ProcessorType
) {
    private constructor(builder: Builder) : this(builder.type)

    class Builder {
        var type = BitmapProcessor.ProcessorType.BASE
            private set

        fun build() = BitmapProcessorConfig(this)

        fun withType(type: BitmapProcessor.ProcessorType) = apply { this.type = type }
    }
}
