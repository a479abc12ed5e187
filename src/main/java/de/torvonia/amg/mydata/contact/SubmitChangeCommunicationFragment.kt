/*
 * Shows the old and the new contact value of a pending communication change for review, and
 * submits it. newInstance stores the changed Communication objects in the arguments; onStart hands
 * them to the presenter and onResume then asks it to reload, so the presenter already has the
 * changes when it redraws. The presenter calls back into showSummary and showPreviewText to fill
 * the fields, and into showMessage once the request succeeds. Confirming the success dialog, or
 * the close question, goes through presenter.closeView and ends in close, which finishes the
 * hosting activity.
 */
package de.torvonia.amg.mydata.contact

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.SuccessDialogFragment
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.changeable.DataChangeActivity
import de.torvonia.amg.mydata.changeable.UseCase
import de.torvonia.amg.mydata.databinding.FragmentSubmitChangeCommunicationBinding
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
internal class SubmitChangeCommunicationFragment : HiltSubmitChangeCommunicationDetailsFragment(),
    CommunicationChangePresenter.ContactView, SuccessDialogFragment.SuccessDialogListener {

  @Inject
  lateinit var presenter: CommunicationChangePresenter

  private val binding by viewBinding(FragmentSubmitChangeCommunicationBinding::bind)
  override fun getUiState(): FragmentView = screen

  /**
   * A new screen description is built on each access; pressing close first asks a confirmation
   * question, and only a confirmed answer reaches presenter.closeView.
   */
  override val screen: MvpFragmentScreen
    get() = MvpFragmentScreen(layoutId = R.layout.fragment_submit_change_communication,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.my_data_check_address_before_submit_header),
        progress = Progress(66),
        backButton = ToolbarState.ToolbarSimple(),
        closeButton = DialogState.DialogConfirmQuestion(
            onConfirmed = { presenter.closeView() },
        ))

  override fun onUnhandledItem(itemId: Int) {
    popBackStack()
  }

  override fun showSummary(communication: String) {
    binding.oldCommunication.setText(communication)
    val description = if (communication.isBlank()) {
      getString(R.string.no_old_data)
    } else {
      getString(R.string.old_contact) + ": $communication"
    }
    // setDescription is resolved inside the AccessibilityUtils scope.
    with(AccessibilityUtils) {
      binding.suggestionView.setDescription(description)
    }
  }

  override fun onStart() {
    super.onStart()
    arguments?.let {
      // A missing key still sends an empty list to the presenter, but without any arguments
      // updateChanges is not called at all.
      val changesParcel = it.getParcelableArrayList<Communication>(CHANGES_KEY) ?: ArrayList(emptyList())
      presenter.updateChanges(changesParcel.toList())
    }
  }

  override fun setLoading(loading: Boolean) {
    binding.submitButton.isEnabled = loading
  }

  override fun onResume() {
    super.onResume()
    // Runs after onStart, so the reload sees the changes passed in just before.
    presenter.reloadView()
  }

  override fun close() {
    // Only the HealthCardAddressChange use case sets RESULT_OK, with an empty intent; other use
    // cases finish without setting a result here.
    if ((activity as DataChangeActivity).useCase == UseCase.HealthCardAddressChange) {
      val intent = Intent()
      activity?.setResult(Activity.RESULT_OK, intent)
    }
    activity?.finish()
  }

  override fun onErrorsHandled() {
    popBackStack()
  }

  override fun onConfirm() {
    presenter.closeView()
  }

  override fun showPreviewText(communication: String) {
    binding.newCommunication.setText(communication)
    val description = if (communication.isBlank()) {
      getString(R.string.no_new_data)
    } else {
      getString(R.string.new_contact) + ": $communication"
    }
    with(AccessibilityUtils) {
      binding.userInputView.setDescription(description)
    }
  }

  override fun onViewReady() {
    binding.submitButton.setDebouncedClickListener { presenter.submitRequest() }
  }

  /**
   * Passing this as listener routes the dialog's confirmation to onConfirm, which closes the view.
   */
  override fun showMessage(message: Message) {
    SuccessDialogFragment.show(
        requireActivity(),
        message,
        this,
        headerMessage = Message.Id(R.string.change_success_header)
    )
  }

  companion object {
    private const val CHANGES_KEY = "CHANGES"

    fun newInstance(changes: List<Communication>): SubmitChangeCommunicationFragment {
      val fragment = SubmitChangeCommunicationFragment()

      // Stored under CHANGES_KEY so onStart can read it back with getParcelableArrayList.
      fragment.arguments = bundleOf(CHANGES_KEY to changes)

      return fragment
    }
  }
}
