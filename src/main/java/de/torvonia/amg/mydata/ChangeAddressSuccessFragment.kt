/*
 * Shows a confirmation screen after an address change, with the success text passed in as a
 * parcelable Message in the fragment arguments. newInstance stores the Message, and onViewCreated
 * reads it back, turns it into text with the context and passes it to the presenter. The presenter
 * then calls showSuccessMessage, which puts the text in the message view. A tap on submit makes
 * the presenter call showCloseConfirmation(false) on this view.
 */
package de.torvonia.amg.mydata

import android.os.Bundle
import android.view.View
import app.mydata.binding.FragmentChangeAdressSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.defaultProgress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class ChangeAddressSuccessFragment :
    Hilt_MyDataChangeSuccessFragment(),
    ChangeAddressSuccessPresenter.ChangeAddressSuccessView {
  private val binding by viewBinding(FragmentChangeAdressSuccessBinding::bind)

  @Inject lateinit var presenter: ChangeAddressSuccessPresenter

  /**
   * The getter builds a new MvpFragmentScreen on every access, and the presenter is wrapped in
   * lazy so the injected field is read only when the screen asks for it.
   */
  override val screen: MvpFragmentScreen
    get() = MvpFragmentScreen(
      R.layout.fragment_change_adress_success,
      presenter = lazy { asPresenter(presenter) },
      title = Message.Id(R.string.change_success_header),
      progress = defaultProgress,
      onHardwareBackPressed = HardwareBackAction.BackEnabled
    )

  override fun getUiState(): FragmentView = screen

  override fun showSuccessMessage(successMessage: CharSequence) {
    binding.messageText.text = successMessage
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // If the arguments or the key are missing, an empty text Message is used instead, so the
    // presenter is still called.
    val successMessage = arguments?.getParcelable<Message>(ARG_SUCCESS_MESSAGE) ?: Message.Text("")
    presenter.presentSuccessMessage(successMessage.get(requireContext()))
    setConfirmEnabled(true)
  }

  override fun onViewReady() {
    binding.submitButton.setDebouncedClickListener { presenter.onSubmitClicked() }
  }

  companion object {
    private const val ARG_SUCCESS_MESSAGE = "EXTRA_SUCCESS_MESSAGE"
    fun newInstance(successMessage: Message): ChangeAddressSuccessFragment =
      ChangeAddressSuccessFragment().apply {
        // The Message is kept in the arguments Bundle, so onViewCreated can read it again when the
        // fragment is recreated.
        arguments = Bundle().apply { putParcelable(ARG_SUCCESS_MESSAGE, successMessage) }
      }
  }
}
