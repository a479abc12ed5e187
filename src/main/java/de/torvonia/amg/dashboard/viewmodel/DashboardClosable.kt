package de.torvonia.amg.dashboard.viewmodel

/**
 * Provides a means to close the UI.
 */
interface DashboardClosable {
    /**
     * Implementations decide how the dashboard UI is dismissed when called.
     */
    fun close()
}
