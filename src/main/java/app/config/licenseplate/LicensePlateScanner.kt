package app.config.licenseplate

import android.graphics.Rect
import io.gallero.sdk.licenseplate.LicensePlateScanResult

/**
 * nv21 must hold one NV21 frame of width x height, which is width*height*3/2 bytes, so 640x480
 * gives 460800. A null result means no plate from that frame, and the frame handler then returns
 * true.
 */
interface LicensePlateScanner {

	/**
	 * @param width frame width
	 * @param height frame height
	 * @param orientation Frame orientation (use camera orientation if you process raw camera frames)
	 * @param finderRect The finder rectangle for scanning in 'nv21' coordinate-space. If null or not specified, whole image area will be taken for scanning
	 */
	fun scanNv21(
		nv21: ByteArray,
		/** frame width */
		width: Int,
		/** frame height */
		height: Int,
		/**
		 * Frame orientation (use camera orientation if you process raw camera frames)
		 */
		orientation: Int = 0,
		/**
		 * The finder rectangle for scanning in 'nv21' coordinate-space. If null or not specified,
		 * whole image area will be taken for scanning
		 */
		finderRect: Rect? = null
	): LicensePlateScanResult?

	/**
	 * Default scanner strategy is LicensePlateML
	 */
	var scanStrategy: ScanStrategy

	/**
	 * Default minPlateLength is 2
	 */
	var minPlateLength: Int

	/**
	 * Default maxPlateLength is 3
	 */
	var maxPlateLength: Int

	/**
	 * Default validationEnabled is true
	 */
	var validationEnabled: Boolean

	/**
	 * Clear the ongoing recognition queue
	 */
	fun clearRecognitionQueue()
}
