/*
 * Barcode-package alias of the SDK camera configuration interface, adding no members.
 */
package barcode.ui

interface CameraConfiguration : io.gallero.sdk.ui.CameraConfiguration
