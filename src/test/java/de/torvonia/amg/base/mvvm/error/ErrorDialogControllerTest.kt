/*
 * Runs ErrorDialogController over ErrorHandler objects built by handlerCalling, each of which
 * invokes one chosen callback. Dialog requests reach a RecordingHandler subscribed to a
 * ViewBroadcaster. Each showMessageDialog call is stored as [message, callbackId, buttonText,
 * neutral text], and assertions index into that list. run builds a new broadcaster, handler and
 * controller on every call, so dialogs from one run never show up in another.
 */
package de.torvonia.amg.base.mvvm.error

import androidx.fragment.app.FragmentActivity
import app.messages.ActivityMessageHandler
import de.torvonia.amg.R
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ErrorDialogController turns the error handler's callbacks into dialog requests for the screen's
 * message handler.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ErrorDialogControllerTest {

    /**
     * Only showMessageDialog records anything. A message, snackbar or network change sent through
     * the other methods would leave dialogs empty.
     */
    private class RecordingHandler : ActivityMessageHandler {
        val dialogs = mutableListOf<List<Any?>>()
        override fun getActivity(): FragmentActivity? = null
        override fun showMessage(message: Message, res: Int) {}
        override fun showSnackbar(message: Message) {}
        override fun onNetworkStateChanged(isOffline: Boolean, actionRes: Int, showRetry: Boolean) {}
        override fun onUserInteraction() {}
        override fun showMessageDialog(message: Message, callbackId: Int, buttonText: Int, buttonNeutralText: Int?) {
            dialogs += listOf(message, callbackId, buttonText, buttonNeutralText)
        }
    }

    /** Calls the callback at [index] (0 = message callback) the way the real handler picks one branch. */
    private fun handlerCalling(index: Int, code: String = "") = object : ErrorHandler {
        // Asks canHandle first and returns before any callback when it says true. Otherwise index
        // 0 calls onMessage with code, 3 calls onRetry, 6 calls onLogin, and any other index calls
        // nothing.
        override fun handleThrowable(
            throwable: Throwable,
            onMessage: ((type: Message, message: String) -> Unit)?,
            onAction: (() -> Unit)?,
            canHandle: (() -> Boolean)?,
            onRetry: (() -> Unit)?,
            onDismiss: (() -> Unit)?,
            onRefresh: (() -> Unit)?,
            onLogin: (() -> Unit)?,
            onLogout: (() -> Unit)?,
            onCancel: (() -> Unit)?,
            onTimeout: (() -> Unit)?,
            onComplete: (() -> Unit)?,
            showDialog: Boolean,
        ) {
            if (canHandle?.invoke() == true) return
            when (index) {
                0 -> onMessage?.invoke(Message.Text("server says no"), code)
                3 -> onRetry?.invoke()
                6 -> onLogin?.invoke()
            }
        }
    }

    private fun run(errorHandler: ErrorHandler, isHandled: (() -> Boolean)? = null): RecordingHandler {
        val events = ViewBroadcaster<ActivityMessageHandler>()
        val handler = RecordingHandler()
        // observeForever subscribes without a lifecycle owner. The handler is subscribed before
        // handleThrowable runs.
        events.observeForever(handler)
        ErrorDialogController(errorHandler, events).handleThrowable(RuntimeException(), isHandled = isHandled)
        return handler
    }

    @Test
    fun internalErrorOffersContactSupport() {
        // single() fails on zero dialogs or several, so the retry branch has to produce exactly
        // one request: the internal_error message, callback id -1, and confirm and contact-support
        // buttons.
        val dialog = run(handlerCalling(3)).dialogs.single()
        assertEquals(listOf(Message.Id(R.string.internal_error), -1, R.string.confirm, R.string.contact_support), dialog)
    }

    @Test
    fun serverMessagesAndLockedDeviceCarryTheirCallbackIds() {
        // Both codes go through the same onMessage branch. This one code gets 132148 as its
        // callback id, and any other code gets -1.
        assertEquals(132148, run(handlerCalling(0, "FACH-/GKV/OG40-512")).dialogs.single()[1])
        assertEquals(-1, run(handlerCalling(0, "OTHER")).dialogs.single()[1])
        // The login branch carries callback id 132147 with dialog_later as the button. subList(1,
        // 3) takes items 1 and 2, so the message and neutral text are not checked.
        val locked = run(handlerCalling(6)).dialogs.single()
        assertEquals(listOf(132147, R.string.dialog_later), locked.subList(1, 3))
    }

    @Test
    fun aConsumerThatHandlesTheErrorShowsNothing() {
        // Index 3 alone gives one dialog, as in internalErrorOffersContactSupport. A consumer
        // returning true turns that into none.
        assertTrue(run(handlerCalling(3)) { true }.dialogs.isEmpty())
    }
}
