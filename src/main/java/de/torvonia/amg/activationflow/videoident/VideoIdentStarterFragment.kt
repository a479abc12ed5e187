/*
 * Hosts the screen that starts video identification and wires its two buttons to
 * VideoIdentStarterViewModel. State from the view model re-enables or disables both buttons and
 * rewrites their accessibility descriptions, while view events and broadcasts are observed by the
 * fragment itself. The start button opens a notice dialog first. Only its submit, matched by
 * requestCode in onSubmit, calls fetchWebIdUrl. Closing a result screen calls unlockFlow. The view
 * model must be first touched from getUiState or onViewReady, since that first access is what
 * binds it to the base fragment.
 */
package de.torvonia.amg.activationflow.videoident

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.VideoIdentStarterBinding
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ResultScreenFragment
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice

@AndroidEntryPoint
class VideoIdentStarterFragment : VideoIdentBaseFragment(), VideoIdentStarterView,
    InformationDialogFragment.SubmitListener {

    companion object {

        /**
         * Passed as the notice dialog's callbackId; onSubmit reacts only to submits carrying this
         * value.
         */
        const val requestCode: Int = 4367212

        fun create() = VideoIdentStarterFragment()
    }

    private val binding by viewBinding(VideoIdentStarterBinding::bind)

    // Created on first use and handed to the base fragment.
    private val viewModel: VideoIdentStarterViewModel by lazy {
        // Because of lazy, bindViewModel runs at most once per fragment instance, whichever member
        // reads viewModel first.
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(VideoIdentStarterViewModel::class.java)
            .also { bindViewModel(it) }
    }

    override fun getUiState(): FragmentScreen =
        FragmentScreen(
            layoutId = R.layout.fragment_video_ident_starter,
            title = Message.Id(R.string.video_ident_starter_title),
            dialogState = DialogState.DialogConfirmQuestion { viewModel.onUnlock() },
            progress = 1.createRange(2)
        )

    override fun onViewReady() {
        // observeNonNull means updateButtons runs only for non-null states, once per emitted
        // state.
        viewModel.state.observeNonNull(this) { state -> updateButtons(state) }
        viewModel.viewEvents.observe(this, this)
        viewModel.broadcaster.observe(this, this)

        // The start button never fetches the URL directly; the fetch waits until the notice dialog
        // is confirmed.
        binding.startVideoIdentButton.setDebouncedClickListener { showImportantNoticeDialog() }
        binding.requestLetterButton.setDebouncedClickListener { viewModel.showRequestLetterDialog() }
    }

    override fun onUnhandledError(errorCode: Int) {
        when (errorCode) {
            // Any other error code is ignored here.
            DialogConstants.REQUEST_CODE_VIDEO_IDENT_STATUS -> viewModel.onUnlock()
        }
    }

    override fun onSubmit(input: String?, requestCode: Int) {
        when (requestCode) {
            Companion.requestCode -> viewModel.fetchWebIdUrl()
        }
    }

    override fun setOnline(isOnline: Boolean) {
        // Interaction is blocked for the whole time the device is offline.
        setUserInteractionEnabled(isOnline)
    }

    override fun showResult(viewConfig: ResultScreenFragment.ViewConfig) {
        // When the result screen finishes, its callback calls unlockFlow on the view model.
        with(ResultScreenFragment) { show(requireActivity(), viewConfig) { viewModel.unlockFlow() } }
    }

    private fun showImportantNoticeDialog() {
        InformationDialogFragment.show(
            requireActivity(),
            title = getString(R.string.important_notice_header),
            text = getString(R.string.important_notice_description),
            icon = R.drawable.img_cancel,
            tintColorId = null,
            cancelable = false,
            withCloseButton = false,
            submitButtonText = R.string.confirm,
            callbackId = requestCode
        )
    }

    /**
     * No callbackId is passed here, unlike the notice dialog.
     */
    override fun showError(message: String) {
        InformationDialogFragment
            .show(
                requireActivity(),
                title = null,
                text = message,
                icon = R.drawable.ic_outlined_restore,
                tintColorId = R.color.element_color_interactive_elements,
                cancelable = false,
                withCloseButton = false,
                submitButtonText = R.string.confirm
            )
    }

    private fun updateButtons(state: VideoIdentStarterData) = with(binding) {
        startVideoIdentButton.isEnabled = state.isOnline
        startVideoIdentButton.setLoading(state.showProgress, ProgressButton.ButtonType.LOADING)

        // For example, isOnline = false disables both buttons and announces OfflineError. When
        // online, UnknownError is passed instead.
        val errorNotice = if (!state.isOnline) ErrorNotice.OfflineError else ErrorNotice.UnknownError
        with(AccessibilityUtils) { startVideoIdentButton.setButtonDescription(errorNotice, R.string.video_ident_starter_button) }
        requestLetterButton.isEnabled = state.isOnline
        with(AccessibilityUtils) { requestLetterButton.setButtonDescription(errorNotice, R.string.video_ident_starter_request_letter_now) }
        // This reads requestLetterButton.contentDescription, so it must run after the line above
        // sets it. Otherwise the layout would read a stale description.
        with(AccessibilityUtils) { requestLetterLayout.setDescription(requestLetterLabel.text.toString().concat(" ").concat(requestLetterButton.contentDescription.toString())) }
        // The flag passed is the inverse of isOnline, so it is true exactly when the buttons are
        // disabled.
        with(AccessibilityUtils) { requestLetterLayout.setDescriptionWithState(R.string.button, state.isOnline.not()) }
    }

}
