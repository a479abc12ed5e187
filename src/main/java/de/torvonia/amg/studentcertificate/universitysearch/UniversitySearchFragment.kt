/*
 * Shows a searchable list of universities. Text typed into the search input is debounced and
 * passed to the view model, and the view model's state stream then drives the list contents and
 * the progress and loading indicators. Taps on a list entry or on the input call back into the
 * same view model. A retry dialog either reruns the search or goes back. The view model is set up
 * lazily on first use, and the binding is only read once the view exists.
 */
package de.torvonia.amg.studentcertificate.universitysearch

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.studentcertificate.R
import de.torvonia.amg.studentcertificate.viewmodel.UniversitySelectionViewModel
import app.ui.binding3.UniversitySearchBinding
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import java.util.concurrent.TimeUnit

class UniversitySearchFragment : MvvmFragment(), RepeatDialogFragment.Listener {

    companion object {
        /**
         * Quiet period for the search input: keystrokes less than 300 ms apart collapse into one
         * search on the last text.
         */
        private const val DEBOUNCE_MILLIS = 300L

        fun newInstance(): UniversitySearchFragment = UniversitySearchFragment()
    }

    private val binding by viewBinding(UniversitySearchBinding::bind)

    // Resolved from the hosting activity's ViewModelStore and attached to this fragment
    @OptIn(KoinInternalApi::class)
    private val viewModel: UniversitySelectionViewModel by lazy {
        // The first access binds the model to this fragment and calls initialize before returning
        // it, so both happen once per fragment instance, triggered by whichever call first touches
        // viewModel.
        val scope = getKoinScope()
        val model = resolveViewModel(
            UniversitySelectionViewModel::class,
            requireActivity().viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        )
        bindViewModel(model)
        model.initialize()
        model
    }
    /**
     * Holds the search-input subscription for the current view; cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    private val adapter = UniversitySearchAdapter(::handleItemClicked, ::handleInputClicked)

    private val schedulerProvider: SchedulerProvider by lazy {
        get()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable, so the subscription added again
        // when a new view becomes ready is not dropped at once.
        disposables.clear()
    }

    override fun onCancel(requestCode: Int) {
        // Only the university search retry dialog is handled here; cancelling it leaves the screen
        // through the view model's back handling.
        if (requestCode == DialogIds.CODE_UNIVERSITY_SEARCH_RETRY) {
            viewModel.onBackPressed()
        }
    }

    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_university_search,
        title = Message.Id(R.string.student_certificate_title),
        toolbarState = ToolbarState.ToolbarSimple(),
        dialogState = DialogState.DialogQuestion()
    )

    override fun onTopFragmentReached() {
        binding.root.requestFocus()
    }

    override fun onRepeat(requestCode: Int) {
        if (requestCode == DialogIds.CODE_UNIVERSITY_SEARCH_RETRY) {
            // Repeating the retry dialog reruns the search through the no-argument overload.
            viewModel.searchUniversities()
        }
    }

    override fun onViewReady() {
        // Observed with the view lifecycle owner so rendering stops when the view is destroyed and
        // restarts with a recreated view.
        viewModel.universitySearchState.observeNonNull(viewLifecycleOwner) { renderState(it) }
        setupRecyclerView()
        setupSearchInput()
    }

    private fun setupRecyclerView() {
        binding.searchList.apply {
            setHasFixedSize(true)
            adapter = this@UniversitySearchFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    private fun setupSearchInput() {
        // textChanges also emits the current text on subscribe, so a search for the existing input
        // runs once the 300 ms window passes; distinctUntilChanged then skips text equal to the
        // last searched value.
        binding.searchInput.textChanges()
            .map { it.toString() }
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(schedulerProvider.main())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onNext = { viewModel.searchUniversities(it) }
            )
            .addTo(disposables)
    }

    private fun handleInputClicked() {
        viewModel.loadInitialData()
    }

    private fun handleItemClicked(selectedUniversity: University) {
        viewModel.onUniversitySelected(selectedUniversity)
    }

    private fun renderState(state: UniversitySearchState) {
        // The count is taken before setItems so the list jumps to the top only when the size
        // changes: going from 12 results to 4 scrolls, while 5 to 5 keeps the position.
        val oldItemCount = adapter.itemCount
        adapter.setItems(state.resultList)

        if (oldItemCount != adapter.itemCount) {
            binding.searchList.scrollToPosition(0)
        }

        binding.searchProgress.setVisible(state.isSearching)
        binding.loadingIndicator.root.setVisible(state.isLoading)
        // The search input and list are hidden while the full loading indicator is shown.
        binding.searchGroup.setVisible(!state.isLoading)
    }
}
