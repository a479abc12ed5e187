/*
 * Shows the user's bank connections and status messages, driven by BankConnectionsPresenter
 * through the view callbacks. On a normal start, onViewCreated creates the list adapter in
 * setupList, and onStart asks the presenter to refresh. The presenter then calls back into
 * showLoading, showBankConnectionList, showSubtitle and showBankDataItems. Button clicks and the
 * retry dialog's cancel and repeat actions are forwarded to the presenter.
 */
package de.torvonia.amg.mydata

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import banking.BankConnection
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import app.mydata.binding.FragmentMyDataBankConnectionBinding
import de.torvonia.common.core.android.Message
import app.form.MyDataMessage
import javax.inject.Inject

@AndroidEntryPoint
class BankConnectionFragment :
    Hilt_MyDataBankConnectionFragment(),
    BankConnectionsPresenter.BankConnectionsView,
    RepeatDialogFragment.Listener {
    companion object {
        fun newInstance() = BankConnectionFragment()
    }

    private val binding: FragmentMyDataBankConnectionBinding by viewBinding(
        FragmentMyDataBankConnectionBinding::bind,
    )

    @Inject
    lateinit var presenter: BankConnectionsPresenter

    /**
     * Stays null until setupList runs in onViewCreated; a connection list delivered before then is
     * dropped by the safe call in showBankConnectionList.
     */
    private var adapter: BankConnectionAdapter? = null

    /**
     * A new screen descriptor is built on each access; the presenter is wrapped lazily, so the
     * injected field is read only when the descriptor's presenter is first used.
     */
    override val screen: MvpFragmentScreen get() {
        return MvpFragmentScreen(
            layoutId = R.layout.fragment_my_data_bank_connection,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(
                R.string.my_data_bank_connection_section_header,
            ),
            backButton = ToolbarState.ToolbarSimple(),
        )
    }

    /**
     * The info text is hidden first, so a later showSubtitle call shows it again. A null list
     * leaves the cards already shown unchanged.
     */
    override fun showBankConnectionList(list: List<BankConnection>?) {
        hideInfoText()
        list?.let { adapter?.setBankConnections(it) }
    }

    private fun hideInfoText() {
        binding.noConnectionInfoText.visibility = View.GONE
    }

    override fun showSubtitle(infoText: String) {
        with(binding) {
            noConnectionInfoText.visibility = View.VISIBLE
            noConnectionInfoText.text = infoText
        }
    }

    private fun setupList() {
        with(binding) {
            adapter = BankConnectionAdapter()
            bankConnectionList.adapter = adapter
            bankConnectionList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Each call installs a new adapter, so earlier messages are replaced, not merged.
     */
    override fun showBankDataItems(statusMessageList: List<MyDataMessage>) {
        with(binding) {
            statusMessageRecyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            statusMessageRecyclerView.adapter = MyDataMessageAdapter(statusMessageList)
        }
    }

    override fun onViewReady() {
        with(binding) {
            bankConnectionList.setVisible()
            // Opening the change flow is left to the presenter, which decides whether to show a
            // confirmation dialog.
            changeMyBankConnection.setDebouncedClickListener {
                presenter.showConfirmationDialog()
            }
        }
    }

    override fun close() {
        activity?.finish()
    }

    /**
     * Both dialog callbacks ignore requestCode, so any dialog reporting to this listener triggers
     * the same presenter action.
     */
    override fun onCancel(requestCode: Int) = presenter.dismissAction()

    override fun onRepeat(requestCode: Int) = presenter.retryAction()

    override fun showLoading(loading: Boolean) {
        if (loading) {
            // The screen-reader announcement is made only when loading starts, not when it ends.
            AccessibilityUtils.announceResource(
                requireContext(),
                R.string.loading_data,
            )
        }

        // The spinner belongs to the host activity's layout and is looked up on each call; without
        // it, only the fragment's own views change visibility.
        val spinner: View? = activity?.findViewById(R.id.progress_spinner)
        if ((spinner != null)) {
            spinner.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // The scroll view and the status messages are hidden exactly while loading is true.
        binding.scrollView.visibility = if (loading) View.GONE else View.VISIBLE
        binding.statusMessageRecyclerView.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen becomes visible again, so returning to it refocuses
        // the view and reloads all data.
        view?.requestFocus()
        presenter.refreshAll()
    }
}
