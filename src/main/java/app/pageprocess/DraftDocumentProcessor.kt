/*
 * Supplies a page processor that works on the draft page storage by forwarding its storage,
 * contour detector and bitmap processor unchanged.
 */
package app.pageprocess

import app.imaging.BitmapProcessor
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.DraftPageStorageImpl

/**
 * [PageProcessor] working on the draft page storage.
 */
class DraftDocumentProcessor : PageProcessor {

    /**
     * Only a draft storage implementation is accepted here; the arguments go straight to the
     * parent constructor.
     */
    constructor(
        draftPageFileStorage: DraftPageStorageImpl,
        contourDetector: ContourDetector,
        imageProcessor: BitmapProcessor
    ) : super(
        draftPageFileStorage,
        contourDetector,
        imageProcessor
    )
}
