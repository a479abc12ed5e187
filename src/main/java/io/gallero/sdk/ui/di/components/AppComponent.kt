/*
 * Exports the scanners, storages, image processors and Android context that the per-screen
 * components in this package inject. A dependent Dagger component sees only what this interface
 * returns, so a type missing from these getters cannot be injected on any screen. Dagger matches
 * each getter by its return type, not by its name.
 */
package io.gallero.sdk.ui.di.components

import android.app.Application
import android.content.Context
import barcode.BarcodeDetector
import blobs.BlobManager
import check.recognition.CheckScanner
import dagger.Component
import detection.ObjectDetector
import app.encryptedfiles.FileStore
import app.encryptedfiles.ImageFileIOProcessor
import genericdocument.handler.DocumentRecognizer
import healthcard.HealthCardRecognizer
import app.imaging.BitmapProcessor
import io.gallero.sap.SapManager
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.di.GalleroComponentApi
import io.gallero.sdk.persistence.BarcodeImageStorage
import io.gallero.sdk.persistence.DraftPageStorageImpl
import io.gallero.sdk.persistence.DraftPageStorageProcessor
import io.gallero.sdk.persistence.NfcPassportStorage
import io.gallero.sdk.persistence.PageManager

import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.ui.camera.CameraUiSettings
import app.config.licenseplate.LicensePlateScanner
import app.welvono.MedicalCertificateScanner
import app.mrz.engine.MrzEngine
import passport.nfc.PassportNfcReader
import app.ocr.GenericTextRecognizer
import app.pageprocess.DraftDocumentProcessor
import app.pageprocess.PageProcessor
import app.results.WrappingResultCache
import app.annotations2.Injectable
import app.storage.DocumentStorageManager

/**
 * Every type exported below must be bound through GalleroComponentApi's provision methods or an
 * injectable constructor; a getter with no binding fails the Dagger build.
 */
@Component(
  dependencies = [
    GalleroComponentApi::class
  ])
/**
 * The generated builder's build() throws IllegalStateException unless a GalleroComponentApi
 * instance has been set.
 */
@Injectable
interface AppComponent {
  // Dependencies to be exported ::

  fun getBitmapLoader(): DocumentRecognizer

  fun getCameraController(): CameraUiSettings

  fun getImageProcessor(): HealthCardRecognizer

  fun getFeatureConfig(): ObjectDetector

  fun getOrientationDetector(): MrzEngine

  fun getSettingsRepository(): ImageFileIOProcessor

  fun getAppStorage(): BarcodeImageStorage

  fun getImageStorage(): PageManager

  fun getLicenseChecker(): CheckScanner

  fun getLicensePlateScanner(): LicensePlateScanner

  /**
   * Exported under the concrete DraftPageStorageImpl key, so injecting one of its supertypes does
   * not match this getter.
   */
  fun getDraftPageStorage(): DraftPageStorageImpl

  fun getDraftDocumentProcessor(): DraftDocumentProcessor

  fun getDraftPageStorageProcessor(): DraftPageStorageProcessor

  fun getSapManager(): SapManager

  fun getBitmapProcessor(): BitmapProcessor

  fun getMedicalCertificateRecognizer(): MedicalCertificateScanner

  fun getFileStore(): FileStore

  /**
   * Context and Application are distinct keys, so each needs its own getter to be injectable
   * downstream.
   */
  fun getContext(): Context

  fun getContourDetector(): ContourDetector

  fun getNfcPassportStorage(): NfcPassportStorage

  fun getGenericTextRecognizer(): GenericTextRecognizer

  fun getDocumentStorageManager(): DocumentStorageManager

  /**
   * This component declares no modules that could contribute set elements, so the whole set must
   * arrive as one binding from its dependency.
   */
  fun getResultCaches(): Set<WrappingResultCache<Any>>

  fun getApplication(): Application

  fun getBarcodeDetector(): BarcodeDetector

  fun getBlobManager(): BlobManager

  fun getPageProcessor(): PageProcessor

  fun getPageStorage(): PageStorage

  fun getPageStorageSettings(): PageStorageSettings

  /**
   * Shares its return type with getImageStorage, so both resolve to the same PageManager binding.
   */
  fun getPageRepository(): PageManager

  fun getPassportNfcReader(): PassportNfcReader

}
