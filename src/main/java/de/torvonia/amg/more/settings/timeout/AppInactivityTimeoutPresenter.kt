/*
 * Drives a settings screen where the user picks an app inactivity timeout, in minutes, from a list
 * taken from the session controller. show fills the view and disables submit. onOptionSelected
 * enables submit only when the choice differs from the current count. save stores the chosen
 * option through selectTab.
 */
package de.torvonia.amg.more.settings.timeout

import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.more.WelreniaBasePresenter

internal class AppInactivityTimeoutPresenter(
    private val appInactivityTimeoutHandling: SessionController,
) : WelreniaBasePresenter<AppInactivityTimeoutPresenter.AppInactivityTimeoutView>() {

    interface AppInactivityTimeoutView : MvpViewContract {
        val selectedRadioId: Int
        fun showOptions(values: List<Int>, selectedIndex: Int)
        fun setSubmitEnabled(enabled: Boolean)
        fun closeScreen()
        fun navigateUp()
        fun showSavedMessage()
    }

    /**
     * The option list is read from selectedIndices once, on first use, and reused for every later
     * lookup.
     */
    private val optionsLazy = lazy {
        appInactivityTimeoutHandling.selectedIndices
    }

    private val options by optionsLazy

    fun onOptionSelected(selectedIndex: Int) {
        val value = appInactivityTimeoutHandling.count
        // If count is not among the options, indexOf gives -1, so any pick enables submit; with
        // options [5, 10, 30] and count 10, picking index 1 disables it.
        view?.setSubmitEnabled(options.indexOf(value) != selectedIndex)
    }

    fun show() {
        val value = appInactivityTimeoutHandling.count
        val selectedIndex = options.indexOf(value)
        view?.showOptions(options, selectedIndex)
        view?.setSubmitEnabled(false)
    }

    fun save() {
        view?.let { currentView ->
            options[currentView.selectedRadioId].also {
                appInactivityTimeoutHandling.selectTab(it)
            }
            view?.setSubmitEnabled(false)
            view?.showSavedMessage()
        }
    }

    fun cancel() {
        view?.closeScreen()
    }
}
