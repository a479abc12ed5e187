/*
 * Adapts the native license plate scanner to LicensePlateScanner. The native scanner is built in
 * init from the OCR blob directory. Every property setter rebuilds a full native configuration
 * from all four current values. Scan results are copied field by field into the SDK result type.
 */
package app.config.licenseplate

import android.graphics.Rect
import blobs.BlobManager
import io.gallero.licenseplate.NativeLicensePlateScanStrategy
import io.gallero.licenseplate.NativeLicensePlateScanner
import io.gallero.licenseplate.NativeLicensePlateScannerConfig
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import io.gallero.sdk.licenseplate.LicensePlateScanResult
import java.io.IOException

class LicensePlateScannerImpl(blobManager: BlobManager) : LicensePlateScanner {
	private val nativeScanner: NativeLicensePlateScanner

	/**
	 * Initial values go straight to the backing fields without running the setters. No
	 * configuration is pushed to the native scanner until one of these properties is assigned.
	 */
	override var scanStrategy: ScanStrategy = ScanStrategy.LicensePlateML
		set(value) {
			field = value
			applyConfiguration()
		}

	override var minPlateLength: Int = 2
		set(value) {
			field = value
			applyConfiguration()
		}

	override var maxPlateLength: Int = 3
		set(value) {
			field = value
			applyConfiguration()
		}

	override var validationEnabled: Boolean = true
		set(value) {
			field = value
			applyConfiguration()
		}

	override fun scanNv21(
		nv21: ByteArray,
		width: Int,
		height: Int,
		orientation: Int,
		finderRect: Rect?
	): LicensePlateScanResult? {
		val nativeResult = nativeScanner.scanNv21(nv21, width, height, orientation, finderRect)
		return nativeResult?.run {
			LicensePlateScanResult(
				countryCode,
				licensePlate,
				rawString,
				confidenceValue,
				validationSuccessful,
				croppedImage
			)
		}
	}

	override fun clearRecognitionQueue() {
		nativeScanner.cleanRecognitionQueue()
	}

	/**
	 * An IOException while resolving the blob directory is rethrown as OcrBlobRuntimeException, so
	 * construction fails instead of leaving nativeScanner unset.
	 */
	init {
		val tessDataPath = try {
			blobManager.ocrBlobsDirectory.path
		} catch (e: IOException) {
			throw OcrBlobRuntimeException("OCR trained data is not available.")
		}

		nativeScanner = NativeLicensePlateScanner(tessDataPath)
	}

	private fun applyConfiguration() {
		val config =
			NativeLicensePlateScannerConfig(
				minPlateLength,
				maxPlateLength,
				scanStrategy.toNativeStrategy().nativeId,
				validationEnabled
			)
		nativeScanner.configuration = config
	}

	private fun ScanStrategy.toNativeStrategy() = when (this) {
		ScanStrategy.LicensePlateML -> NativeLicensePlateScanStrategy.LicensePlateML
		ScanStrategy.LicensePlateClassic -> NativeLicensePlateScanStrategy.LicensePlateClassic
	}
}
