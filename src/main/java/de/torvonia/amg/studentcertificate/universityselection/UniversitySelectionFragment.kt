/*
 * Screen for reviewing the chosen universities, removing or adding entries and submitting the
 * selection. The view model lives in the activity's ViewModelStore. The fragment binds to it and
 * initializes it the first time it is accessed. Every UniversitySelectionState it emits is passed
 * to render while the view lifecycle is active. Clicks are only forwarded to view-model calls;
 * list, button, accessibility text and progress all follow from the latest state.
 */
package de.torvonia.amg.studentcertificate.universityselection

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.studentcertificate.R
import app.ui.binding3.UniversitySelectionBinding
import de.torvonia.amg.studentcertificate.viewmodel.UniversitySelectionViewModel
import de.torvonia.common.core.android.Message
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class UniversitySelectionFragment : MvvmFragment() {
  // View model shared with the hosting activity
  @OptIn(KoinInternalApi::class)
  private val viewModel: UniversitySelectionViewModel by lazy {
    val scope = getKoinScope()
    val viewModelStore = requireActivity().viewModelStore
    resolveViewModel(
      UniversitySelectionViewModel::class,
      viewModelStore,
      key = null,
      extras = defaultViewModelCreationExtras,
      qualifier = null,
      scope = scope,
      parameters = null,
    ).also { createdViewModel ->
      bindViewModel(createdViewModel)
      // This runs once per fragment instance, so a recreated fragment re-binds and re-initializes
      // the same activity-scoped view model.
      createdViewModel.initialize()
    }
  }
  /**
   * The adapter is created with the fragment, not with the view, and onViewReady attaches it to
   * each new RecyclerView.
   */
  private val universityAdapter: UniversityListAdapter =
    UniversityListAdapter(::handleRemoveClicked)

  private val binding: UniversitySelectionBinding by viewBinding(UniversitySelectionBinding::bind)

  /**
   * Progress starts at 33, and render raises it to 66 once a university is selected.
   * DialogQuestion is the dialog kind this screen declares.
   */
  override fun getUiState(): FragmentScreen {
    return FragmentScreen(
      R.layout.fragment_university_selection,
      title = Message.Id(R.string.student_certificate_title),
      progress = Progress(33),
      dialogState = DialogState.DialogQuestion(),
    )
  }

  /**
   * The clicked position is handed to the view model first, and only then is the delete
   * confirmation requested.
   */
  private fun handleRemoveClicked(position: Int) {
    viewModel.requestRemoval(position)
    viewModel.deleteUniversityConfirm()
  }

  private fun render(state: UniversitySelectionState) {

    // The state holds a MutableList, so a copy is submitted. ListAdapter ignores a resubmitted
    // identical list instance, so without the copy in-place changes would never be diffed.
    universityAdapter.submitList(state.universityList.toList())
    binding.addNewLayout.setVisible(state.canAddUniversity)
    binding.submitUniversity.setLoading(state.showButtonProgress, ProgressButton.ButtonType.LOADING)

    // Submitting needs at least one university, a connection and no request already in progress.
    binding.submitUniversity.isEnabled =
      state.universityList.isNotEmpty() && state.isOnline &&
        !state.showButtonProgress

    binding.infoCard.container.setVisible(state.isInfoCardVisible)

    // The branches are checked in order, so being offline outweighs an empty list. For example,
    // offline with no university gets only the no-connection suffix. The else case covers a
    // non-empty, online list while the button shows progress.
    val contentDescription = when {
      binding.submitUniversity.isEnabled ->
        getString(R.string.university_selection_request)
      !state.isOnline ->
        "${getString(R.string.university_selection_request)} ${
          getString(
            R.string.university_accessibility_no_connection_suffix,
          )
        }"
      state.universityList.isEmpty() ->
        "${getString(R.string.university_selection_request)} ${
          getString(
            R.string.university_accessibility_university_not_selected_suffix,
          )
        }"

      else -> getString(R.string.university_selection_request)
    }
    binding.submitUniversity.contentDescription = contentDescription

    // The snackbar appears only when offline with at least one university selected.
    setSnackbarVisible(state.shouldShowAddPrompt)

    // The 33/66 steps match the initial progress declared in getUiState.
    val progress = if (state.universityList.isNotEmpty()) 66 else 33
    onEvent(FragmentEvent.ShowProgressIndicator(Progress(progress)))
  }

  override fun onTopFragmentReached() {
    viewModel.resetSearchQuery()
  }

  override fun onViewReady() {
    setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.background_color_white_background))

    viewModel.universitySelectionState.observeNonNull(viewLifecycleOwner, ::render)

    binding.universityList.apply {
      // Without an item animator, list updates appear at once without change animations.
      itemAnimator = null
      adapter = universityAdapter
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    binding.infoCard.container.contentDescription =
      "${getString(R.string.university_selection_info_card_description)} ${getString(R.string.learn_more)}"
    with(AccessibilityUtils) {
      binding.infoCard.container.setRoleDescription(R.string.button)
    }
    // The card itself does nothing for touch users. With a screen reader on, it acts as one focus
    // target and forwards the tap to Learn More.
    binding.infoCard.container.setDebouncedClickListener {
      if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
        binding.infoCard.learnMoreButton.performClick() // Trigger Learn More button if screen reader is active
      }
    }

    binding.infoCard.learnMoreDescription.text =
      getString(R.string.university_selection_info_card_description)
    binding.infoCard.learnMoreButton.setDebouncedClickListener {
      viewModel.showCertificateInfo()
    }

    binding.addNewLayout.setDebouncedClickListener {
      viewModel.clearSearch()
    }

    binding.submitUniversity.setDebouncedClickListener {
      viewModel.onSaveClicked()
    }
  }

  companion object {
    fun create(): UniversitySelectionFragment = UniversitySelectionFragment()
  }
}
