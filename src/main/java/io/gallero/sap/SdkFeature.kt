/*
 * Lists licensable SDK features, each with a distinct integer code. Every real feature uses one
 * power-of-two bit, and NoSdkFeature uses Int.MIN_VALUE. A SparseArray is built once from all
 * values and maps a raw code back to its constant, so fromCode can only resolve exact single
 * codes.
 */
package io.gallero.sap

import android.util.SparseArray

import annotations.PublicApi

enum class SdkFeature(val code: Int) {
    NoSdkFeature(Int.MIN_VALUE),
    PayformDetection(1),
    EdgeDetection(2),
    EdgeDetectionUI(4),
    ImageProcessing(8),
    OCR(16),
    DataIntelligence(32),
    PDFCreation(64),
    CloudUpload(128),
    CreditCardRecognition(256),
    Barcode(512),
    W2Detection(1024),
    Check(2048),
    InvoiceDetection(4096),
    MRZRecognition(8192),
    MedicalCertRecognition(16384),
    MultipleObjectsDetection(32768),
    TextOrientationDetection(65536),
    EHICRecognition(131072),
    IdCardScanning(262144),
    NFCScanning(524288),
    TextLineRecognition(1048576),
    FeatureLicensePlateScanning(2097152),
    FeatureDriverLicenseRecognition(4194304);

    companion object {
        private val featuresByCode = SparseArray<SdkFeature>().apply {
            values().forEach {
                put(it.code, it)
            }
        }

        @JvmStatic
        @PublicApi
        fun fromCode(code: Int): SdkFeature {
            // A combined mask such as 3 (PayformDetection plus EdgeDetection), or any code not
            // listed, finds no entry, so error throws IllegalStateException.
            return featuresByCode.get(code) ?: error("No SdkFeature for code: $code")
        }
    }
}
