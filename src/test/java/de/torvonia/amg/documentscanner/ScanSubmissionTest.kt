package de.torvonia.amg.documentscanner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.odata.api.MemberDataApi
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.repositories.shared.FeedbackApis
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Waits until one enabled control shows [text] (a screen that slides away no longer counts; with [on], only that
 * activity's, in front of the screens behind it) and presses it by its click action. The screens' clock moves
 * only as the test waits (mainClock.autoAdvance off): the result popup's animation loops for ever.
 */
internal fun ComposeTestRule.tap(text: String, on: Activity? = null) {
    val control = (hasText(text) or hasContentDescription(text)) and isEnabled() and
        SemanticsMatcher("on $on") { on == null || (it.root as? View)?.context === on }
    assertTrue(text, idleUntil { mainClock.advanceTimeBy(20); onAllNodes(control).fetchSemanticsNodes().size == 1 })
    onAllNodes(control)[0].performSemanticsAction(SemanticsActions.OnClick)
}

internal fun ComposeTestRule.shown(text: String) =
    idleUntil { mainClock.advanceTimeBy(20); onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Opens the sick-report tile of the dashboard as a member taps it: the document scanner that it starts. */
internal fun ComposeTestRule.sickReportsFromTheDashboard(app: Application): Activity {
    val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, DashboardActivity.createIntent(app)).setup()
    tap(app.getString(R.string.dashboard_scanner_sick_report_title))
    val opened = shadowOf(app).nextStartedActivity
    assertEquals(DocumentScannerActivity::class.java.name, opened.component?.className)
    dashboard.pause().stop()
    return Robolectric.buildActivity(DocumentScannerActivity::class.java, opened).setup().get()
}

/** Confirms the member as the person and picks a photo from the gallery; gives the scanner's intent. */
internal fun ComposeTestRule.photoOfTheMember(app: Application, screen: Activity): Intent {
    tap(app.getString(R.string.family_welrenia_checkbox_self))
    tap(app.getString(R.string.family_welrenia_button_upload_document))
    tap(app.getString(R.string.scanner_main_bottomsheet_gallery))
    val photo = File(app.filesDir, "sick-note.jpg").apply {
        outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
    val picker = shadowOf(screen).nextStartedActivityForResult
    shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    val scanner = shadowOf(screen).nextStartedActivityForResult
    assertEquals(ScannerActivity::class.java.name, scanner.intent.component?.className)
    return scanner.intent
}

/**
 * Submitting a sick note (A12) as a member does it from the dashboard's sick-report tile: only the sick-report
 * categories are listed; the sick note's screens lead to the person's confirmation and the gallery; the scanner
 * shows the photo as a page whose "Übernehmen" opens the overview, and "Absenden" hands it back; the backend keeps
 * the scan under the sick note's category, and the result popup confirms it with the button for another document,
 * which opens the scanner without the pages sent for a second sick note under the same category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ScanSubmissionTest : SignedInTest() {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun sickNoteFromTheDashboardTileIsSentUnderItsCategory() {
        SignedInApp.logIn()
        compose.mainClock.autoAdvance = false
        val archive = { getKoin().get<Provider<MemberDataApi>>(named("selfService")).get().getScanArchives().blockingGet() }
        val before = archive().count { it.context == "AU" }
        val documents = compose.sickReportsFromTheDashboard(app)
        assertTrue(compose.shown("Kinderkrankengeld"))
        assertTrue(compose.onAllNodesWithText("Rechnung").fetchSemanticsNodes().isEmpty())

        compose.tap("Arbeitsunfähigkeitsbescheinigung")
        compose.tap(app.getString(R.string.do_continue))
        // The sick notes open with the note on diagnoses, once.
        compose.tap(app.getString(R.string.understood))
        compose.tap(app.getString(R.string.do_continue))
        val scan = compose.photoOfTheMember(app, documents)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, scan).setup().get()
        compose.tap("Übernehmen")
        compose.tap("Absenden")
        assertTrue(scanner.isFinishing)
        shadowOf(documents).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        assertTrue(compose.shown(app.getString(R.string.result_state_success_title)))
        assertTrue(compose.shown("Weiteres Dokument einreichen"))
        assertEquals(before + 1, archive().count { it.context == "AU" })

        // Another sick note: the scanner opens without the page just sent, and the new page goes under the category.
        compose.tap("Weiteres Dokument einreichen")
        assertTrue(idleUntil { shadowOf(documents).peekNextStartedActivityForResult()?.intent?.component?.className == ScannerActivity::class.java.name })
        val next = shadowOf(documents).nextStartedActivityForResult.intent
        val second = Robolectric.buildActivity(ScannerActivity::class.java, next).setup().get()
        // With no pages, the hint to add some stands where the page would be; the add tile is labelled with it.
        val addPages = app.getString(R.string.scanner_ax_page_add_pages)
        assertTrue(compose.shown(addPages))
        compose.onNode(SemanticsMatcher(addPages) { it.config.getOrNull(SemanticsActions.OnClick)?.label == addPages } and isEnabled()).performClick()
        compose.tap(app.getString(R.string.scanner_main_bottomsheet_gallery), second)
        val picker = shadowOf(second).nextStartedActivityForResult
        shadowOf(second).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.filesDir, "sick-note.jpg"))))
        compose.tap("Übernehmen", second)
        compose.tap("Absenden", second)
        shadowOf(documents).receiveResult(next, shadowOf(second).resultCode, shadowOf(second).resultIntent)
        assertTrue(idleUntil { archive().count { it.context == "AU" } == before + 2 })
    }

    /** A bill can go for a family member: the member's chips are not hidden from a screen reader. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Suppress("DEPRECATION")
    @Test
    fun familyMembersStayVisibleToScreenReaders() {
        SignedInApp.logIn()
        compose.mainClock.autoAdvance = false
        val bill = Intent(app, DocumentScannerActivity::class.java)
            .putExtra("EXTRA_SCANNER_DOCUMENT_CATEGORY", ScannerDocumentCategory("Rechnung", "RECHNUNG"))
        Robolectric.buildActivity(DocumentScannerActivity::class.java, bill).setup()
        compose.tap(app.getString(R.string.submit_now))
        assertTrue(compose.shown("Lena"))
        val hidden = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.InvisibleToUser))
        assertTrue(compose.onAllNodes(hasText("Lena") and hidden).fetchSemanticsNodes().isEmpty())
    }

    /** A lost connection on the category list shows the no-connection snackbar. */
    @Test
    fun aLostConnectionShowsTheNoConnectionSnackbar() {
        SignedInApp.logIn()
        val online = MutableStateFlow(true)
        loadKoinModules(module { single<NetworkStatusApi> { object : NetworkStatusApi by FeedbackApis.Online() { override fun observeNetworkState() = online } } })
        compose.mainClock.autoAdvance = false
        compose.sickReportsFromTheDashboard(app)
        assertTrue(compose.shown("Kinderkrankengeld"))
        online.value = false
        assertTrue(compose.shown(app.getString(R.string.network_no_connection_error)))
    }
}
