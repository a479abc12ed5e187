package analytics

interface AnalyticsTracker {
    /**
     * Starts the tracking feature.
     */
    fun start()

    /**
     * Tells whether the tracking feature is active or not.
     */
    val isActive: Boolean

    /**
     * Stops the tracking feature.
     */
    fun stop()

    /**
     * Resets the tracking feature.
     */
    fun reset()
}
