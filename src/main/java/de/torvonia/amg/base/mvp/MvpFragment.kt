/*
 * Binds a presenter to the fragment's view lifecycle and shows presenter state as dialogs. The
 * presenter comes lazily from the subclass's screen. It is attached once the view exists and
 * detached before the view is torn down. Dialogs are written into the presenter's messages, and a
 * Compose view renders whichever one is current. A positive button goes to the presenter first and
 * falls back to onUnhandledItem.
 */
package de.torvonia.amg.base.mvp

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.compose.runtime.livedata.observeAsState
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.fragment.BaseFragment
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.utils.CustomTabsOpener
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * A Fragment that supports MVP architecture with presenter attached <-> detached lifecycle.
 * */
abstract class MvpFragment2 : BaseFragment(), MvpViewContract, AlertDialogFragment.Listener {

    fun asPresenter(any: Any): Presenter<MvpViewContract> =
        (any as? Presenter<MvpViewContract>)
            ?: error("Wrong cast.")

    inline fun <reified T> castAny(any: Any?): T = any as T

    abstract val screen: MvpScreen

    /**
     * The base class's UI state is the screen itself, so the toolbar, menu, dialog and back
     * handling all come from the subclass's screen definition.
     */
    override fun getUiState(): FragmentView = screen

    open fun onUnhandledItem(requestCode: Int) {
        // Called for a positive dialog action the presenter did not handle.
        // The requestCode specifies what action was fired. Default behaviour does nothing.
    }

    /**
     * Reading this forces the screen's Lazy, so the first access creates the presenter and later
     * accesses reuse it.
     */
    protected val currentPresenter: Presenter<MvpViewContract>
        get() = screen.presenter.value

    override fun onDestroyView() {
        // Detaching before the superclass call releases the view while the view still exists.
        currentPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before setContent, so the presenter holds this view when the composition
        // first reads messages.
        currentPresenter.attach(this)
        composeView?.setContent {
            AppTheme {
                // This recomposes on each messages change; null renders nothing, which is how
                // closing a dialog hides it.
                val state = currentPresenter.messages.observeAsState().value
                state?.render()
            }
        }
    }

    @CallSuper
    override fun onPositive(requestCode: Int) {
        // A false return sends the code to onUnhandledItem; overrides must call super to keep this
        // routing.
        if (!currentPresenter.handleCallback(requestCode)) {
            onUnhandledItem(requestCode)
        }
    }

    override fun onNeutral(requestCode: Int) {
        // Ignores the request code and opens a fixed web page in a custom tab; requireActivity
        // throws if the fragment is detached.
        CustomTabsOpener.openUrl(
            requireActivity(),
            "https://www.insurer.example/kp/uni/myaccount/"
        )
    }

    override fun showErrorMessage(messageId: Int) {
        // Assigning replaces any dialog already showing. Yes runs runCloseAction, and closing
        // resets messages to null.
        currentPresenter.messages.value =
            CustomDialog(
                title = Message.Id(messageId),
                primaryButton = Message.Id(R.string.yes),
                secondaryButton = Message.Id(R.string.no),
                onPrimaryButtonClick = { runCloseAction() },
                onClose = { currentPresenter.messages.value = null }
            )
    }

    override fun showMessage(message: Message) = showMessage(message, -1)

    override fun showMessage(message: Message, callbackId: Int, buttonText: Int) {
        // A buttonText of -1 selects R.string.confirm; any other resource id is used as given.
        showMessageDialog(message, callbackId, if (buttonText != -1) buttonText else R.string.confirm, null)
    }

    override fun showProgress(message: Int) = showMessageRes(message)

    override fun dismissAlerts() = clearDialogs()

    override fun showSnackbar(message: Message) = super<BaseFragment>.showSnackbar(message)

    override fun hideProgress(isOffline: Boolean, animated: Boolean) = hideMessage()

    /**
     * For a confirm question this runs onConfirmed, for a plain question it finishes the activity,
     * and for any other dialog state it does nothing.
     */
    private fun runCloseAction() {
        screen.dialog.let { actualDialog ->
            when (actualDialog) {
                is DialogState.DialogConfirmQuestion -> actualDialog.onConfirmed.invoke()
                is DialogState.DialogQuestion -> activity?.finish()
                else -> {
                }
            }
        }
    }
}

/**
 * The MVP fragment under the name that its settings screens and a Hilt base extend.
 */
abstract class MvpFragment : MvpFragment2()
