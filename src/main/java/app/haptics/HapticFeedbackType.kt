/*
 * Wraps an Android haptic feedback int as a value class; the companion exposes the two known types
 * held in HapticTypeConstants.
 */
package app.haptics

@JvmInline
value class HapticFeedbackType(val type: Int) {

    /**
     * Equality compares the wrapped int, so any value other than the two known constants prints as
     * Invalid.
     */
    override fun toString(): String = when (this) {
        longPressType -> "LongPress"
        textHandleMoveType -> "TextHandleMove"
        else -> "Invalid"
    }

    companion object {
        val longPressType: HapticFeedbackType get() = HapticTypeConstants.longPressValue
        val textHandleMoveType: HapticFeedbackType get() = HapticTypeConstants.textHandleMoveValue

        fun allTypes(): List<HapticFeedbackType> = listOf(
            longPressType,
            textHandleMoveType
        )
    }
}
