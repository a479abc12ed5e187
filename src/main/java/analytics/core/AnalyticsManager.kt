package analytics.core

/**
 * Error analysis (crash and breadcrumb reporting) of the app: whether it records, whether it is
 * active, its support token, and the breadcrumbs it keeps.
 */
interface AnalyticsManager {
    val token: String

    val isRecording: Boolean

    val isActive: Boolean

    fun setActive(active: Boolean)

    fun setRecording(recording: Boolean)

    fun reset()

    fun register(analyticsBreadcrumb: Tag)

    /**
     * Runs [call] with this manager and returns its result, or null where the call is skipped.
     */
    fun <T> execute(call: (AnalyticsManager) -> T): T?

    /**
     * A breadcrumb that the manager keeps.
     */
    interface Tag
}
