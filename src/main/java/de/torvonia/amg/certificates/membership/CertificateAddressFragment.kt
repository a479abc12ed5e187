/*
 * Lists address choices as radio buttons built at runtime, sends the user's choice, checkbox
 * toggles and submit to the injected presenter, and shows the address fields, button state and
 * messages the presenter sends back. onViewCreated reads the usage id and free text that
 * newInstance put into the arguments and passes them to presenter.loadData, which starts the
 * callbacks. The selected index lives in presenter.selectedAddressIndex and survives recreation
 * through the saved state bundle. Each radio button's id equals its list position, so a checked id
 * maps straight back into addressOptions. Listeners are attached only in onViewReady, and each
 * closes any open snackbar before forwarding.
 */
package de.torvonia.amg.certificates.membership

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.certificates.R as CertificatesR
import de.torvonia.amg.certificates.databinding.FragmentCertificateMembershipAddressBinding
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
internal class CertificateAddressFragment : MembershipAddressFragmentBase(), MembershipPresenter.MembershipView {

    @Inject
    lateinit var presenter: MembershipPresenter

    private val binding by viewBinding(FragmentCertificateMembershipAddressBinding::bind)

    /**
     * Copy of the options last given to showAddressOptions, read by checked id in
     * getCheckedAddress, so its order must match the buttons in addressGroup.
     */
    private var addressOptions = mutableListOf<String>()

    override fun getUiState(): FragmentView = screen

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the presenter's index, not the group's checked id, so restoring puts back exactly
        // the value the presenter held.
        outState.putInt(CHECKED_ID_KEY, presenter.selectedAddressIndex)
        super.onSaveInstanceState(outState)
    }
    
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Only a recreated fragment has a bundle; on a first start the presenter keeps its own
        // index.
        if (savedInstanceState != null) {
            val checkedId = savedInstanceState.getInt(CHECKED_ID_KEY)
            presenter.selectedAddressIndex = checkedId
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is loaded and the internal error snackbar is shown, and its
        // action leaves the screen.
        arguments?.let { bundle ->
            val usageId = bundle.getString(CERTIFICATE_USAGE_ID, "")
            val freeText = bundle.getString(USAGE_FREE_TEXT, "")
            presenter.loadData(usageId, freeText)
        } ?: displayMessage(Message.Id(CertificatesR.string.internal_error))
    }

    override fun showAddressOptions(addressOptions: List<String>) {
        // Both the list and the views are cleared, so a second call replaces the options instead
        // of adding to them: ["A","B"] followed by ["C"] leaves one button with id 0 and text "C".
        this.addressOptions.clear()
        this.addressOptions.addAll(addressOptions)
        binding.addressGroup.removeAllViews()
        for (i in addressOptions.indices) {
            val inflatedRadio = MaterialRadioButton(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                text = addressOptions[i]

                // The position is the view id, so ids are 0, 1, 2 for three options;
                // onAddressSelected, setSelectedAddressIndex and getCheckedAddress all rely on
                // this.
                id = i
                // getDimension already returns pixels, so the size is applied in pixel units
                // rather than scaled again.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(CertificatesR.dimen.body_1_text_size)
                )
                typeface = ResourcesCompat.getFont(this.context,
                    CertificatesR.font.aok_regular)
            }
            binding.addressGroup.addView(inflatedRadio)
        }
    }

    override fun showWelrenia(welrenia: Welrenia, alternativeCountry: String) {
        val nameLineText = welrenia.street + " " + welrenia.houseNumber
        val cityLineText = welrenia.postCode + " " + welrenia.city
        binding.nameLine.setText(nameLineText)
        binding.cityLine.setText(cityLineText)
        // A null or blank alias falls back to alternativeCountry.
        binding.countryInput.setText(
            if (welrenia.countryText.isNullOrBlank()) alternativeCountry else welrenia.countryText
        )
    }

    override fun setSelectedAddressIndex(addressId: Int) {
        // addressId is a list position, because it is used directly as a button id.
        binding.addressGroup.check(addressId)
    }

    override fun clearSelection() {
        binding.addressGroup.clearCheck()
    }

    override fun setAddressSectionVisible(visible: Boolean) {
        binding.optionsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAddressSelectionEnabled(visible: Boolean) {
        binding.freeTextCheckbox.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSubmitButton(enabled: Boolean, reason: ErrorNotice) {
        binding.continueButton.let { button ->
            button.isEnabled = enabled

            with(AccessibilityUtils) { button.setButtonDescription(reason) }
        }
    }

    override fun setUsageEnabled(addressSelected: Boolean) {
        // The continue label appears only when an address is selected and the checkbox is checked;
        // a selected address with the checkbox unchecked still shows the certificate request
        // label.
        val label = if (addressSelected && binding.freeTextCheckbox.isChecked) {
            CertificatesR.string.do_continue
        } else {
            CertificatesR.string.certificate_request
        }
        binding.continueButton.setText(label)
    }

    override fun getCheckedAddress(): String? {
        // NO_ID means no button is checked, so null is returned and the list is not indexed.
        return if (binding.addressGroup.checkedRadioButtonId != View.NO_ID) {
            addressOptions[binding.addressGroup.checkedRadioButtonId]
        } else {
            null
        }
    }

    override fun onViewReady() {
        binding.freeTextCheckbox.setOnCheckedChangeListener { _, isChecked ->
            dismissSnackbar()
            presenter.onUsageToggled(isChecked)
        }

        // clearSelection also reaches this listener, with View.NO_ID as the id.
        binding.addressGroup.setOnCheckedChangeListener { _, checkedId ->
            dismissSnackbar()
            presenter.onAddressSelected(checkedId)
        }

        // Debounced so a quick double tap does not submit twice.
        binding.continueButton.setDebouncedClickListener {
            dismissSnackbar()
            presenter.onSubmit()
        }
    }

    override fun displayMessage(message: Message) {
        // The snackbar stays open until the action is pressed, and pressing it leaves the
        // screen through the presenter.
        snackbar = view?.makeErrorSnackbar(
            message,
            Snackbar.LENGTH_INDEFINITE
        )
            ?.setAction(CertificatesR.string.confirm) {
                presenter.onBack()
            }
        snackbar?.show()
    }

    override fun showMessage(message: Message, lengthMs: Int) {
        // Here the action only closes the snackbar, whereas the action in displayMessage leaves
        // the screen.
        snackbar = view?.makeErrorSnackbar(
            message,
            Snackbar.LENGTH_INDEFINITE,
            lengthMs
        )
            ?.setAction(CertificatesR.string.confirm) {
                // Nothing to do
            }
        snackbar?.show()
    }

    override fun setLoading(sending: Boolean) {
        binding.continueButton.setLoading(sending, ProgressButton.ButtonType.SENDING)
    }

    /**
     * A fresh screen description is built on every read; the presenter is wrapped lazily so the
     * injected field is read only when the screen needs it.
     */
    override val screen: MvpFragmentScreen get() = MvpFragmentScreen(
        layoutId = CertificatesR.layout.fragment_certificate_membership_address,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(CertificatesR.string.certificates_membership),
        progress = Progress(75),
        toolbarState = ToolbarState.ToolbarSimple(),
        dialogState = DialogState.DialogConfirmQuestion(
            onConfirmed = { presenter.onBack() }
        ),
        showBottomNavigation = false
    )

    override fun onDestroyView() {
        // Dismissed before the view goes away, so no snackbar outlives the view it was shown on.
        dismissSnackbar()
        super.onDestroyView()
    }

    companion object {
        private const val CERTIFICATE_USAGE_ID = "CERTIFICATE_USAGE_ID"
        private const val USAGE_FREE_TEXT = "USAGE_FREE_TEXT"

        private const val CHECKED_ID_KEY = "CHECKED_ID"

        /**
         * A null freeText is stored as null, and getString with a default returns "" for it, so
         * loadData gets "" in that case.
         */
        fun newInstance(certificateUsageId: String, freeText: String?) =
            CertificateAddressFragment().apply {
                arguments = Bundle().apply {
                    putString(CERTIFICATE_USAGE_ID, certificateUsageId)
                    putString(USAGE_FREE_TEXT, freeText)
                }
            }
    }
}
