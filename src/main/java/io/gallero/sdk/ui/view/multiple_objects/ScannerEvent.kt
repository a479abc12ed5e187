/*
 * Defines the scanner's own events; SaveAndFinish carries the pages collected so far.
 */
package io.gallero.sdk.ui.view.multiple_objects

import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.Event

sealed class ScannerEvent : Event {

    data class SaveAndFinish(val snappedObjects: List<Page>) : ScannerEvent()

}
