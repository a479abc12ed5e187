package io.gallero.sdk.ui.view.edit

import android.graphics.Bitmap
import android.graphics.PointF
import common.model.Rotation
import io.gallero.sdk.core.contourdetector.Line2D
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract between the cropping view and its presenter. BaseCroppingActivity passes its
 * EditPolygonViewModel as the presenter. All presenter state is exposed as StateFlow, so a view
 * that attaches late immediately gets the current value rather than waiting for the next change.
 * observeImage may hold null.
 */
interface CroppingContract {

    /**
     * Presenter interface
     */
    interface CroppingPresenter {
        /**
         * StateFlow tracking changes in the document's corner points
         */
        fun observePoints(): StateFlow<List<PointF>>

        /**
         * StateFlow tracking changes in the document's lines
         */
        fun observeLines(): StateFlow<List<Line2D>>
        /**
         * StateFlow tracking changes in the document's detected lines
         */
        fun observeDetectedLines(): StateFlow<List<Line2D>>
        /**
         * extract crop
         */
        fun  extractCrop()

        /**
         * Sets polygon corner points of the image.
         */
        fun  setPolygon(polygon: List<PointF>)
        /**
         * Flow of the image
         */
        fun observeImage(): StateFlow<Bitmap?>

        /**
         * Flow indicating whether editing is enabled
         */
        fun observeEnabled(): StateFlow<Boolean>

        /**
         * Flow that indicates whether the application is busy or not
         */
        fun observeBusy(): StateFlow<Boolean>

        /**
         * Flow indicating results from the polygon detection
         */
        fun observeDetectionResult(): StateFlow<Rotation>

        /**
         * Rotate image
         */
        fun rotate()

        /**
         * Enable auto shape detection
         */
        fun setAutoDetect(autoDetect: Boolean)

        /**
         * Restore original points
         */
        fun reset()

        // Lifecycle

        /**
         * Stops detection.
         */
        fun release()

        /**
        * Restore configuration to defaults
         */
        fun restoreDefaults()

        /**
         * Finish editing and close activity
         */
        fun finishEditing()
    }

    /**
     * Set polygon presenter
     */
    fun setPresenter(presenter: CroppingPresenter)
}
