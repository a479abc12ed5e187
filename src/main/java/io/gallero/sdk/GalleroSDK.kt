/*
 * Gives apps a single entry point to the SDK's components. The first instance builds a dependency
 * graph from the application context and stores it in a companion field. Every later instance
 * reuses that field, so all instances hand out objects from the same graph. Each create or get
 * method only reads a property of that graph, and the graph decides whether the object is new or
 * shared.
 */
package io.gallero.sdk

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context

import handlers.TypedHandler

import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.di.AndroidServicesModule
import io.gallero.sdk.di.SdkDependencyModule
import io.gallero.sdk.di.GalleroComponent
import io.gallero.sdk.di.GalleroComponentApi
import io.gallero.sdk.di.StorageModule

/**
 * Create a [GalleroSDK] object to access the features of our SDK.
 */
class GalleroSDK {

    /**
     * Construct a GalleroSDK object bound to the given context.
     */
    constructor(context: Context) {
        // The dependency graph is built once and shared by all instances
        if (sdkComponent == null) {
            // Using applicationContext keeps an Activity or Service from being held by the static
            // graph. The cast throws ClassCastException if the application context is not an
            // Application.
            val application = context.applicationContext as Application
            // The services and storage modules receive the application, and the SDK module takes
            // no arguments.
            sdkComponent = GalleroComponent.builder()
                .androidServicesModule(AndroidServicesModule(application))
                .storageModule(StorageModule(application))
                .sdkDependencyModule(SdkDependencyModule())
                .build()
        }
        sdkComponent!!.sapManager
    }

    /**
     * Construct a GalleroSDK object bound to the given activity.
     */
    constructor (activity: Activity) : this(activity as Context)

    /**
     * Construct a GalleroSDK object bound to the given service.
     */
    constructor (service: Service) : this(service as Context)

    /**
     * Construct a GalleroSDK object bound to the given application.
     */
    constructor (application: Application) : this(application as Context)

    /**
     * Fetched through the license manager on every access rather than cached in this object.
     */
    val licenseInfo: SdkLicenseInfo
        get() = sdkComponent!!.sapManager.licenseInfo

    /**
     * Returns the same pageManager as createPageFileStorage.
     */
    @Deprecated("Use GalleroSDK.createPageFileStorage()", ReplaceWith("createPageFileStorage()"))
    val pageFileStorage
        get() = sdkComponent!!.pageManager

    /**
     * isLicenseActive and isLicenseValid compute exactly the same value as licenseInfo.isValid.
     */
    @Deprecated("use [licenseInfo.isValid]", ReplaceWith("licenseInfo.isValid"))
    val isLicenseActive: Boolean
        get() = sdkComponent!!.sapManager.licenseInfo.isValid

    /**
     * Check the SDK's license status.
     */
    @Deprecated("use [licenseInfo.isValid]", ReplaceWith("licenseInfo.isValid"))
    val isLicenseValid: Boolean
        get() = sdkComponent!!.sapManager.licenseInfo.isValid

    fun createBarcodeDetector() = sdkComponent!!.barcodeDetector

    fun createVelnoLor() = sdkComponent!!.velnoLor

    fun createBarcodeImageStorage() = sdkComponent!!.barcodeImageStorage

    fun createBitmapProcessor() = sdkComponent!!.bitmapProcessor

    fun createBlurEstimator() = sdkComponent!!.blurEstimator

    fun createBlobManager() = sdkComponent!!.blobManager

    fun createCheckRecognizer() = sdkComponent!!.checkRecognizer

    fun createDocumentRecognizer() = sdkComponent!!.documentRecognizer

    fun createFileStore() = sdkComponent!!.fileStore

    fun createContourDetector(): ContourDetector = sdkComponent!!.contourDetector

    fun createTextRecognizer() = sdkComponent!!.textRecognizer

    fun createLicensePlateScanner() = sdkComponent!!.licensePlateScanner

    fun createHealthCardRecognizer() = sdkComponent!!.healthCardRecognizer

    fun createMedicalCertificateRecognizer() = sdkComponent!!.medicalCertificateRecognizer

    fun createMrzScanner() = sdkComponent!!.mrzEngine

    fun createObjectDetector() = sdkComponent!!.objectDetector

    fun createOcrProcessor() = sdkComponent!!.ocrProcessor

    fun createOrientationDetector() = sdkComponent!!.orientationDetector

    fun createPageFileStorage() = sdkComponent!!.pageManager

    fun createPageProcessor() = sdkComponent!!.pageProcessor

    fun createPassportNfcReader() = sdkComponent!!.passportNfcReader

    fun createPdfPageExtractor() = sdkComponent!!.pdfPageExtractor

    fun createPayFormScanner() = sdkComponent!!.payFormScanner

    fun createPdfRenderer() = sdkComponent!!.pdfRenderer

    fun createTiffWriter() = sdkComponent!!.tiffWriter

    fun createGenericTextRecognizer() = sdkComponent!!.genericTextRecognizer

    /**
     * Named get rather than create, but it reads the graph the same way as the others.
     */
    fun getBlobFiles() = sdkComponent!!.blobFiles

    fun createResultCache() = sdkComponent!!.resultCaches

    /**
     * Returns the registered handler whose type is [clazz].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getTypedHandler(clazz: Class<T>): TypedHandler<T> {
        // Compares each handler's type with clazz by exact Class equality, not by subtype, in the
        // graph's order. first returns the earliest match and throws NoSuchElementException if
        // none matches. The unchecked cast relies on the type equality just tested.
        return sdkComponent!!.typedHandlers.first { clazz == it.type } as TypedHandler<T>
    }

    /**
     * This returns null only if no GalleroSDK has been constructed yet.
     */
    internal val sdkComponentOrNull: GalleroComponentApi?
        get() = sdkComponent

    companion object {
        /**
         * Static so the graph outlives individual GalleroSDK objects; only the constructor assigns
         * it, and only while it is null.
         */
        protected var sdkComponent: GalleroComponentApi? = null
    }
}
