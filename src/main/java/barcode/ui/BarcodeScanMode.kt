/*
 * The three modes accepted by SelectionOverlayController.setBarcodeScanMode.
 */
package barcode.ui

enum class BarcodeScanMode {
    NONE, CODE, CODE_AND_TYPE
}
