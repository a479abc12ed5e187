/*
 * Shows a read-only comparison of an old and a new address so the user can check it before
 * submitting. The change request travels in the fragment arguments, and the fragment passes it to
 * the presenter at onStart and again at onResume. The presenter answers through the two show
 * callbacks, which fill the text fields and set spoken descriptions on the surrounding views. The
 * submit button hands control back to the presenter.
 */
package de.torvonia.amg.mydata.address

import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.databinding.FragmentSubmitChangeAddressBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class SubmitChangeAddressFragment : HiltSubmitChangeAddressFragment(),
    ChangeAddressPresenter.ChangeAddressView {

    @Inject
    lateinit var presenter: ChangeAddressPresenter

    private val binding by viewBinding(FragmentSubmitChangeAddressBinding::bind)

    /**
     * A getter, so a new screen description is built on every read; the presenter is wrapped
     * lazily and is only adapted when first needed.
     */
    override val screen: MvpFragmentScreen get() =
        MvpFragmentScreen(
            layoutId = R.layout.fragment_submit_change_address,
            title = Message.Id(R.string.my_data_check_address_before_submit_header),
            backButton = ToolbarState.ToolbarSimple(),
            progress = Progress(
                value = 66,
            ),
            presenter = lazy { this.asPresenter(presenter) },
            closeButton = DialogState.DialogQuestion(),
        )

    override fun showWelreniaAddress(address: String) {
        binding.oldAddress.setText(address)

        // A blank address (empty or only whitespace) gets a placeholder description; otherwise the
        // label and address are joined, for example "label: Main St 1."
        val accessibilityLabelText = if (address.isBlank()) {
            getString(R.string.no_old_data)
        } else {
            "${getString(R.string.old_address)}: $address."
        }

        with(AccessibilityUtils) {
            binding.suggestionView.setDescription(accessibilityLabelText)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reads the same argument as onResume; it is null if the fragment was not created through
        // newInstance.
        presenter.updateRequest(arguments?.getParcelable(REQUEST_DATA_KEY))
    }

    override fun onResume() {
        super.onResume()
        presenter.setRequest(arguments?.getParcelable(REQUEST_DATA_KEY))
    }

    override fun showChangeAddressText(address: String) {
        binding.newAddress.setText(address)

        val accessibilityLabelText = if (address.isBlank()) {
            getString(R.string.no_new_data)
        } else {
            "${getString(R.string.new_address)}: $address."
        }

        with(AccessibilityUtils) {
            binding.userInputView.setDescription(accessibilityLabelText)
        }
    }

    override fun onViewReady() {
        // Debouncing keeps rapid repeated taps from starting several submissions.
        binding.submitButton.setDebouncedClickListener {
            presenter.submitChangeAddress()
        }
    }

    companion object {
        private const val REQUEST_DATA_KEY = "REQUEST_DATA"

        /**
         * Storing the request in the arguments lets Android restore it when the fragment is
         * recreated.
         */
        fun newInstance(changeAddressRequest: ChangeAddressRequest): SubmitChangeAddressFragment {
            return SubmitChangeAddressFragment().apply {
                arguments = bundleOf(REQUEST_DATA_KEY to changeAddressRequest)
            }
        }
    }
}
