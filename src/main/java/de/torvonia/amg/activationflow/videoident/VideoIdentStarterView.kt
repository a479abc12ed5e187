/*
 * Callbacks a view implements to receive online changes, a result screen configuration and error
 * text.
 */
package de.torvonia.amg.activationflow.videoident

import de.torvonia.amg.base.core.fragment.ResultScreenFragment

interface VideoIdentStarterView {
    fun setOnline(isOnline: Boolean)
    fun showResult(viewConfig: ResultScreenFragment.ViewConfig)
    fun showError(message : String)
}
