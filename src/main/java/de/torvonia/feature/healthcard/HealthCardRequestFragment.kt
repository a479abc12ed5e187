/*
 * Shows the form for requesting a reissued electronic health card and turns each
 * HealthCardRequestState from the view model into the address fields, the order reason, the button
 * states and the progress spinner. The view model is resolved lazily on the activity's
 * ViewModelStore, then bound and initialized on its first access. On view creation the saved state
 * and the fragment arguments are handed over. onViewReady then subscribes to state and dialog
 * events and wires the clicks. Dialog callbacks for reason selection, retry and dismissal, plus
 * activity results, are forwarded to the view model.
 */
package de.torvonia.feature.healthcard

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import de.torvonia.amg.base.core.dialogs.CategorySelectionDialog
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.join
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.odatamodel.model.mydata.HealthCardOrderReason
import de.torvonia.common.core.android.Message
import de.torvonia.feature.healthcard.databinding.FragmentRequestBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * View-Implementierung des Antrags auf Neuausstellung der elektronischen Gesundheitskarte
 */
class HealthCardRequestFragment : MvvmFragment(),
    HealthCardOrderReasonListener,
    RepeatDialogFragment.Listener,
    CategorySelectionDialog.SelectionListener {

    // Das View-Model wird am ViewModelStore der Activity aufgelöst, am Fragment registriert und initialisiert
    @OptIn(KoinInternalApi::class)
    private val viewModel: HealthCardViewModel by lazy {
        // Because this sits in a lazy block, bindViewModel and initialize run only once per
        // fragment instance, on whichever member reads viewModel first. Resolving on the
        // activity's store lets the instance outlive this fragment's view.
        val scope = getKoinScope()
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(HealthCardViewModel::class, viewModelStore, null, extras, null, scope, null).also {
            bindViewModel(it)
            it.initialize()
        }
    }
    private val binding by viewBinding(FragmentRequestBinding::bind)

    /**
     * Confirming the close question is routed to viewModel.onClose.
     */
    override fun getUiState() = FragmentScreen(
        title = Message.Id(
            R.string.request_health_card_title
        ),
        layoutId = R.layout.fragment_request,
        progress = Progress(33),
        dialogState = DialogState.DialogConfirmQuestion(
            onConfirmed = {
                viewModel.onClose()
            }
        )
    )

    /**
     * The content description joins the do_continue label and the resolved message with " - ", so
     * accessibility services read the message along with the label.
     */
    private fun updateContinueButton(enabled: Boolean, message: Message? = null) {
        val continueButton = binding.continueButton
        continueButton.isEnabled = enabled
        continueButton.contentDescription = getString(R.string.do_continue).join(
            " - ",
            message?.get(continueButton.context)
        )
    }

    private fun fillAddressFields(binding: FragmentRequestBinding, addressData: AddressData) {
        binding.street.setText(addressData.street)
        binding.houseNumber.setText(addressData.houseNumber)
        binding.postcode.setText(addressData.postCode)
        binding.city.setText(addressData.city)
        binding.district.setText(addressData.district)
        binding.country.setText(addressData.country)
        binding.additionalData.setText(addressData.district)
    }

    /**
     * Address fields and their visibility are only touched when addressData is non-null. A state
     * without an address leaves the previous contents on screen.
     */
    private fun renderState(state: HealthCardRequestState) {
        showProgress(state.loadingProgressVisible)
        binding.apply {
            state.addressData?.let { addressData ->
                fillAddressFields(this, addressData)

                // The district field and additionalDataLayout are complementary: with district
                // "X", a true flag shows only the district and a false flag shows only the layout.
                // An empty or null district hides both.
                val showDistrict = state.isDistrictVisible && !addressData.district.isNullOrEmpty()
                district.setVisible(showDistrict)

                additionalDataLayout.setVisible(state.isDistrictVisible.not() && !addressData.district.isNullOrEmpty())
            }

            updateContinueButton(state.isContinueButtonEnabled, state.continueButtonMessage)
            showOrderReason(state.selectedOrderReason, state.selectedOrderReasonType)

            // Both branches set changeAddressButton's enabled flag; the true branch does it
            // through enableContinueButton.
            if (state.isAddressButtonEnabled) {
                enableContinueButton()
            } else {
                changeAddressButton.isEnabled = false
            }
        }
    }

    /**
     * The announcement fires on every render whose type matches, so repeated renders announce it
     * again. A null reason leaves the field's previous text in place.
     */
    private fun showOrderReason(selectedOrderReason: String?, selectedReasonType: String?) {
        if (selectedReasonType == PHOTO_CHANGE_REASON_TYPE) {
            AccessibilityUtils.announceResource(requireContext(), R.string.accessibility_health_card_order_reason_for_photo_change)
        }
        selectedOrderReason?.let {
            binding.reasonField.apply {
                text = it
                setTextColor(ContextCompat.getColor(context, R.color.text_color_gray_text))
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode reaches the view model; requestCode and data are dropped.
        viewModel.handleActivityResult(resultCode)
    }

    /**
     * The list index is ignored; only the selected value is passed on.
     */
    override fun notifySelected(selectedValue: Parcelable, index: Int) {
        viewModel.onOrderReasonSelected(selectedValue)
    }

    fun enableContinueButton() {
        binding.changeAddressButton.isEnabled = true
    }

    /**
     * The spinner is looked up in the activity's layout, and the safe call makes this a no-op if
     * it is missing. The scroll view is always hidden while the spinner shows, and the reverse.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            requireContext().let {
                AccessibilityUtils.announceResource(it, R.string.loading_data)
            }
        }
        (activity?.findViewById<View?>(R.id.progress_spinner))?.isVisible = show
        binding.scrollView.isVisible = show.not()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null on first creation. The arguments carry the reason set by
        // create.
        viewModel.restoreState(savedInstanceState, arguments)
    }

    /**
     * If the fragment is detached, no information dialog is shown.
     */
    override fun onDismiss() {
        activity?.let {
            InformationDialogFragment.show(it, text = getString(R.string.address_additional_data_info))
        }
    }

    /**
     * repeatCounter is ignored, so every retry calls onRetry.
     */
    override fun onRepeat(repeatCounter: Int) {
        viewModel.onRetry()
    }

    /**
     * The chosen value comes back through notifySelected.
     */
    override fun showOrderReasons(orderReasonList: List<HealthCardOrderReason>, selectedOrderReason: HealthCardOrderReason?) {
        CategorySelectionDialog.create(
            activity = requireActivity(),
            title = Message.Id(R.string.order_reason_dialog_title),
            values = orderReasonList,
            preselectedValue = selectedOrderReason
        )
    }

    override fun onViewReady() {
        // If any observer is already registered on state, no second one is added, so renderState
        // is not run twice per emission.
        if (viewModel.state.hasObservers().not()) {
            viewModel.state.observeNonNull(this) { renderState(it) }
        }
        viewModel.dialogEvents.observe(this, this)

        binding.apply {
            changeAddressButton.setDebouncedClickListener {
                // Request-Code für die Adressänderung
                viewModel.onChangeAddress(1004)
            }

            continueButton.setDebouncedClickListener {
                viewModel.onContinue()
            }

            reasonFieldLayout.apply {
                // The role description makes accessibility services present the reason field as a
                // dropdown.
                with(AccessibilityUtils) { setRoleDescription(R.string.dropdown) }
                setDebouncedClickListener { viewModel.onReasonClicked() }
            }
            additionalDataInfo.setDebouncedClickListener {
                viewModel.onAdditionalDataInfoClicked()
            }
        }
    }

    companion object {
        /**
         * Compared against selectedOrderReasonType in showOrderReason.
         */
        private const val PHOTO_CHANGE_REASON_TYPE = "B"

        /**
         * Without an argument, the bundle still holds the key, with a null value.
         */
        fun create(preselectedOrderReason: String? = null) = HealthCardRequestFragment().apply {
            arguments = bundleOf(
                "PRESELECTED_ORDER_REASON_KEY" to preselectedOrderReason
            )
        }
    }
}
