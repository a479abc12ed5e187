/*
 * Shows the success screen at the end of a certificates flow. newInstance stores the message and
 * header text as arguments, onViewCreated passes them to the presenter, and the presenter sends
 * the message back through showSuccessMessage and posts a title event. The submit button calls
 * presenter.onSubmit. Dismissing the feedback dialog calls closeFlow, which calls close here to
 * remove the fragment and then opens the overview. A hardware back press finishes the whole
 * activity.
 */
package de.torvonia.amg.certificates

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.defaultProgress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.certificates.databinding.FragmentCertificatesSuccessBinding
import de.torvonia.amg.feedback.dialog.FeedbackDialogListener
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class CertificatesSuccessFragment :
  CertificatesSuccessFragmentBase(), CertificatesSuccessPresenter.CertificatesSuccessView,
  FeedbackDialogListener {
  companion object {
    private const val SUCCESS_MESSAGE_KEY = "EXTRA_SUCCESS_MESSAGE"
    private const val HEADER_TEXT_KEY = "EXTRA_HEADER_TEXT"
    /**
     * The strings go into the arguments bundle so they are kept when the system recreates the
     * fragment.
     */
    fun newInstance(successMessage: String, headerText: String) =
      CertificatesSuccessFragment().apply {
        arguments = Bundle().apply {
          putString(SUCCESS_MESSAGE_KEY, successMessage)
          putString(HEADER_TEXT_KEY, headerText)
        }
      }
  }

  /**
   * Hilt fills this when the fragment attaches, before onViewCreated uses it.
   */
  @Inject
  lateinit var presenter: CertificatesSuccessPresenter

  override val screen: MvpFragmentScreen
    get() {
    // The presenter is wrapped in lazy, so asPresenter runs only when the base class first reads
    // it.
    return MvpFragmentScreen(
      layoutId = R.layout.fragment_certificates_success,
      presenter = lazy { asPresenter(presenter) },
      title = Message.Text(arguments?.getString(HEADER_TEXT_KEY).toString()),
      progress = defaultProgress,
      onHardwareBackPressed = HardwareBackAction.CustomBackAction {
        // Back closes the hosting activity instead of just popping this fragment.
        requireActivity().finish()
        true
      },
      toolbarState = ToolbarState.ToolbarBasic()
    )
  }

  private val binding by viewBinding(FragmentCertificatesSuccessBinding::bind)

  override fun showSuccessMessage(successMessage: String) {
    binding.message.text = successMessage
    // Screen readers announce the thanks text and the message together as one phrase.
    binding.messageCombined.contentDescription =
      getString(R.string.success_dialog_thanks) + " " + successMessage
  }

  override fun close() {
    removeFragment()
  }

  override fun onFeedbackDialogDismissed() {
    presenter.closeFlow()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // orEmpty turns missing arguments into empty strings, so the presenter never gets null.
    presenter.showSuccess(
      successMessage = arguments?.getString(SUCCESS_MESSAGE_KEY, "").orEmpty(),
      headerText = arguments?.getString(HEADER_TEXT_KEY, "").orEmpty()
    )
  }

  override fun onViewReady() {
    // Each onSubmit call raises the router's feedbackSuccessCounter, then opens feedback or closes
    // the flow.
    binding.submitButton.setDebouncedClickListener { presenter.onSubmit() }
  }
}
