/*
 * Screen that collects a deviating postal or house address plus a free text for a membership
 * certificate request, leaving validation, country data and submission to the injected presenter.
 * newInstance packs the usage id, free text and post-address flag into the arguments.
 * onViewCreated passes them to the presenter, refills the form from activity extras and clears
 * field errors. Edits and clicks go to the presenter, which calls back into the view methods. The
 * post-address flag decides whether the post-office field or the street and number fields take
 * part in listeners, checks and enabling. The toolbar back action parks the form in the activity
 * extras so a later visit can restore it.
 */
package de.torvonia.amg.certificates.membership

import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setMaxLength
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.extensions.setTextChangedListeners
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTouchAction
import de.torvonia.amg.base.core.extensions.setTouchListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.certificates.CertificatesActivity
import de.torvonia.amg.certificates.R
import de.torvonia.amg.certificates.databinding.FragmentCertificateMembershipDifferentAddressBinding
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.common.core.android.Message
import timber.log.Timber
import ui.message.ErrorNotice
import javax.inject.Inject

@AndroidEntryPoint
class DifferentAddressFragment :
    MembershipDifferentAddressFragmentBase(),
    DifferentAddressPresenter.MembershipCertificateView,
    SingleSelectionDialog.SelectionCallback {
    @Inject
    lateinit var presenter: DifferentAddressPresenter
    private val binding by viewBinding(FragmentCertificateMembershipDifferentAddressBinding::bind)

    /**
     * Missing arguments count as house-address mode. The value is read lazily, so it only resolves
     * once the fragment is in use and its arguments are attached.
     */
    private val isPostAddress by lazy { arguments?.getBoolean(IS_POST_ADDRESS_KEY) ?: false }
    /**
     * These fields apply in both modes. The mode-specific fields, post office or street and
     * number, are handled apart in every method that iterates inputs.
     */
    private val addressInputs by lazy {
        with(binding) {
            listOf(
                differentAddressName,
                differentAddressPostcode,
                differentAddressPlace,
                differentAddressCountry
            )
        }
    }
    private val streetInputs by lazy { listOf(binding.differentAddressStreet, binding.differentAddressNumber) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the presenter never loads and only an error snackbar appears.
        // Bundle.getString with a default also returns "" when a null was stored, so a null free
        // text from newInstance arrives as "".
        arguments?.apply {
            presenter.loadMembershipData(
                getString(CERTIFICATE_USAGE_ID_KEY, ""),
                getString(USAGE_FREE_TEXT_KEY, ""),
                isPostAddress
            )
        } ?: view.makeErrorSnackbar(Message.Id(R.string.internal_error))
        // Restoring runs before error clearing, so refilled fields start without stale error
        // states.
        restoreFormData()
        updateFieldStates()
    }

    override fun onViewReady() {
        // Every edit hides any visible snackbar and asks the presenter to recompute whether
        // submitting is allowed.
        addressInputs.map { it.editText }.setTextChangedListeners {
            dismissSnackbar()
            presenter.updateSubmitState()
        }

        // Only the fields of the current mode get listeners, matching the set checked by
        // isFreeTextEmpty and toggled by setInputsEnabled.
        if (isPostAddress) {
            binding.differentAddressPostOffice.editText.setTextChangedListener {
                dismissSnackbar()
                presenter.updateSubmitState()
            }
        } else {
            streetInputs.map { it.editText }.setTextChangedListeners {
                dismissSnackbar()
                presenter.updateSubmitState()
            }
        }

        binding.freeText.setTextChangeListener {
            dismissSnackbar()
            presenter.onFreeTextChanged(it.toString())
        }

        // A finished tap is reported through performClick, as expected for views with a custom
        // touch listener; whether the event is consumed is left to onInputTouch.
        binding.freeText.setTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                v.performClick()
            }
            onInputTouch(v, event)
        }

        // The debounced listener keeps rapid repeated taps from submitting the form more than
        // once.
        binding.certificateRequestButton.setDebouncedClickListener {
            dismissSnackbar()
            presenter.submitDifferentAddress(readFormData())
        }

        setupDropdown(binding.differentAddressCountry)

        // When the free-text field reports this touch action, the tap-jacking message is shown.
        binding.freeText.setTouchAction {
            showErrorMessage(R.string.tap_jacking_detected)
        }
    }

    override fun setMaxLength(maxLength: Int) {
        binding.freeText.setMaxLength(maxLength)
    }

    override fun setRemainingCharacters(signsLeft: Int) {
        binding.signsLeftText.text = getString(R.string.certificates_more_membership_address_text_signs_left, signsLeft)
    }

    override fun showCountryList(countries: List<Country>) {
        SingleSelectionDialog.launch(
            activity = requireActivity(),
            title = Message.Id(R.string.country_selection_text),
            values = countries
        )
    }

    override fun showError(message: Message) {
        // The error stays until confirmed, and confirming leaves the screen through the presenter.
        snackbar = view?.makeErrorSnackbar(message = message, duration = Snackbar.LENGTH_INDEFINITE)
            ?.setAction(R.string.confirm) { presenter.navigateBack() }
        snackbar?.show()
    }

    override fun showMessage(message: Message, duration: Int) {
        // This message is also indefinite, with the extra duration passed on. Its confirm action
        // is empty, so it only dismisses the snackbar.
        snackbar = view?.makeErrorSnackbar(message, Snackbar.LENGTH_INDEFINITE, duration)
            ?.setAction(R.string.confirm) { }
        snackbar?.show()
    }

    override fun showSuccess() {
        activity?.currentFocus?.clearFocus()
    }

    override fun clearMessages() = dismissSnackbar()

    /**
     * A new screen description is built on each access. Back in the toolbar stores the form before
     * popping, while confirming the dialog navigates back through the presenter without storing.
     */
    override val screen: MvpFragmentScreen get() {
        return MvpFragmentScreen(
            layoutId = R.layout.fragment_certificate_membership_different_address,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(if (isPostAddress) R.string.certificates_more_membership_deviating_postal_address else R.string.certificates_more_membership_deviating_house_address),
            progress = Progress(90),
            toolbarState = ToolbarState.ToolbarWithClick(onClick = {
                storeFormData()
                popBackStack()
            }),
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { presenter.navigateBack() }),
            showBottomNavigation = false
        )
    }

    /**
     * The request button is enabled only on success, and the reason becomes its accessibility
     * description.
     */
    override fun showFreeTextState(success: Boolean, reason: ErrorNotice) {
        binding.certificateRequestButton.run {
            isEnabled = success
            with(AccessibilityUtils) { setButtonDescription(reason) }
        }
    }

    /**
     * Returns true as soon as any required field of the current mode is blank. For example, in
     * house-address mode an empty house number yields true even if name, postcode, place, country
     * and street are filled.
     */
    override fun isFreeTextEmpty() =
        addressInputs.any { !it.hasText() } ||
            if (isPostAddress) !binding.differentAddressPostOffice.hasText() else streetInputs.any { !it.hasText() }

    /**
     * Fields are only ever hidden here, never shown again. showAddress true hides the addition and
     * hint, false hides the post office, and the extra block is hidden when office information is
     * not wanted.
     */
    override fun setAddressFieldsEnabled(showAddress: Boolean, showOfficeInformation: Boolean) {
        with(binding) {
            if (showAddress) {
                differentAddressAddition.visibility = View.GONE
                differentAddressHint.visibility = View.GONE
            } else {
                differentAddressPostOffice.visibility = View.GONE
            }

            if (!showOfficeInformation) {
                differentAddressExtra.visibility = View.GONE
            }
        }
    }

    /**
     * The inputs are locked while the request is sending, so the data cannot change mid-submit.
     */
    override fun setLoading(loading: Boolean) {
        binding.certificateRequestButton.setLoading(loading, ProgressButton.ButtonType.SENDING)
        setInputsEnabled(!loading)
    }

    override fun setCountryName(country: String) {
        binding.differentAddressCountry.setText(country)
    }

    /**
     * Both states use the same arrow icon and text colour. Only the icon tint and isEnabled
     * differ.
     */
    override fun setCountryEnabled(enabled: Boolean) = with(binding.differentAddressCountry) {
        isEnabled = enabled
        if (enabled) {
            setEndIcon(
                iconResId = R.drawable.ic_outlined_arrow_down,
                iconTintId = R.color.element_color_interactive_elements
            )
            setTextColor(R.color.text_color_gray_text)
        } else {
            setEndIcon(
                iconResId = R.drawable.ic_outlined_arrow_down,
                iconTintId = R.color.disabled_color_interactive_elements
            )
            setTextColor(R.color.text_color_gray_text)
        }
    }

    /**
     * Anything other than a Country is logged at verbose level and otherwise ignored.
     */
    override fun onValueSelected(selectedValue: Parcelable, dialogId: Int) {
        (selectedValue as? Country)?.let { country -> presenter.setCountry(country) }
            ?: Timber.Forest.v("Unsupported selected value type: $selectedValue")
    }

    /**
     * The snackbar is dismissed before the view goes away, so it does not outlive it.
     */
    override fun onDestroyView() {
        dismissSnackbar()
        super.onDestroyView()
    }

    /**
     * Every field is read, including those hidden for the current mode. The presenter decides
     * which values it uses.
     */
    private fun readFormData(): DifferentAddressPresenter.DifferentAddressData {
        with(binding) {
            return DifferentAddressPresenter.DifferentAddressData(
                name = differentAddressName.getString(),
                postOffice = differentAddressPostOffice.getString(),
                addressAddition = differentAddressAddition.getString(),
                street = differentAddressStreet.getString(),
                houseNumber = differentAddressNumber.getString(),
                postCode = differentAddressPostcode.getString(),
                place = differentAddressPlace.getString(),
                country = differentAddressCountry.getString(),
                freeText = binding.freeText.text.toString()
            )
        }
    }

    private fun fillForm(data: DifferentAddressPresenter.DifferentAddressData) {
        with(binding) {
            differentAddressName.setText(data.name)
            differentAddressPostOffice.setText(data.postOffice)
            differentAddressAddition.setText(data.addressAddition)
            differentAddressStreet.setText(data.street)
            differentAddressNumber.setText(data.houseNumber)
            differentAddressPostcode.setText(data.postCode)
            differentAddressPlace.setText(data.place)
            differentAddressCountry.setText(data.country)
            freeText.setText(data.freeText)
        }
    }

    /**
     * The country field is a read-only picker: a null keyListener blocks typing, and the
     * non-focusable edit text sends taps to the click listeners. Each of these listeners opens the
     * country list through the presenter.
     */
    private fun setupDropdown(countryView: InputBoxEditText) {
        countryView.run {
            setEndIcon(
                iconResId = R.drawable.ic_outlined_arrow_down,
                iconTintId = R.color.element_color_list_cell_icons
            )
            setOnEndIconClickListener { presenter.showCountries() }
            setDebouncedClickListener { presenter.showCountries() }
            inputLayout.setDebouncedClickListener { presenter.showCountries() }
            editText.apply {
                keyListener = null
                setDebouncedClickListener { presenter.showCountries() }
                setCursorVisible(false)
                setFocusableInTouchMode(false)
                setFocusable(View.NOT_FOCUSABLE)
            }
            with(AccessibilityUtils) {
                countryView.setRoleDescription(R.string.dropdown)
            }
        }
    }

    /**
     * Does nothing if the host is not a CertificatesActivity or has no extras.
     */
    private fun storeFormData() {
        (activity as? CertificatesActivity)?.extras?.put(STORE_DATA_KEY, readFormData())
    }

    /**
     * The stored entry is removed while being read, so the data fills the form once only. Values
     * of another type are dropped.
     */
    private fun restoreFormData() {
        (activity as? CertificatesActivity)?.extras
            ?.takeIf { it.containsKey(STORE_DATA_KEY) }?.run {
                ((activity as? CertificatesActivity)?.extras?.remove(STORE_DATA_KEY)
                    as? DifferentAddressPresenter.DifferentAddressData)
                    ?.apply { fillForm(this) }
            }
    }

    private fun setInputsEnabled(enabled: Boolean) {
        addressInputs.forEach {
            it.isEnabled = enabled
        }
        if (isPostAddress) {
            binding.differentAddressPostOffice.isEnabled = enabled
        } else {
            streetInputs.forEach {
                it.isEnabled = enabled
            }
        }
    }

    /**
     * Resets error markers on the fields of the current mode. The screen-reader hint is shown only
     * while no screen reader is active.
     */
    private fun updateFieldStates() {
        addressInputs.forEach { it.clearError() }

        if (!isPostAddress) {
            streetInputs.forEach { it.clearError() }
        } else {
            binding.differentAddressPostOffice.clearError()
        }

        binding.screenReaderHint.apply {
            isVisible = !AccessibilityUtils.isScreenReaderActive(requireContext())
        }
    }

    // While the input has focus, keeps the parent from intercepting touches; scroll events are handed back
    private fun onInputTouch(v: View, event: MotionEvent): Boolean {
        if (v.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            // The action is masked so pointer-index bits do not hide the scroll action. For every
            // other event false is returned, so the view still handles it normally.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    companion object Factory {
        private const val STORE_DATA_KEY = "STORE_MORE_DIFFERENT_ADDRESS_VIEW_DATA"

        private const val IS_POST_ADDRESS_KEY = "IS_POST_ADDRESS"
        private const val CERTIFICATE_USAGE_ID_KEY = "CERTIFICATE_USAGE_ID"
        private const val USAGE_FREE_TEXT_KEY = "USAGE_FREE_TEXT"

        /**
         * The free text may be null. It is stored as is and read back as "" in onViewCreated.
         */
        fun newInstance(
            certificateUsageId: String,
            freeText: String?,
            isPostAddress: Boolean
        ): DifferentAddressFragment =
            DifferentAddressFragment().apply {
                arguments = bundleOf(
                    CERTIFICATE_USAGE_ID_KEY to certificateUsageId,
                    USAGE_FREE_TEXT_KEY to freeText,
                    IS_POST_ADDRESS_KEY to isPostAddress
                )
            }
    }
}
