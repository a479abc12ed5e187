package de.torvonia.amg.composemessage

import de.torvonia.amg.R
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageMode
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/**
 * Writing and sending a message (A10) with the view model that the app's graph gives the compose screen: the
 * categories come from the backend, and a message with subject, text and category is sent to the backend,
 * which the sent dialog confirms.
 *
 * Waits (src/pending/test): the sent dialog does not appear after sending (NachrichtSet POST).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendMessageTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() { backend = SignedInApp.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun messageWithACategoryIsSent() {
        SignedInApp.logIn()
        val compose = getKoin().get<ComposeMessageViewModel> {
            parametersOf(ComposeMessageMode.NewMessage(false, true, null, null, null))
        }.apply { initialize() }
        compose.uiState.observeForever { }
        assertTrue(idleUntil { compose.uiState.value?.availableCategories?.isNotEmpty() == true })
        assertEquals(listOf("Allgemeine Anfrage", "Leistungen"), compose.uiState.value!!.availableCategories.map { it.description })

        compose.onSubjectChanged("Frage zum Bonusprogramm")
        compose.onMessageChanged("Wie melde ich mich an?")
        compose.selectCategory(compose.uiState.value!!.availableCategories[1])
        compose.onSendClick()

        assertTrue(idleUntil { compose.loadingState.value is CustomDialog })
        assertEquals(Message.Id(R.string.mailbox_compose_message_sent), (compose.loadingState.value as CustomDialog).message)
    }
}
