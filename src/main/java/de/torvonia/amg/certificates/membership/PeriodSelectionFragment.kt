/*
 * Lets the user choose between the current and the past membership period and passes that choice
 * to the injected presenter. Every change in the period group sends getPeriod() to showPeriod, the
 * presenter answers through showPeriodState to enable or disable continue, and continue calls
 * navigateByPeriod. The info card's learn more button asks the presenter for the membership
 * number, which comes back through setMembershipNumber and is shown in an information dialog.
 * Listeners are attached in onViewReady, while onViewCreated only sets up accessibility and the
 * info card.
 */
package de.torvonia.amg.certificates.membership

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.certificates.R as CertificatesR
import de.torvonia.amg.certificates.databinding.FragmentCertificateMembershipPeriodSelectionBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
internal class PeriodSelectionFragment :
    MembershipPeriodSelectionFragmentBase(),
    MembershipCertificatePresenter.MembershipView {

    @Inject
    lateinit var presenter: MembershipCertificatePresenter

    private val binding by viewBinding(FragmentCertificateMembershipPeriodSelectionBinding::bind)

    override fun getUiState(): FragmentView = screen

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is refreshed again when the user comes back to this
        // step.
        presenter.showCertificateTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPeriodsList()
        initInfoCard()
    }

    private fun initPeriodsList() {
        with(AccessibilityUtils) {
            binding.periodsWrapper.setRoleDescription(CertificatesR.string.list)
        }
    }

    private fun initInfoCard() {
        binding.infoCard.let { card ->
            val description = getString(CertificatesR.string.certificates_membership_info_card_description)
            // Description and learn more text are joined into one label, so a screen reader reads
            // the whole card as a single button.
            val ariaLabel = "$description ${getString(CertificatesR.string.learn_more)}"
            card.container.contentDescription = ariaLabel

            with(AccessibilityUtils) {
                card.container.setRoleDescription(CertificatesR.string.button)
            }

            // With a screen reader the whole card forwards to the learn more button
            card.container.setDebouncedClickListener {
                // Without a screen reader, tapping the card container does nothing and only the
                // button itself reacts.
                if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
                    card.learnMoreButton.performClick()
                }
            }

            card.learnMoreDescription.setText(description)
            card.learnMoreButton.setDebouncedClickListener {
                presenter.updateMembershipNumber()
            }
        }
    }

    /**
     * Current is checked first; if neither button is checked, for example before any choice, NONE
     * is returned.
     */
    override fun getPeriod(): MembershipCertificatePresenter.MembershipPeriod =
        if (binding.currentPeriod.isChecked) {
            MembershipCertificatePresenter.MembershipPeriod.CURRENT
        } else if (binding.pastPeriod.isChecked) {
            MembershipCertificatePresenter.MembershipPeriod.PAST
        } else {
            MembershipCertificatePresenter.MembershipPeriod.NONE
        }

    override fun showPeriodState(enabled: Boolean, reason: ErrorNotice) {
        binding.continueButton.let { button ->
            button.isEnabled = enabled
            with(AccessibilityUtils) { button.setButtonDescription(reason) }
        }
    }

    override fun setMembershipNumber(description: String) {
        InformationDialogFragment.show(
            activity = requireActivity(),
            text = description
        )
    }

    override fun onViewReady() {
        // The listener ignores the ids it is given and reads both buttons again through getPeriod.
        binding.periods.setOnCheckedChangeListener { _, _ ->
            presenter.showPeriod(getPeriod())
        }

        binding.continueButton.setDebouncedClickListener {
            presenter.navigateByPeriod()
        }
    }

    /**
     * The confirm dialog goes to the overview, and progress 33 marks an earlier step than the
     * address screen's 75.
     */
    override val screen: MvpFragmentScreen get() = MvpFragmentScreen(
        layoutId = CertificatesR.layout.fragment_certificate_membership_period_selection,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(CertificatesR.string.certificates_membership),
        progress = Progress(33),
        dialogState = DialogState.DialogConfirmQuestion(
            onConfirmed = { presenter.showOverview() }
        ),
        showBottomNavigation = false
    )

    override fun setFlagVisible(visible: Boolean) {
        // Shows or hides the whole info card, including the learn more button.
        binding.infoCard.container.setVisible(visible)
    }

    override fun onDestroyView() {
        dismissSnackbar()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): PeriodSelectionFragment {
            return PeriodSelectionFragment()
        }
    }
}
