/*
 * Declares loading-indicator controls on top of the session controller contract.
 */
package de.torvonia.amg.base.core.domain

interface LoadingNavigator: SessionController {
    fun setLoading(loading: Boolean)
    fun hideLoading()
}
