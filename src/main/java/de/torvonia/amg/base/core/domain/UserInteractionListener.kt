/*
 * Declares one callback that reports a user interaction to a listener.
 */
package de.torvonia.amg.base.core.domain

interface UserInteractionListener {

    fun onUserInteraction()

}
