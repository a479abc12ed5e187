/*
 * Shows a change request for personal details before it is sent, with the old and new details side
 * by side, the reason for a name change and any proof document. The request travels in the
 * fragment arguments and is handed to the injected presenter on every start. The presenter then
 * fills the screen through the View callbacks below. Debounced button clicks go back to the
 * presenter, and confirming the close dialog detaches it.
 */
package de.torvonia.amg.mydata.personaldetails

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.filepreview.FilePreviewActivity
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.databinding.FragmentSubmitChangePersonalDataBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment for submitting [ChangePersonalDetailsRequest]
 */
@AndroidEntryPoint
class SubmitChangePersonalDetailsFragment :
    ChangePersonalDetailsHiltFragment(),
    SubmitChangePersonalDetailsPresenter.View {

    companion object {

        private const val REQUEST_DATA_KEY = "REQUEST_DATA"

        /**
         * The request is read back with getParcelable under the same key in onStart, so both sides
         * must keep using REQUEST_DATA_KEY.
         */
        fun newInstance(request: ChangePersonalDetailsRequest) =
            SubmitChangePersonalDetailsFragment().apply {
                arguments = bundleOf(REQUEST_DATA_KEY to request)
            }
    }

    /**
     * The getter builds a new screen description on each access, and the presenter is wrapped in
     * lazy so the lateinit field is read only when needed; reading it before injection would throw
     * UninitializedPropertyAccessException.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_submit_change_personal_data,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.my_data_check_address_before_submit_header),
            progress = Progress(66),
            backButton = ToolbarState.ToolbarSimple(),
            closeButton = DialogState.DialogConfirmQuestion(
                onConfirmed = {
                    presenter.detach()
                }
            )
        )

    private val binding by viewBinding(FragmentSubmitChangePersonalDataBinding::bind)

    /**
     * This uses the fragment's lifecycle rather than the view's, so coroutines started here are
     * cancelled only when the fragment itself is destroyed.
     */
    override val viewScope: CoroutineScope = lifecycleScope

    @Inject
    lateinit var presenter: SubmitChangePersonalDetailsPresenter

    /**
     * The visible text is the raw details, but the accessibility description swaps in a fallback
     * when the details are blank or whitespace only; for "Main St 1" it reads the new_details
     * label, then ": Main St 1".
     */
    override fun showRequestSummary(details: String) {
        binding.newDetails.text = details
        val contentDescriptionText =
            if (details.isBlank()) {
                getString(R.string.no_new_data)
            } else {
                getString(R.string.new_details) + ": " + details
            }
        with(AccessibilityUtils) {
            binding.newDetailsView.setDescription(contentDescriptionText)
        }
    }

    override fun showProofDocument(name: String?, size: String?) {
        binding.proofDocumentNameText.text = name
        binding.proofDocumentSizeText.text = size
    }

    override fun showProofAttached(attached: Boolean) {
        binding.proofDocumentLayout.isVisible = attached
    }

    /**
     * true shows the loading message and false hides it, so the presenter must pair each true with
     * a later false.
     */
    override fun setBusy(busy: Boolean) {
        if (busy) {
            showMessageRes(R.string.my_data_loading_welrenia_progress)
        } else {
            hideMessage()
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * This mirrors showRequestSummary for the current data, using the no_old_data and old_details
     * labels.
     */
    override fun showWelreniaSummary(details: String) {
        binding.oldDetails.text = details
        val contentDescriptionText =
            if (details.isBlank()) {
                getString(R.string.no_old_data)
            } else {
                getString(R.string.old_details) + ": " + details
            }
        with(AccessibilityUtils) {
            binding.oldDetailsView.setDescription(contentDescriptionText)
        }
    }

    /**
     * The reason layout is shown only while error is true and is hidden otherwise.
     */
    override fun setReasonError(error: Boolean) {
        binding.reasonLayout.isVisible = error
    }

    override fun showPreview(name: String, content: ByteArray, mimeType: String) {
        FilePreviewActivity.open(requireContext(), name, content, mimeType)
    }

    override fun showReasonForNameChange(reason: String?) {
        binding.changeReason.text = reason
    }

    override fun onViewReady() {
        binding.submitButton.setDebouncedClickListener {
            presenter.submitRequest()
        }
        binding.proofDocument.setDebouncedClickListener {
            presenter.previewProofDocument()
        }
    }

    /**
     * This runs on every start, so the request is loaded again after each return to the screen;
     * missing arguments or a missing key give the presenter null.
     */
    override fun onStart() {
        super.onStart()
        presenter.loadRequest(arguments?.getParcelable<ChangePersonalDetailsRequest>(REQUEST_DATA_KEY))
    }
}
