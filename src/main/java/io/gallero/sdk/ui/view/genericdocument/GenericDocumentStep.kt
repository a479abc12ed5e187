/*
 * Scan stages, from camera not ready through front and back to done.
 */
package io.gallero.sdk.ui.view.genericdocument

enum class GenericDocumentStep {
    NOT_READY, INITIAL, SCANNING_FRONT, FRONT_DONE, SCANNING_BACK, BACK_DONE, ALL_DONE
}
