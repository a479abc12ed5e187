package app.haptics

/**
 * Performs the haptic feedback of a [HapticFeedbackType] (on a view, see [ViewHapticPerformer]).
 */
interface HapticPerformer {
    fun perform(hapticFeedbackType: HapticFeedbackType)
}
