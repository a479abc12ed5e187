package scanner.ui

import io.gallero.sdk.ui.PictureCallback

/**
 * Callback interface for handling scanner events.
 */
interface ScannerCallbacks : PictureCallback
