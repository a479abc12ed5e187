package de.torvonia.amg.epq

import de.torvonia.amg.epq.viewmodel.EpqViewModel
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The ePQ patient receipts (A16) as the app's graph builds the screen's view model: the quarters that the backend
 * offers, the default one as the period (the latest quarter ends the period it starts), its receipts and the
 * insurer's ePQ link.
 *
 * Waits (src/pending/test): the receipts (ePQUebersichtSet) and the ePQ link do not reach the view model's state.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EpqReceiptsTest : SignedInTest() {
    @Test
    fun defaultQuarterShowsItsReceiptsAndTheLink() {
        SignedInApp.logIn()
        val epq = getKoin().get<EpqViewModel>().apply { initialize() }

        assertTrue(idleUntil { epq.uiState.value?.overviewList?.isNotEmpty() == true && epq.uiState.value?.webLink != null })
        val state = epq.uiState.value!!
        assertEquals(listOf("3. Quartal 2025", "4. Quartal 2025"), state.quarterList.map { it.description }.sorted())
        assertEquals("4. Quartal 2025" to "4. Quartal 2025", state.startQuarter?.description to state.endQuarter?.description)
        assertEquals(listOf("Hausärztliche Versorgung", "Fachärztliche Versorgung"), state.serviceList.map { it.description })
        assertEquals(listOf("Ärztliche Leistungen") to "Gesamt", state.serviceAreaList.map { it.description } to state.totalOverview?.description)
        assertEquals("https://www.amg.example/epq", state.webLink)
    }
}
