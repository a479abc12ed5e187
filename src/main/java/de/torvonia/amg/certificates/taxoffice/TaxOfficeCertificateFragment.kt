/*
 * Hosts the tax office certificate screen and implements the presenter's View. onViewCreated binds
 * the info card and asks the presenter to load, and the presenter then pushes the title, years,
 * loading state and button state back through the View methods. Years become radio buttons whose
 * ids are their list indexes, so the checked id maps straight back to the year string. Results and
 * errors both appear as indefinite snackbars kept in snackbar, which is dismissed on a new
 * request, a selection change or view destruction.
 */
package de.torvonia.amg.certificates.taxoffice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.certificates.R
import de.torvonia.amg.certificates.databinding.FragmentCertificateTaxOfficeBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
class TaxOfficeCertificateFragment :
    TaxOfficeCertificateFragmentBase(),
    CertificatePresenter.View {
  companion object {
    const val RADIO_TEXT_SIZE = 17f

    fun newInstance(): TaxOfficeCertificateFragment {
      return TaxOfficeCertificateFragment()
    }
  }

  /**
   * Bound to the fragment_certificate_tax_office layout named in screen, so it is valid only
   * between view creation and destruction.
   */
  private val binding by viewBinding(FragmentCertificateTaxOfficeBinding::bind)

  @Inject
  lateinit var presenter: CertificatePresenter

  /**
   * Mirrors the strings last passed to showYears, indexed the same way as the radio button ids.
   */
  private val years = mutableListOf<String>()

  override fun getUiState(): FragmentView {
    return screen
  }

  /**
   * A new MvpFragmentScreen is built on each access. The presenter is wrapped lazily, so the
   * injected field is read only when the screen asks for it, and confirming the dialog calls the
   * presenter's showOverview.
   */
  override val screen: MvpFragmentScreen
    get() {
    return MvpFragmentScreen(
        layoutId = R.layout.fragment_certificate_tax_office,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.certificates_tax_office),
        progress = Progress(50),
        dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { presenter.showOverview() }),
        showBottomNavigation = false,
    )
  }

  private fun bindInfoCard() {
    with(binding.infoCard) {
      // The container reads the info text and the "learn more" label as one description for screen
      // readers.
      container.contentDescription = (getString(R.string.certificates_tax_office_info_card_description)
          + " " + getString(R.string.learn_more))
      with(AccessibilityUtils) { container.setDescriptionWithState(R.string.button) }
      container.setDebouncedClickListener {
        // A tap on the container opens the description only when a screen reader is active.
        // Otherwise only learnMoreButton reacts.
        if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
          learnMoreButton.performClick()
        }
      }
      learnMoreDescription.text = getString(R.string.certificates_tax_office_info_card_description)
      learnMoreButton.setDebouncedClickListener { presenter.showDescription() }
    }
  }

  override fun onDestroyView() {
    // The snackbar is dismissed before the view goes away, so it does not outlive the layout it
    // was anchored to.
    dismissSnackbar()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindInfoCard()
    // bindInfoCard must run first, because loading calls setInfoCardVisible on the same card.
    presenter.loadCertificate()
  }

  override fun showMessage(message: Message, anchorId: Int) {
    snackbar =
        view?.makeErrorSnackbar(message, Snackbar.LENGTH_INDEFINITE, anchorId)
            ?.setAction(R.string.confirm, {})
    snackbar?.show()
  }

  override fun showErrorMessage(message: Message) {
    snackbar =
        view?.makeErrorSnackbar(message, Snackbar.LENGTH_INDEFINITE)
            ?.setAction(R.string.confirm, { presenter.navigateToTaxOffice() })
    snackbar?.show()
  }

  override fun showDescriptionDialog(description: String) {
    InformationDialogFragment.show(
        activity = requireActivity(),
        text = description,
    )
  }

  override fun setLoading(loading: Boolean) {
    binding.certificateRequestButton.setLoading(loading, ProgressButton.ButtonType.SENDING)
  }

  override fun setInfoCardVisible(visible: Boolean) {
    binding.infoCard.container.setVisible(visible)
  }

  override fun setRequestButtonEnabled(enabled: Boolean, reason: ErrorNotice) {
    binding.certificateRequestButton.apply {
      isEnabled = enabled
      // Uses the reason chosen by the presenter for the button's accessibility description,
      // whether or not it is enabled.
      with(AccessibilityUtils) { setButtonDescription(reason) }
    }
  }

  override fun getSelectedYear(): String? {
    val selectedButtonId = binding.taxOfficeYearsRadioGroup.checkedRadioButtonId
    // Works only because showYears gives each button its index as id. RadioGroup reports -1 when
    // nothing is checked, which maps to null.
    return if (selectedButtonId != -1) years[selectedButtonId] else null
  }

  override fun showYears(years: List<String>) {
    this.years.clear()
    this.years.addAll(years)

    // Old buttons are removed first, so repeated calls replace the choices instead of appending.
    // Any previous selection is lost with them.
    binding.taxOfficeYearsRadioGroup.removeAllViews()
    years.indices.forEach { index ->
      val button =
          MaterialRadioButton(requireContext()).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = years[index]
            // The id doubles as the index into years and is read back by getSelectedYear. Changing
            // this scheme breaks that lookup.
            id = index
            textSize = RADIO_TEXT_SIZE
          }
      binding.taxOfficeYearsRadioGroup.addView(button)
    }
  }

  override fun onViewReady() {
    binding.certificateRequestButton.setDebouncedClickListener {
      // The snackbar from an earlier attempt is cleared before a new request starts.
      dismissSnackbar()
      presenter.onRequestClicked()
    }
    with(AccessibilityUtils) { binding.taxOfficeHeadline.setDescriptionWithState(R.string.headline) }

    binding.taxOfficeYearsRadioGroup.setOnCheckedChangeListener({ _, _ ->
      dismissSnackbar()
      // Every selection change re-runs the presenter's button check, because enabling depends on a
      // year being checked.
      presenter.disableRequestButton()
    })
  }
}
