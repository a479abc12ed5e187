package common.model

/**
 * Marks the status of the inner logic of a job. This defines if it executes immediately
 * or waits for something to happen (eg. charger) or has finished or is not
 * scheduled at all.
 */
enum class JobStatus(val databaseId: Int) {

    /**
     * fromDatabaseId matches on these ids and returns the first entry found, so each id must stay
     * unique; changing an id changes which entry that number reads back as.
     */
    NOT_SCHEDULED(0),
    DONE(1),
    RUNNING(2),
    PENDING(3),
    PENDING_FORCED(4),
    PENDING_ON_CHARGER(5);

    companion object {

        @JvmStatic
        fun fromDatabaseId(id: Int): JobStatus {
            values().forEach {
                if (it.databaseId == id) {
                    return it
                }
            }
            // Any unrecognized id, such as 99 or -1, is read as NOT_SCHEDULED instead of failing.
            return NOT_SCHEDULED
        }
    }
}
