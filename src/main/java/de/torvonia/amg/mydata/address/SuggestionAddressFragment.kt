/*
 * Shows the address the user typed next to a suggested alternative and lets the user choose one
 * before submitting. Both requests travel in the fragment arguments and are handed to the injected
 * presenter on every resume. The presenter then calls back into the show methods to fill the two
 * text views. A tap on either address makes the presenter build the chosen request and call
 * submitRequest, which replaces this screen with the submit step and adds it to the back stack.
 */
package de.torvonia.amg.mydata.address

import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.mydata.R

import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.mydata.databinding.FragmentSuggestionChangeAddressBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class SuggestionAddressFragment : HiltSuggestionChangeAddressFragment(),
    AddressSuggestionPresenter.AddressSuggestionView {

    @Inject
    internal lateinit var presenter: AddressSuggestionPresenter

    private val viewBindingDelegate = viewBinding<SuggestionAddressFragment, FragmentSuggestionChangeAddressBinding>(FragmentSuggestionChangeAddressBinding::bind)
    private val binding: FragmentSuggestionChangeAddressBinding by viewBindingDelegate

    override fun getUiState(): FragmentView = screen

    /**
     * The getter creates a new MvpFragmentScreen each time it is read, and wrapping the presenter
     * in lazy defers resolving it until the screen asks for it.
     */
    override val screen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_suggestion_change_address,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.my_data_suggestion_address_before_submit_header),
            backButton = ToolbarState.ToolbarSimple(),
            progress = Progress(66),
            closeButton = DialogState.DialogQuestion()
        )

    /**
     * Reading the arguments here instead of once at creation re-pushes both addresses whenever the
     * fragment returns to the foreground, for example after going back from the submit screen; a
     * missing argument gives null, which setRequests ignores.
     */
    override fun onResume() {
        super.onResume()
        presenter.setRequests(
            arguments?.getParcelable(ORIGINAL_REQUEST_KEY),
            arguments?.getParcelable(SUGGESTION_REQUEST_KEY)
        )
    }

    /**
     * Debounced listeners keep repeated taps from pushing several submit screens; the suggestion
     * view passes true to submitChangeRequest and the user-input view passes false.
     */
    override fun onViewReady() {
        binding.suggestionView.setDebouncedClickListener {
            presenter.submitChangeRequest(true)
        }
        binding.userInputView.setDebouncedClickListener {
            presenter.submitChangeRequest(false)
        }
    }

    /**
     * Uses the activity's fragment manager, so the submit screen replaces this one in the shared
     * container, and addToBackStack lets the back action return here and run onResume again.
     */
    override fun submitRequest(requestData: ChangeAddressRequest) {
        requireActivity().supportFragmentManager.commitTransaction {
            withSlideAnimation()
            replace(
                R.id.fragment_container,
                SubmitChangeAddressFragment.newInstance(requestData)
            )
            addToBackStack(null)
        }
    }

    override fun showOriginalAddress(address: String) {
        binding.suggestionAddress.text = address
    }

    override fun showSuggestedAddress(address: String) {
        binding.userInputAddress.text = address
    }

    /**
     * The arguments are the only way the two requests reach this fragment, so instances should be
     * made through newInstance; bundleOf stores them as Parcelable values, which getParcelable
     * reads back in onResume.
     */
    companion object Factory {
        private const val ORIGINAL_REQUEST_KEY = "ORIGINAL_REQUEST_DATA"
        private const val SUGGESTION_REQUEST_KEY = "SUGGESTION_REQUEST_DATA"

        fun newInstance(
            originalRequest: ChangeAddressRequest,
            suggestRequest: ChangeAddressRequest
        ): SuggestionAddressFragment {
            return SuggestionAddressFragment().apply {
                arguments = bundleOf(
                    ORIGINAL_REQUEST_KEY to originalRequest,
                    SUGGESTION_REQUEST_KEY to suggestRequest
                )
            }
        }
    }
}
