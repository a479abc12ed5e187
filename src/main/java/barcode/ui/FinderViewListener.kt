/*
 * Barcode-package alias of the SDK viewfinder layout interface, adding no members.
 */
package barcode.ui

interface FinderViewListener : io.gallero.sdk.ui.ViewfinderLayout
