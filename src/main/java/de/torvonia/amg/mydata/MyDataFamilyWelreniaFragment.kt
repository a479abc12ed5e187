/*
 * Lists family welrenia entries in a vertical RecyclerView. onViewCreated attaches the adapter and
 * the layout manager to the list once the view exists. Each onResume asks the presenter to
 * updateView, and the presenter hands data back through showFamilyInsurants. That method passes
 * the list straight to the adapter, so the adapter is the only holder of the shown entries in this
 * fragment.
 */
package de.torvonia.amg.mydata

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mydata.binding.FragmentMyDataFamilyWelreniaBinding
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setNestedScrolling
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import app.form.FamilyWelrenia
import javax.inject.Inject

@AndroidEntryPoint
class MyDataFamilyWelreniaFragment : Hilt_MyDataFamilyWelreniaFragment(),
    FamilyWelreniaPresenter.FamilyWelreniaView {

    private val binding by viewBinding(FragmentMyDataFamilyWelreniaBinding::bind)

    @Inject
    lateinit var presenter: FamilyWelreniaPresenter

    /**
     * Created on first use and kept as a fragment field, so a recreated view is given the same
     * adapter instance.
     */
    private val adapter by lazy { FamilyWelreniaAdapter() }

    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_my_data_family_welrenia,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.my_data_family_welrenia_section_header),
            backButton = ToolbarState.ToolbarSimple()
        )

    override fun getUiState(): FragmentView = screen

    override fun onViewReady() {
        binding.membersListView.setNestedScrolling()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the list is requested again each time
        // the screen comes back to the foreground.
        presenter.updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up here rather than in onViewReady, so the adapter is attached to each newly created
        // view.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.membersListView.adapter = adapter
        // Vertical and not reversed, so the first welrenia is at the top.
        binding.membersListView.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL,
            false)
    }

    /**
     * Replaces what the adapter shows with the given list; how the rows are redrawn depends on
     * setInsurants.
     */
    override fun showFamilyInsurants(familyWelrenia: List<FamilyWelrenia>) =
        adapter.setInsurants(familyWelrenia)

    companion object {
        // Takes no arguments, because the data is fetched through the presenter on resume.
        fun newInstance(): MyDataFamilyWelreniaFragment = MyDataFamilyWelreniaFragment()
    }
}
