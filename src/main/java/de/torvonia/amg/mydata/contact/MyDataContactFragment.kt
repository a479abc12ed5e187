/*
 * Shows and edits the insured person's contact entries, leaving the logic to an injected
 * ContactPresenter and the data to a ContactCache taken from Koin. When the view is created, the
 * fragment picks a view mode from its START_FOR_EDIT_MODE_EXTRA argument and hands it to the
 * presenter. The presenter then drives the screen through the ContactView callbacks, such as
 * showContent, setLoading and showCommunications. The cache is written to the saved-state bundle
 * and read back into the cache on restore. Dialog results are passed on to the presenter's load,
 * save, close and change actions.
 */
package de.torvonia.amg.mydata.contact

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form.MyDataMessage
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.dialogs.DialogRequestCodes
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.join
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.mydata.MyDataMessageAdapter
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.changeable.DataChangeActivity
import de.torvonia.amg.mydata.changeable.UseCase
import de.torvonia.amg.mydata.changeable.ViewMode
import app.mydata.binding.FragmentMyDataContactBinding
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

/**
 * View for editing the communication/contact data of the insured person.
 */
@AndroidEntryPoint
class MyDataContactFragment : HiltMyDataContactFragment(),
  ContactPresenter.ContactView,
  RepeatDialogFragment.Listener,
  SingleSelectionDialog.SelectionCallback,
  InformationDialogFragment.SubmitListener {

  @Inject
  lateinit var presenter: ContactPresenter
  /**
   * Resolved lazily from Koin on first access; state saving, restoring and the close confirmation
   * all use this one instance.
   */
  val store: ContactCache by KoinJavaComponent.inject(ContactCache::class.java)
  private val binding: FragmentMyDataContactBinding by viewBinding(FragmentMyDataContactBinding::bind)

  /**
   * Read from the arguments on every access; it is false when there are no arguments or no key,
   * which is also newInstance's default.
   */
  private val isStartForEditMode: Boolean
    get() = arguments?.getBoolean("START_FOR_EDIT_MODE_EXTRA", false) ?: false

  /**
   * Kept so focusFirstInvalidField can refresh the list; it stays null if showContent only ever
   * took the empty read-mode branch, and then that call does nothing.
   */
  private var adapter: CommunicationTypeAdapter? = null

  override fun onResume() {
    super.onResume()
    presenter.onViewResumed()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The copies are needed because the Bundle API takes an ArrayList for parcelables and a
    // Serializable for the map, which HashMap is.
    outState.putParcelableArrayList(INITIAL_VALUES_KEY, ArrayList(store.initialCommunications))
    outState.putParcelableArrayList(CURRENT_VALUES_KEY, ArrayList(store.currentCommunications))
    outState.putSerializable(ERRORS_KEY, HashMap<Int, Message>(store.messages))
    super.onSaveInstanceState(outState)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    // Restore the values and errors kept in onSaveInstanceState.
    savedInstanceState?.run {
      // A missing list becomes empty, and both lists go into the cache together in one initialize
      // call.
      val initialValues = getParcelableArrayList<Communication>(INITIAL_VALUES_KEY) ?: emptyList()
      val currentValues = getParcelableArrayList<Communication>(CURRENT_VALUES_KEY) ?: emptyList()
      store.initialize(initialValues, currentValues)
      // Unchecked cast; if the entry is absent or not a MutableMap, the messages are reset to an
      // empty map. With no saved state this block is skipped, so the cache keeps what it already
      // holds.
      val messages = getSerializable(ERRORS_KEY) as? MutableMap<Int, Message>
      store.messages = messages ?: mutableMapOf()
    }
    super.onViewStateRestored(savedInstanceState)
  }

  /**
   * Only the two contact retry codes act, load before save; any other request code is ignored.
   */
  override fun onRepeat(requestCode: Int) {
    if (requestCode == DialogIds.CODE_CONTACT_LOAD_RETRY) {
      presenter.loadAction()
    } else {
      if (requestCode == DialogIds.CODE_CONTACT_SAVE_RETRY) {
        presenter.saveAction()
      }
    }
  }

  /**
   * An unhandled selection item and a cancelled repeat dialog both close the screen through the
   * presenter.
   */
  override fun onUnhandledItem(itemId: Int) {
    presenter.closeAction()
  }

  override fun onCancel(requestCode: Int) {
    presenter.closeAction()
  }

  override fun onSubmit(link: String?, callbackId: Int) {
    // Links from other dialogs are ignored. Only request code REQUEST_CODE_ONLINE_PORTAL reaches the presenter.
    if (callbackId == DialogRequestCodes.REQUEST_CODE_ONLINE_PORTAL) {
      presenter.onTextChanged(link)
    }
  }

  /**
   * Forwards the picked value together with its list position.
   */
  override fun onValueSelected(value: Parcelable, position: Int) {
    presenter.onCountryChanged(value, position)
  }

  /**
   * Enables or disables the continue button and appends the message
   * to its content description.
   */
  override fun setContinueButtonEnabled(enabled: Boolean, message: Message?) {
    binding.continueButton.run {
      isEnabled = enabled
      // The message, if any, is resolved with the button's context before it is joined to the
      // label.
      contentDescription = getString(R.string.do_continue).join(
        " - ",
        message?.get(context)
      )
    }
  }

  /**
   * Show the view with the list of current contacts:
   * set the layout manager & Set the initial values
   * for the [CommunicationTypeAdapter].
   */
  override fun showContent(
    communicationStore: ContactCache,
    viewMode: ViewMode,
    insuranceConfig: InsuranceConfig?
  ) {
    // Only read mode with a null or empty list shows the placeholder text; in edit mode the list
    // is shown even when it has no entries.
    if (communicationStore.currentCommunications.isNullOrEmpty() && viewMode == ViewMode.ReadMode) {
      binding.contactBgText.setVisible()
      binding.communicationTypesList.hide()
    } else {
      binding.contactBgText.hide()
      binding.communicationTypesList.setVisible()
      binding.communicationTypesList.run {
        // Each call builds a new layout manager and adapter, and also stores the adapter in the
        // field.
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = CommunicationTypeAdapter(
          store = communicationStore,
          viewMode = viewMode,
          insuranceConfig = insuranceConfig
        ).also { this@MyDataContactFragment.adapter = it }
      }
    }
  }

  override fun showCountryPicker() {
    // Opens DataChangeActivity for the ContactChange use case instead of an in-fragment dialog.
    DataChangeActivity.LAUNCHER.launchFromContext(requireContext(), UseCase.ContactChange)
  }

  override fun onViewReady() {
    binding.scrollView.setVisible()
    binding.continueButton.setDebouncedClickListener { presenter.onConfirm() }
  }

  override fun showCreateHint() {
    binding.continueButton.setVisible()
  }

  /**
   * Rebinds every row of the current adapter; nothing here scrolls or requests focus itself.
   */
  @SuppressLint("NotifyDataSetChanged")
  override fun focusFirstInvalidField() {
    adapter?.notifyDataSetChanged()
  }

  override fun showCommunications(currentCommunications: List<Communication>) {
    // Replaces fragment_container in the activity's fragment manager and adds it to the back
    // stack, so Back returns to this screen.
    requireActivity().supportFragmentManager.commitTransaction {
      withSlideAnimation()
      replace(
        R.id.fragment_container,
        SubmitChangeCommunicationFragment.newInstance(currentCommunications)
      )
      addToBackStack(null)
    }
  }

  override fun setLoading(loading: Boolean) {
    if (loading) {
      showMessageRes(R.string.my_data_loading_welrenia_progress)
    } else {
      hideMessage()
    }
  }

  /**
   * Built anew on each access. In edit mode it has progress 33, an empty toolbar and no menu, and
   * its close button asks for confirmation, then clears the cached messages before closing. In
   * read mode it has a simple back button, an edit item that opens the country list and no close
   * dialog.
   */
  override val screen: MvpFragmentScreen get() = MvpFragmentScreen(
    layoutId = R.layout.fragment_my_data_contact,
    presenter = lazy { asPresenter(presenter) },
    progress = if (isStartForEditMode) Progress(33) else null,
    backButton = if (isStartForEditMode) ToolbarState.ToolbarEmpty else ToolbarState.ToolbarSimple(),
    editButton = if (isStartForEditMode) MenuState.MenuHidden else MenuState.MenuItem2(onClick = {
      presenter.openCountryList()
    }),
    closeButton = if (isStartForEditMode) {
      DialogState.DialogConfirmQuestion(
        onConfirmed = {
          store.messages.clear()
          presenter.closeView()
        }
      )
    } else DialogState.DialogClosed,
    title = Message.Id(
      if (isStartForEditMode) R.string.my_data_contact_section_header_change
      else R.string.my_data_contact_section_header
    )
  )

  override fun clearDialogs() {
    // The qualified super picks the base fragment's implementation; Kotlin requires this when more
    // than one supertype provides the member.
    super<HiltMyDataContactFragment>.clearDialogs()
  }

  override fun close() {
    // Finishes the whole hosting activity, not just this fragment.
    activity?.finish()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on every view creation, so a recreated view tells the presenter its mode again.
    val viewMode = if (isStartForEditMode) ViewMode.EditMode else ViewMode.ReadMode
    presenter.switchViewMode(viewMode)
  }

  override fun showPendingItems(statusMessageList: List<MyDataMessage>) {
    // Each call replaces the layout manager and builds a new adapter from the given list.
    binding.statusMessageList.run {
      layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
      adapter = MyDataMessageAdapter(statusMessageList)
    }
  }

  companion object {

    private const val INITIAL_VALUES_KEY = "INITIAL_VALUES"
    private const val CURRENT_VALUES_KEY = "CURRENT_VALUES"
    private const val ERRORS_KEY = "ERRORS"

    /**
     * Without an argument the fragment starts in read mode.
     */
    fun newInstance(startForEditMode: Boolean = false) = MyDataContactFragment().apply {
      arguments = Bundle().apply { putBoolean("START_FOR_EDIT_MODE_EXTRA", startForEditMode) }
    }
  }
}
