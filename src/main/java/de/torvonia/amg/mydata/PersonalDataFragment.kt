/*
 * Shows the personal data menu, where each button passes its click to the injected presenter. The
 * presenter drives the loading state, the family button's visibility and closing through the view
 * callbacks. The toolbar style follows a deep-link flag that newInstance sets. Every onStart asks
 * the presenter to refresh. A repeat from the retry dialog goes to the presenter's reload action,
 * and a cancel goes to its close action.
 */
package de.torvonia.amg.mydata

import android.view.View
import app.mydata.binding.FragmentMyDataPersonalDataBinding
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class PersonalDataFragment : Hilt_MyDataPersonalDataFragment(), MyDataFamilyWelreniaPresenter.MyDataFamilyWelreniaView,
    RepeatDialogFragment.Listener {

    @Inject
    lateinit var presenter: MyDataFamilyWelreniaPresenter
    private val uiStateDelegate = FragmentArgumentDelegate<Boolean>()
    /**
     * Reads and writes go through uiStateDelegate: newInstance writes the flag, and the screen
     * getter reads it.
     */
    private var isDeepLink by uiStateDelegate

    private val binding by viewBinding(FragmentMyDataPersonalDataBinding::bind)

    override fun getUiState(): FragmentView = screen

    /**
     * A new description is built on every access, so the toolbar matches whatever isDeepLink holds
     * when it is asked for. The lazy wrapper delays converting the injected presenter until it is
     * first used.
     */
    override val screen: MvpFragmentScreen get() {
        return MvpFragmentScreen(
            layoutId = R.layout.fragment_my_data_personal_data,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.my_data_personal_data_section_header),
            backButton = if (isDeepLink) ToolbarState.ToolbarBasic() else ToolbarState.ToolbarSimple()
        )
    }

    /**
     * Step numbers do not follow the button order. For example, personal details opens step five
     * and address opens step one.
     */
    override fun onViewReady() {
        binding.personalDetailsButton.setDebouncedClickListener { presenter.onViewStepFive() }
        binding.addressButton.setDebouncedClickListener { presenter.onViewStepOne() }
        binding.contactButton.setDebouncedClickListener { presenter.onViewStepTwo() }
        binding.profileSettingsButton.setDebouncedClickListener { presenter.onViewStepSix() }
        binding.welreniaDataButton.setDebouncedClickListener { presenter.onViewStepFour() }
        binding.familyWelreniaButton.setDebouncedClickListener { presenter.onViewStepThree() }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            // Only the start of loading is announced for accessibility, and finishing is silent.
            AccessibilityUtils.announceResource(requireContext(), R.string.loading_data)
        }
        // The spinner is looked up in the host activity's layout. If the activity or view is
        // missing, only the scroll view changes.
        activity?.findViewById<View>(R.id.progress_spinner)?.visibility = if (loading) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun setHasInsurants(hasInsurants: Boolean) {
        binding.familyWelreniaButton.visibility = if (hasInsurants) View.VISIBLE else View.GONE
    }

    override fun close() {
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        // Focus moves to the root view before the refresh starts.
        view?.requestFocus()
        presenter.refresh()
    }

    /**
     * The callbackId is ignored, so any repeat reloads.
     */
    override fun onRepeat(callbackId: Int) {
        presenter.reloadAction()
    }

    override fun onCancel(callbackId: Int) {
        presenter.closeAction()
    }

    companion object {
        /**
         * Creates new PersonalDataFragment.
         * @param [isDeepLink] whether the screen is opened from a deep link; selects the toolbar state.
         * @return new instance
         */
        fun newInstance(isDeepLink: Boolean = false) = PersonalDataFragment().apply {
            // With the default of false, the screen uses ToolbarSimple.
            this.isDeepLink = isDeepLink
        }
    }
}
