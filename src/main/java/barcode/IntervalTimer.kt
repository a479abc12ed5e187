package barcode

/**
 * Timer to check if period of time was passed.
 */
class IntervalTimer(private var interval: Long = 0) {

    /**
     * Zero until start runs, so isExpired returns false then and after reset.
     */
    private var deadline: Long = 0

    fun getInterval() = interval

    fun reset() {
        deadline = 0
    }

    /**
     * Start countdown
     */
    fun start() {
        // A later setInterval does not move a deadline already set.
        deadline = System.currentTimeMillis() + this.interval
    }

    /**
     * @return true while the countdown is still running
     */
    fun isExpired(): Boolean {
        return System.currentTimeMillis() < deadline
    }

    /**
     * Set/reset interval
     */
    fun setInterval(interval: Long) {
        this.interval = interval
    }
}
