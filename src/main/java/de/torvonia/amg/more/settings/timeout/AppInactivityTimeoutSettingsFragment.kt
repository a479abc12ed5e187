/*
 * Android fragment that shows the timeout options as radio buttons and passes user actions to a
 * presenter built with a Koin-provided controller. onViewCreated asks the presenter to fill the
 * list, and onViewReady wires the submit and check listeners. Saving shows a success snackbar.
 * When the snackbar is dismissed, presenter.cancel and closeScreen reopen the settings screen.
 */
package de.torvonia.amg.more.settings.timeout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.plusAssign
import de.torvonia.amg.base.core.extensions.makeSuccessSnackbar
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragment2
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.base.mvp.MvpScreen
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.R
import more.AppInactivityTimeoutSettingsBinding
import de.torvonia.common.core.android.Message
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.get

internal class AppInactivityTimeoutSettingsFragment :
    MvpFragment2(), AppInactivityTimeoutPresenter.AppInactivityTimeoutView {

    private val presenter = AppInactivityTimeoutPresenter(
        appInactivityTimeoutHandling = get()
    )

    private val binding by viewBinding(AppInactivityTimeoutSettingsBinding::bind)
    /**
     * Lazy, so requireActivity is only called when the navigator is first used, once the fragment
     * is attached rather than at construction.
     */
    private val navigator by lazy {
        MoreNavigator(
            fragmentManager = requireActivity().supportFragmentManager,
        )
    }

    companion object {
        fun newInstance(): AppInactivityTimeoutSettingsFragment = AppInactivityTimeoutSettingsFragment()
    }

    /**
     * This id equals the option index because showOptions gives each radio its position as id.
     */
    override val selectedRadioId: Int
        get() = binding.timeoutIntervalsRadioGroup.checkedRadioButtonId

    override val screen: MvpScreen
        get() = getScreen()

    override fun showOptions(values: List<Int>, selectedIndex: Int) {
        values.forEachIndexed { index, value ->
            val radio = MaterialRadioButton(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // The value both picks the plural form and fills in the number, so 1 and 5 get
                // different wordings from the same resource.
                text = resources.getQuantityString(
                    R.plurals.more_settings_minutes,
                    value,
                    value,
                )
                // Ids are the positions 0, 1, 2 and so on, so a checked id maps straight back to
                // an index in the presenter's option list.
                id = index
            }
            binding.timeoutIntervalsRadioGroup += radio
        }

        // A selectedIndex of -1, which happens when the current value is not among the options,
        // clears the group instead of checking a button.
        binding.timeoutIntervalsRadioGroup.check(selectedIndex)
    }

    /**
     * Builds a new screen description on each call; the presenter is wrapped lazily, so
     * asPresenter runs only when the screen first asks for it.
     */
    fun getScreen(): MvpFragmentScreen {
        return MvpFragmentScreen(
            layoutId = R.layout.fragment_more_app_inactivity_timeout_settings,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.more_app_inactivity_timeout),
            toolbarState = ToolbarState.ToolbarSimple()
        )
    }

    override fun closeScreen() {
        navigator.openSettings(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.show()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    override fun navigateUp() {
        removeFragment()
    }

    override fun showSavedMessage() {
        // Nothing is shown if the fragment has no view, and the snackbar is optional, since
        // makeSuccessSnackbar may return null.
        view?.run {
            makeSuccessSnackbar(
                message = Message.Id(R.string.more_app_inactivity_timeout_settings_changed),
            )?.apply {
                addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar?, event: Int) {
                        // The screen is closed and settings reopened only when this fragment is
                        // still added by the time the snackbar goes away.
                        if (isAdded) {
                            presenter.cancel()
                        }
                    }
                })

                show()
            }
        }
    }

    override fun onViewReady() {
        binding.submitButton.setDebouncedClickListener {
            presenter.save()
        }
        // The id passed here is the option index, so the presenter can compare it with the index
        // of the stored value.
        binding.timeoutIntervalsRadioGroup.setOnCheckedChangeListener { _, id ->
            presenter.onOptionSelected(id)
        }
    }
}
