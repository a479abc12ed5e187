package app.timeline2

/**
 * A timeline.
 */
data class Timeline(
    /**
     * The content version of this timeline.
     */
    val version: Int,
    /**
     * Information regarding the protection ranges of the associated timeline.
     *
     * @see [TimelineProtectionRange]
     */
    val protectionRange: List<TimelineProtectionRange>,
    /**
     * A list of all the weeks this timeline provides content for.
     *
     * @see [TimelineWeek]
     */
    val weeks: List<TimelineWeek>,
)
