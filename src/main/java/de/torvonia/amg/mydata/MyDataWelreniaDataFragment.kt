/*
 * Screen showing the user's welrenia number and insurance number, driven by MyDataPresenter
 * through the MyDataView callbacks. Hilt injects the presenter, and the screen description
 * receives it lazily. Each onResume asks the presenter to reload, and the presenter answers
 * through setLoading and showDetails. As a repeat-dialog listener, a repeat starts loading again
 * and a cancel runs the presenter's close action. close finishes the hosting activity.
 */
package de.torvonia.amg.mydata

import de.torvonia.amg.base.core.fragment.FragmentView
import androidx.compose.runtime.internal.StabilityInferred
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.scrollToTop
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import app.mydata.binding.FragmentMyDataWelreniaDataBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class MyDataWelreniaDataFragment : Hilt_MyDataWelreniaDataFragment(), MyDataPresenter.MyDataView,
    RepeatDialogFragment.Listener {

    @Inject
    lateinit var presenter: MyDataPresenter

    private val binding by viewBinding(FragmentMyDataWelreniaDataBinding::bind)

    override fun getUiState(): FragmentView = screen

    /**
     * The getter builds a new screen object on every access. lazy delays reading the lateinit
     * presenter until it is needed, after injection.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_my_data_welrenia_data,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.my_data_welrenia_data_section_header),
            backButton = ToolbarState.ToolbarSimple()
        )

    /**
     * requestCode is ignored, so every cancel closes the screen.
     */
    override fun onCancel(requestCode: Int) {
        presenter.closeAction.invoke()
    }

    /**
     * Each time the view is ready, the scroll position returns to the top.
     */
    override fun onViewReady() {
        binding.scrollView.scrollToTop()
    }

    override fun onRepeat(requestCode: Int) {
        presenter.loadAction.invoke()
    }

    /**
     * true shows the loading message, and false hides whatever message is showing.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            showMessageRes(R.string.my_data_loading_welrenia_progress)
        } else {
            hideMessage()
        }
    }

    override fun showDetails(welreniaNumber: String?, insuranceNumber: String?) {
        with(binding) {
            insuranceNumberValue.text = insuranceNumber
            // Only the insurance number gets a custom spoken description. The welrenia number
            // keeps its default reading.
            with(AccessibilityUtils) { insuranceNumberValue.setSpokenDescription(insuranceNumber) }
            welreniaNumberValue.text = welreniaNumber
        }
    }

    /**
     * Reloading on every resume refreshes the data each time the screen becomes visible again, not
     * only the first time.
     */
    override fun onResume() {
        super.onResume()
        presenter.reload()
    }

    companion object {

        fun newInstance(): MyDataWelreniaDataFragment {
            return MyDataWelreniaDataFragment()
        }
    }

    override fun close() {
        // activity is null when the fragment is not attached, and then nothing happens.
        activity?.finish()
    }
}
