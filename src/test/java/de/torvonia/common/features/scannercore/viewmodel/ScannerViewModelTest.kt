/*
 * Drives the scanner view model that the core's Koin instance builds, feeding it camera results
 * and reading its state after each step. A real ScannerCore is started for each test instance and
 * its page store is emptied, so every test begins with no pages. The pages are real page files
 * made from blank bitmaps. addPages posts the result and then runs the main looper until it is
 * idle, so the state it returns already reflects the update.
 */
package de.torvonia.common.features.scannercore.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.features.scannercore.domain.PageStore
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.persistence.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The scanner screens' view model as the scanner core provides it: which tools the page list
 * enables, and where the selection goes when pages are added and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ScannerViewModelTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own started
     * core.
     */
    private val core: ScannerCore =
        ScannerCore(application, DispatcherProvider.createProvider()).also {
            it.start("any-license-key")
            // start clears the pages of an earlier session in the background.
            Thread.sleep(500)
            // Clearing once more after the wait means each test starts from an empty page list,
            // whatever the background clear has reached by then.
            it.koinInstance.get<PageStore>().clear()
        }

    /**
     * parametersOf hands the ScannerParameter to the view model's definition in the core's Koin
     * instance, so allowMultiple decides which buttons the state enables.
     */
    private fun viewModel(parameter: ScannerParameter): ScannerViewModel =
        core.koinInstance.get { parametersOf(parameter) }

    private fun newPage(): Page {
        // A blank 40 by 60 bitmap is enough here, because the tests count pages and never look at
        // their content.
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        return Page(GalleroSDK(application).createPageFileStorage().addPageFromBitmap(bitmap))
    }

    private fun ScannerViewModel.addPages(vararg pages: Page): ScannerState {
        onMediaResult(ScannerMediaResult.Camera(pages.toList()))
        // The view model applies the media result through the main looper, so without this idle
        // call state.value could still hold the state from before the pages were added.
        shadowOf(Looper.getMainLooper()).idle()
        return state.value!!
    }

    @Test
    fun singlePageScanner_takesOnePage_thenOnlyCropAndDelete() {
        val vm = viewModel(ScannerParameter(allowMultiple = false))
        // Before any page exists, a single-page scanner still enables adding, and that is what
        // lets the first page in.
        assertTrue(vm.state.value!!.addButtonEnabled)

        val state = vm.addPages(newPage())

        assertEquals(1, state.documentList.size)
        assertEquals(0, state.selectedIndex)
        assertFalse(state.addButtonEnabled)
        assertFalse(state.sortButtonEnabled)
        // After its one page, the single-page scanner turns off add and sort and keeps only crop
        // and delete for the selected page.
        assertTrue(state.cropButtonEnabled && state.deleteButtonEnabled)
    }

    @Test
    fun selectionFollowsAddedPages_andStaysInRangeWhenPagesAreDeleted() {
        val vm = viewModel(ScannerParameter(allowMultiple = true))
        var state = vm.addPages(newPage(), newPage(), newPage())
        // Adding three pages to an empty list moves the selection to the last added page, so the
        // index is 2.
        assertEquals(2, state.selectedIndex)
        assertTrue(state.sortButtonEnabled && state.addButtonEnabled)

        // Deleting the selected page at index 2 of 3 leaves two pages, and the selection moves to
        // the new last index, 1.
        vm.onDeleteDocumentClick()
        state = vm.state.value!!
        assertEquals(2, state.documentList.size)
        assertEquals(1, state.selectedIndex)

        // Selecting index 0 and deleting twice goes from 2 pages to 1 and then to 0, and with no
        // pages left the selection becomes -1 and crop, delete and sort are all off.
        vm.onItemClick(0)
        vm.onDeleteDocumentClick()
        vm.onDeleteDocumentClick()
        state = vm.state.value!!
        assertTrue(state.documentList.isEmpty())
        assertEquals(-1, state.selectedIndex)
        assertFalse(state.cropButtonEnabled || state.deleteButtonEnabled || state.sortButtonEnabled)
    }
}
