/*
 * Builds the compose-message view model from real use cases and a real mailbox service, with
 * dynamic-proxy fakes for interfaces. One test checks that pressing back with typed text shows a
 * draft prompt that depends on whether the mode ignores drafts. The other checks that every send
 * is counted, while the rating dialog is requested only until the dismissal counter passes its
 * limit. Koin supplies schedulers, resources, preferences and a recording navigator, and it is
 * stopped after each test.
 */
package de.torvonia.amg.composemessage

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.composemessage.usecases.AttachmentUseCase
import de.torvonia.amg.composemessage.usecases.DraftUseCase
import de.torvonia.amg.composemessage.usecases.SendMailUseCase
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageMode
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailbox.MessageDraftStore
import de.torvonia.amg.persistence.DatabaseProvider
import de.torvonia.amg.repositories.selfservice.MessageCategoryRepository
import de.torvonia.amg.repositories.selfservice.PostboxRepository
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.core.android.Message
import io.reactivex.Completable
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Writing a message (A10) as the contact dialog (A20) and the mailbox open it, and the rating prompt after
 * sending (A19): the view model is built from the app's own use cases and mailbox service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeMessageViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This one object goes into Koin, the Welrenia repositories and the rating policy. The
     * counters the test sets and reads are therefore the ones the view model uses.
     */
    private val preferences =
        AppPreferences(app.getSharedPreferences("p2-compose", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
    /**
     * Receives the name of each method called on the navigator fake. The rating test filters it
     * for showFeedbackDialog.
     */
    private val navigatorCalls = mutableListOf<String>()

    /** Answers every call with null, or with a finished Completable / an online status where one is asked for. */
    private inline fun <reified T> fake(crossinline onCall: (String) -> Unit = {}): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            onCall(method.name)
            // The answer is chosen by the method's declared return type, matched by exact class. A
            // Single or Flowable return therefore also gets null.
            when (method.returnType) {
                Completable::class.java -> Completable.complete()
                Observable::class.java -> Observable.just(true)
                else -> null
            }
        } as T

    @Before
    fun startKoinForTheViewModel() {
        startKoin {
            modules(module {
                single { SchedulerProvider.create() }
                single { fake<ErrorHandler>() }
                single { fake<NetworkStatusApi>() }
                single { ResourceProvider(app.resources) }
                single { preferences }
                // Each method called on this navigator fake appends its name to navigatorCalls.
                single { fake<Navigator> { navigatorCalls += it } }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Each call creates a fresh mailbox service and use cases, with one attachment store fake
     * shared by the message repository and all three use cases.
     */
    private fun viewModel(mode: ComposeMessageMode): ComposeMessageViewModel {
        val schedulers = SchedulerProvider.create()
        val attachments = fake<MessageRepository.AttachmentStore>()
        val mailbox = MailboxService(
            PostboxRepository(), MessageRepository(fake(), attachments), fake(), MessageCategoryRepository(),
            WelreniaRepository(preferences), ValidUploadSizeRepository(), MessageDraftStore(DatabaseProvider(), schedulers),
            schedulers
        )
        // Unconfined runs coroutines in the calling thread until their first suspension, so
        // launched work proceeds without a separate dispatcher to drain.
        val dispatchers = object : DispatcherProvider {
            override val mainImmediate = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
        // Idling the main looper after construction runs whatever the constructor posted to the
        // main thread before a test reads the state.
        return ComposeMessageViewModel(
            mailbox, ScannerCore(app, dispatchers), dispatchers,
            AttachmentUseCase(mailbox, WelreniaRepository(preferences), attachments),
            SendMailUseCase(mailbox, attachments), DraftUseCase(mailbox, attachments),
            fake<LoadingNavigator>(), AppRatingPolicy(preferences), mode
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Reads the message id of the dialog held in loadingState. If the state is not a CustomDialog
     * with a Message.Id, the cast throws and the test fails.
     */
    private fun ComposeMessageViewModel.shownMessage() =
        ((loadingState.value as CustomDialog).message as Message.Id).messageId

    @Test
    fun backWithTypedTextOffersTheDraftExceptWhereTheFormIgnoresDrafts() {
        // The mailbox's "new message" keeps drafts; the contact dialog's form (ignoreDraft) does not.
        val fromMailbox = viewModel(ComposeMessageMode.NewMessage(false, false, null, null, null))
        // This differs from fromMailbox only in the second NewMessage argument.
        val fromContact = viewModel(ComposeMessageMode.NewMessage(false, true, null, null, null))
        listOf(fromMailbox, fromContact).forEach {
            // Clears whatever construction left in loadingState, so shownMessage reads only the
            // dialog that back produces.
            it.loadingState.value = null
            it.onMessageChanged("Guten Tag")
            it.onBackPressed()
        }

        assertEquals(R.string.mailbox_compose_save_draft_propmpt, fromMailbox.shownMessage())
        assertEquals(R.string.mailbox_compose_draft_not_saved_propmpt, fromContact.shownMessage())
    }

    @Test
    fun afterSendingTheRatingPromptIsOfferedUntilDeclinedTooOftenAndEverySendIsCounted() {
        val model = viewModel(ComposeMessageMode.NewMessage(false, true, null, null, null))

        // On the first send the dismissal counter still has its starting value, so the feedback
        // dialog is requested.
        model.finishAfterSend()
        // Setting the counter one past AppRatingPolicy.MAX_DISMISSALS moves the member beyond the
        // allowed dismissals before the second send.
        preferences.feedbackLaterCounter = AppRatingPolicy.MAX_DISMISSALS + 1
        model.finishAfterSend()

        // Only one showFeedbackDialog call appears among all navigator calls, so the second send
        // no longer offers the rating.
        assertEquals(listOf("showFeedbackDialog"), navigatorCalls.filter { it == "showFeedbackDialog" })
        // Two sends give 2, so the send that did not prompt is counted as well.
        assertEquals(2, preferences.feedbackSuccessCounter)
    }
}
