package app.pageprocess

import app.imaging.BitmapProcessor
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.i_2

/**
 * [PageProcessor] working on the draft page storage.
 */
class DraftDocumentProcessor : PageProcessor {

    /**
     * Adds no behaviour; it only forwards the draft page storage and helpers to PageProcessor.
     */
    constructor(
        draftPageFileStorage: i_2,
        contourDetector: ContourDetector,
        imageProcessor: BitmapProcessor
    ) : super(
        draftPageFileStorage,
        contourDetector,
        imageProcessor
    )
}
