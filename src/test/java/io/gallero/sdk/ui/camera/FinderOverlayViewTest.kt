package io.gallero.sdk.ui.camera

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Where the finder overlay places the finder window that the camera views crop frames to: the
 * first required aspect ratio, as large as fits and centred, or a fixed size, inside the finder
 * insets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FinderOverlayViewTest {

    private fun laidOut(width: Int, height: Int, setup: FinderOverlayView.() -> Unit): FinderOverlayView =
        FinderOverlayView(ApplicationProvider.getApplicationContext(), null).apply {
            setup()
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, width, height)
            refreshOverlay()
        }

    @Test
    fun aspectRatioFinderIsAsLargeAsFitsAndCentred() {
        // 2:1 in a 1000 x 1000 overlay: full width, half the height, centred vertically
        val wide = laidOut(1000, 1000) { setRequiredAspectRatios(listOf(FinderAspectRatio(2.0, 1.0))) }
        assertEquals(listOf(0, 250, 0, 250), wide.paddings())

        // 1:2 in a 1000 x 1000 overlay: full height, half the width, centred horizontally
        val tall = laidOut(1000, 1000) { setRequiredAspectRatios(listOf(FinderAspectRatio(1.0, 2.0))) }
        assertEquals(listOf(250, 0, 250, 0), tall.paddings())
    }

    @Test
    fun fixedSizeWinsOverTheRatioAndInsetsShiftTheWindow() {
        val fixed = laidOut(1000, 800) {
            setRequiredAspectRatios(listOf(FinderAspectRatio(1.0, 1.0)))
            fixedFinderWidth = 600
            fixedFinderHeight = 200
        }
        assertEquals(listOf(200, 300, 200, 300), fixed.paddings())

        // a toolbar of 100 px on top: the 2:1 finder fits in the 1000 x 700 below it
        val belowToolbar = laidOut(1000, 800) {
            setRequiredAspectRatios(listOf(FinderAspectRatio(2.0, 1.0)))
            setFinderInset(0, 100, 0, 0)
        }
        assertEquals(listOf(0, 200, 0, 100), belowToolbar.paddings())
    }

    private fun FinderOverlayView.paddings() =
        listOf(overlayLeftPadding, overlayTopPadding, overlayRightPadding, overlayBottomPadding)
}
