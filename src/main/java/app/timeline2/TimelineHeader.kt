package app.timeline2

/**
 * A Header holding basic information about the week.
 * Supports two style types.
 *
 * @see TimelineHeaderType
 */
sealed class TimelineHeader {

    /**
     * Constant names equal the type strings TimelineMapper matches on; a Milestone lacking text,
     * headline or asset drops its week.
     */
    enum class TimelineHeaderType {
        Plain, Milestone
    }

    /**
     * The `Plain` style is represented by this class.
     */
    object Plain : TimelineHeader()

    /**
     * The `Milestone` style is represented by this class.
     *
     * @property [text] The text of the milestone.
     * @property [headline] The headlines for this week.
     * @property [asset] The asset of the milestone.
     *
     * @see TimelineAsset
     */
    data class Milestone(val text: String, val headline: String, val asset: TimelineAsset) :
        TimelineHeader()
}
