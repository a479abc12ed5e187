package de.torvonia.amg.documentscanner

import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.ui.compose.components.dialogs.ResultScreenPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Submitting scanned documents (A12) with the view model that the app's graph gives the document scanner: the
 * categories that the backend offers, the scanner started for the one chosen, and the scan that it hands back
 * sent to the backend under that category, which the result popup reports as sent.
 *
 * Waits (src/pending/test): the categories do not arrive (ScanKontextSet with the bundle's scanContexts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanSubmissionTest : SignedInTest() {
    @Test
    fun scanOfTheChosenCategoryIsSent() {
        SignedInApp.logIn()
        val scanner = getKoin().get<DocumentScannerViewModel> {
            parametersOf(false, PreselectedScannerDocumentCategory(null))
        }.apply { initialize() }
        var started: ScannerParameter? = null
        scanner.dialogEvents.observeForever(proxy<ScannerView> { name, args -> if (name == "startScanner") started = args!![0] as ScannerParameter; null })

        assertTrue(idleUntil { scanner.documentState.value?.documentCategories?.isNotEmpty() == true })
        val sickNote = scanner.documentState.value!!.documentCategories.first { it.key == "AU" }
        scanner.onCategorySelected(sickNote)
        idleUntil { scanner.documentState.value?.selectedCategory == sickNote }
        scanner.onScanResult(ScannerMediaResult.Camera(emptyList()))
        assertEquals("AU", started?.category)

        scanner.onScannerParameterReceived(started!!)
        assertTrue(idleUntil {
            (scanner.loadingState.value as? ResultScreenPopup)?.state?.value?.activeState == DocumentScannerViewModel.SEND_SUCCESS
        })
    }
}
