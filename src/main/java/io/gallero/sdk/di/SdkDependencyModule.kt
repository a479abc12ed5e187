/*
 * Builds the SDK's Dagger object graph: each provider returns one service, and most recognizers
 * are chosen by a FeatureGate tier test together with a SapManager feature flag, with a
 * SapManager-backed, empty or no-op implementation as the fallback. One scoped SapManager, built
 * from the Application, feeds nearly every one of these choices. The companion settings are read
 * when a provider runs, so host code has to assign them before the graph first asks for the
 * matching type, and scoped providers keep whatever they saw first. Storage objects such as
 * BinariesStorage, DocumentFileStorage and PageManager flow into BlobManager, the composers,
 * PdfOcrEngine and the renderers. Result caches join through a set multibinding: three scoped
 * ResultStore entries, each picked out by result type and wrapped by its own provider.
 */
package io.gallero.sdk.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import app.check.storage.CheckResultCache
import app.check.storage.CheckResultStore
import app.di.application.SapManagerProvider
import app.encryptedfiles.FileStore
import app.encryptedfiles.ImageFileIOProcessor
import app.imaging.BitmapProcessor
import app.imaging.BitmapProcessorConfig
import app.imaging.BlurEstimator
import app.imaging.NativeBlurEstimatorAdapter
import app.imaging.NullQualityEstimator
import app.imaging.PdfDocumentRenderer
import app.imaging.PdfRendererImpl
import app.welvono.MedicalCertificateScanner
import app.welvono.MedicalCertificateRecognizerAdapter
import app.welvono.SapMedicalCertificateRecognizer
import app.mrz.engine.BlobMrzEngine
import app.mrz.engine.MrzEngine
import app.mrz.engine.SapMrzEngine
import app.ocr.GenericTextRecognizer
import app.ocr.NoOpTextRecognizer
import app.ocr.TesseractTextRecognizer
import app.ocr2.EmptyOcrProcessor
import app.ocr2.OcrPageProcessor
import app.ocr2.OcrProcessor
import app.ocr3.OcrDocumentProcessor
import app.pageprocess.DocumentProcessingResult
import app.pageprocess.DocumentProcessor
import app.pageprocess.DocumentProcessorImpl
import app.pageprocess.DocumentThumbnailUpdater
import app.pageprocess.DraftDocumentProcessor
import app.pageprocess.PageProcessor
import app.pageprocess.PdfImporter
import app.pageprocess.PdfPageExtractor
import app.pageprocess.ThrowingConsumer
import app.payform.scanner.PayFormRecogniserScanner
import app.payform.scanner.PayFormScanner
import app.payform.scanner.SapPayFormScanner
import app.results.ResultStore
import app.results.WrappingResultCache
import app.storage.DocumentStorageManager
import app.textorientation.OcrBlobOrientationDetector
import app.textorientation.OrientationDetector
import app.textorientation.SapOrientationDetector
import app.tiff.TiffWriter
import barcode.BarcodeDetector
import barcode.GalleroBarcodeDetector
import barcode.UsageReportingDetector
import velnolor.VelnoLor
import velnolor.DocumentVelnoLor
import velnolor.SapVelnoLor
import blobs.BlobFiles
import blobs.BlobManager
import blobs.BlobType
import cache.ResultCache
import cache.ResultWrapperStore
import check.recognition.CheckScanner
import check.recognition.LocalCheckRecognizer
import check.recognition.SapCheckRecognizer
import composer.ComposerCache
import composer.ComposerFactory
import composer.ComposerRouter
import composer.DocumentStoreComposer
import composer.FileComposerCache
import composer.PdfComposer
import compose.ComposerSelector
import contour.config.ContourDetectorConfig
import draft.CombinedDocumentDraftExtractor
import draft.DefaultDocumentDraftExtractor
import draft.DocumentDraftExtractor
import draft.MultipleDocumentsDraftExtractor
import detection.EmptyObjectDetector
import detection.ObjectDetector
import genericdocument.handler.DocumentRecognizer
import genericdocument.handler.NativeDocumentRecognizer
import genericdocument.handler.NoOpGenericDocumentRecognizer
import healthcard.HealthCardRecognizer
import healthcard.HicHealthCardRecognizer
import healthcard.SapGatedHealthCardRecognizer
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.multipleobjectsscanner.DefaultMultipleObjectsDetector
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.DocumentDraft
import io.gallero.sdk.exceptions.imageprocessing.ImageProcessorBlobRuntimeException
import io.gallero.sdk.exceptions.imageprocessing.ImageProcessorConfigurationMissingException
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ocr.intelligence.NoOpOcrEngineFactory
import io.gallero.sdk.ocr.intelligence.OcrEngineFactory
import io.gallero.sdk.ocr.intelligence.OcrSettings
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine
import io.gallero.sdk.persistence.AbstractDraftPageStorage
import io.gallero.sdk.persistence.BarcodeImageStorage
import io.gallero.sdk.persistence.BinariesStorage
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.persistence.DraftPageStorageImpl
import io.gallero.sdk.persistence.DraftPageStorageProcessor
import io.gallero.sdk.persistence.NfcPassportStorage
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageSettings
import io.gallero.sdk.ui.camera.CameraUiSettings
import java.io.File
import java.io.IOException
import medicalcert.MedicalCertificateResultCache
import medicalcert.MedicalCertificateResultStore
import ocr.TextRecognizer
import ocr.TextRecognizerImpl
import ocr.filter.BinarizationFilter
import zenrazo.OcrBlobsLocation
import passport.nfc.PassportNfcReader
import ocr2.OcrServiceFactory

/**
 * The unchecked casts below move typed stores and caches into and out of the Any-typed
 * multibinding sets; generics are erased at runtime, so a mismatched pairing shows up only later
 * as a ClassCastException where the value is used.
 */
@Suppress("UNCHECKED_CAST")
@dagger.Module
class SdkDependencyModule {

    /**
     * Process-wide mutable settings that host code assigns before injection; null means the
     * matching provider falls back to a built-in default, except for imageProcessorSettings, which
     * has none.
     */
    companion object {
        /**
         * Required: createImageProcessor throws ImageProcessorConfigurationMissingException while
         * this is null, and being scoped it reads the value only once.
         */
        var imageProcessorSettings: BitmapProcessorConfig? = null
        var cameraSettings: CameraUiSettings? = null
        /**
         * Read by the scoped createOcrSettings, so an assignment made after the first OcrSettings
         * injection no longer reaches the graph.
         */
        var ocrSettings: OcrSettings? = null
        /**
         * When set, this one instance is handed to every consumer in place of a new
         * DefaultDocumentDraftExtractor.
         */
        var documentDraftExtractor: DocumentDraftExtractor? = null
        /**
         * Only its type is read: ML_BASED selects the ML contour detector, and any other type or a
         * null config selects the edge-based one.
         */
        var contourDetectorSettings: ContourDetectorConfig? = null
    }

    /**
     * Scoped to the component, so every feature check in this module asks the same SapManager and
     * sees the same flag state.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun createSapManager(application: Application): SapManager {
        return SapManagerProvider(application).get()
    }

    @dagger.Provides
    fun createBarcodeScanner(sapManager: SapManager): BarcodeDetector {
        // Only the SapManager flag decides here, with no tier test; when Barcode is enabled the
        // use is reported to FeatureGate before the detector is created.
        return if (sapManager.isFeatureEnabled(SdkFeature.Barcode)) {
            FeatureGate.reportFeature(FeatureGate.Feature.Barcode)
            GalleroBarcodeDetector()
        } else {
            UsageReportingDetector(sapManager)
        }
    }

    @dagger.Provides
    fun createCheckRecognizer(
        sapManager: SapManager,
        imageProcessor: BitmapProcessor
    ): CheckScanner {
        // Local recognition needs both the tier-3 test and the Check flag. Example: tier 3 with
        // Check off makes the second operand true, so SapCheckRecognizer is returned and nothing
        // is reported.
        return if (!FeatureGate.isTier3() || !sapManager.isFeatureEnabled(SdkFeature.Check)) {
            SapCheckRecognizer(sapManager)
        } else {
            FeatureGate.reportFeature(FeatureGate.Feature.Check)
            LocalCheckRecognizer(imageProcessor)
        }
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    fun createCheckResultStorage(storages: Set<ResultStore<Any>>): WrappingResultCache<Any> {
        // Picks the check store out of the set filled by the IntoSet entry providers; first throws
        // NoSuchElementException if no entry reports CheckRecognizerResult as its result type, and
        // if several do, the first in set order wins.
        return CheckResultStore(storages.first { clazz -> clazz.getResultType() == CheckRecognizerResult::class.java } as ResultStore<CheckRecognizerResult>) as WrappingResultCache<Any>
    }

    /**
     * Scoped, so every unscoped wrapper from createCheckResultStorage and every other reader of
     * the set share one CheckResultCache.
     */
    @javax.inject.Singleton
    @dagger.multibindings.IntoSet
    @dagger.Provides
    fun createCheckResultStorageEntry(): ResultStore<Any> {
        return CheckResultCache() as ResultStore<Any>
    }

    @dagger.Provides
    fun createDocumentProcessor(
        sapManager: SapManager,
        documentStoreStrategy: DocumentFileStorage,
        composerFactory: ComposerFactory,
        documentProcessorMonitor: ThrowingConsumer<Document>
    ): DocumentProcessor {
        // When checkFeature(NoSdkFeature) returns false, DocumentDraftConverter is returned and
        // the storage, composer factory and monitor go unused, although Dagger has already built
        // them as arguments.
        if (!sapManager.checkFeature(SdkFeature.NoSdkFeature)) {
            return DocumentDraftConverter()
        }
        return DocumentProcessorImpl(
            documentStoreStrategy,
            composerFactory,
            documentProcessorMonitor
        )
    }

    @dagger.Provides
    fun createDocumentProcessorMonitor(documentStoreStrategy: DocumentFileStorage): ThrowingConsumer<Document> {
        // A new DocumentThumbnailUpdater is made per injection; DocumentProcessorImpl passes
        // processed documents to it through the ThrowingConsumer interface.
        return DocumentThumbnailUpdater(documentStoreStrategy)
    }

    @dagger.Provides
    fun createComposerFactory(
        sapManager: SapManager,
        baseComposerFactory: dagger.Lazy<ComposerRouter>,
        p2ComposerFactory: dagger.Lazy<ComposerSelector>
    ): ComposerFactory {
        // Both factories are dagger.Lazy, so only the branch taken builds its composer graph.
        // ComposerSelector needs tier 1 and the OCR flag; otherwise ComposerRouter, which pairs
        // the PDF and JPEG composers, is used.
        return if (FeatureGate.isTier1() && sapManager.isFeatureEnabled(SdkFeature.OCR)) {
            p2ComposerFactory.get()
        } else {
            baseComposerFactory.get()
        }
    }

    @dagger.Provides
    fun createTextOrientationScanner(
        sapManager: SapManager,
        blobManager: BlobManager
    ): OrientationDetector {
        // Either a failed tier-1 test or a disabled TextOrientationDetection flag gives
        // SapOrientationDetector; only both passing loads the blob-based detector, and no
        // FeatureGate report is made in either case.
        return if (!FeatureGate.isTier1() || !sapManager.isFeatureEnabled(SdkFeature.TextOrientationDetection)) {
            SapOrientationDetector(sapManager)
        } else {
            OcrBlobOrientationDetector(blobManager)
        }
    }

    @dagger.Provides
    fun createBarcodeRecognizer(sapManager: SapManager): VelnoLor {
        // No tier test and no FeatureGate report; the Barcode flag alone switches between the two
        // implementations, matching the flag used by createBarcodeScanner.
        return if (sapManager.isFeatureEnabled(SdkFeature.Barcode)) {
            DocumentVelnoLor()
        } else {
            SapVelnoLor(sapManager)
        }
    }

    @dagger.Provides
    fun createTextRecognitionEngine(
        opticalCharacterRecognizer: TextRecognizer,
        pageFileStorage: PageManager,
        pageProcessor: PageProcessor,
        textOrientationScanner: OrientationDetector
    ): OcrProcessor {
        // Only the tier-1 test applies, with no SapManager flag; below tier 1 the empty processor
        // is returned, while the four injected dependencies, including the TextRecognizer chain,
        // have still been built.
        if (!FeatureGate.isTier1()) {
            return EmptyOcrProcessor()
        }

        return OcrPageProcessor(
            opticalCharacterRecognizer,
            pageFileStorage,
            pageProcessor,
            textOrientationScanner
        )
    }

    @dagger.Provides
    fun createCameraSettings(): CameraUiSettings {
        // Unscoped, so a later assignment of cameraSettings reaches later injections; when it is
        // null a new CameraUiSettings(true) is made each time.
        return cameraSettings ?: CameraUiSettings(true)
    }

    @dagger.Provides
    fun createOcrDocumentExporter(
        blobManager: BlobManager,
        pdfRenderer: PdfOcrEngine,
        simpleComposer: PdfComposer,
        sapManager: SapManager,
        ocrSettings: OcrSettings
    ): OcrDocumentProcessor {
        // Gets the scoped OcrSettings and a new PdfOcrEngine and PdfComposer per injection.
        return OcrDocumentProcessor(
            blobManager,
            pdfRenderer,
            simpleComposer,
            sapManager,
            ocrSettings
        )
    }

    @dagger.Provides
    fun createOcrPdfRenderer(
        documentStoreStrategy: DocumentFileStorage,
        blobStoreStrategy: BinariesStorage,
        pageFileStorage: PageManager,
        bitmapBinarizer: PdfOcrEngine.BitmapBinarizer,
        fileIOProcessor: FileStore,
        composerCache: ComposerCache,
    ): PdfOcrEngine {
        // The constructor takes page storage before blob storage, the reverse of this parameter
        // list, so keep the constructor's order when editing either side.
        return PdfOcrEngine(
            documentStoreStrategy,
            pageFileStorage,
            blobStoreStrategy,
            bitmapBinarizer,
            fileIOProcessor,
            composerCache
        )
    }

    @javax.inject.Singleton
    @dagger.Provides
    fun createOcrSettings(): OcrSettings {
        // With no companion value, the default from OcrSettings.Builder is built once and shared
        // by OcrDocumentProcessor, OcrEngineFactory and every other consumer in the component.
        return ocrSettings ?: OcrSettings.Builder().build()
    }

    @dagger.Provides
    fun createEhicRecognizer(
        sapManager: SapManager,
        blobManager: BlobManager
    ): HealthCardRecognizer {
        // Tier 2 and the EHICRecognition flag are both needed for the blob-based recognizer; a
        // failure of either returns the SapManager-gated one without reporting.
        return if (!FeatureGate.isTier2() || !sapManager.isFeatureEnabled(SdkFeature.EHICRecognition)) {
            SapGatedHealthCardRecognizer(sapManager)
        } else {
            FeatureGate.reportFeature(FeatureGate.Feature.Ehic)
            HicHealthCardRecognizer(blobManager)
        }
    }

    @dagger.Provides
    fun createContourDetector(): ContourDetector {
        // The safe call turns a null config into a null type, which is not ML_BASED, so the
        // edge-based detector is used. Unscoped, so each injection makes a new ContourDetector.
        return if (contourDetectorSettings?.type == ContourDetector.DetectorType.ML_BASED) {
            FeatureGate.reportFeature(FeatureGate.Feature.ContourDetection)
            ContourDetector(ContourDetector.DetectorType.ML_BASED)
        } else {
            ContourDetector(ContourDetector.DetectorType.EDGE_BASED)
        }
    }

    @dagger.Provides
    fun createDocumentDraftExtractor(
        combinedDocumentDraftExtractor: CombinedDocumentDraftExtractor,
        multipleDocumentsDraftExtractor: MultipleDocumentsDraftExtractor
    ): DocumentDraftExtractor {
        // Both injected extractors are constructed even when the companion value is returned and
        // they are discarded.
        return documentDraftExtractor
            ?: DefaultDocumentDraftExtractor(
                combinedDocumentDraftExtractor,
                multipleDocumentsDraftExtractor
            )
    }

    @dagger.Provides
    fun createBlobManager(
        blobStoreStrategy: BinariesStorage,
        assetManager: AssetManager,
        blobFactory: BlobFiles
    ): BlobManager {
        // Unscoped: each injection builds a new BlobManager over the injected storage, assets and
        // blob file set.
        return BlobManager(blobStoreStrategy, assetManager, blobFactory)
    }

    /**
     * Scoped, so the config check and the model file check run once per component.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun createImageProcessor(blobManager: BlobManager): BitmapProcessor {
        val processorConfig =
            imageProcessorSettings ?: throw ImageProcessorConfigurationMissingException()

        // Only ML_BASED processors need model files; blobs are fetched only when nothing exists at
        // imageProcessorModels.path, so an existing copy is reused, and other processor types skip
        // this block.
        if (processorConfig.processorType == BitmapProcessor.ProcessorType.ML_BASED) {
            try {
                val path = blobManager.imageProcessorModels.path
                if (!File(path).exists())
                    blobManager.ensureBlobs(BlobType.IMAGE_PROCESSOR_MODELS)
            } catch (ex: IOException) {
                // An IOException from reading the path or ensuring the blobs becomes the unchecked
                // ImageProcessorBlobRuntimeException, so injection fails instead of yielding an ML
                // processor without models.
                throw ImageProcessorBlobRuntimeException("Can't get image processor models. Please, check that you added dependency on io.gallero:sdk-ml-imageprocessor-assets:VERSION")
            }
        }
        return BitmapProcessor(processorConfig.processorType, blobManager)
    }

    @dagger.Provides
    fun createDocumentPipeline(
        context: Context,
        fileIOProcessor: FileStore,
        documentDraftExtractor: DocumentDraftExtractor,
        documentProcessor: DocumentProcessor,
        documentStoreStrategy: DocumentFileStorage,
        simpleComposer: PdfComposer,
        cleaner: DocumentStorageManager,
        sapManager: SapManager
    ): PdfDocumentRenderer {
        // The constructor takes document storage before the document processor, the reverse of the
        // parameter order here.
        return PdfRendererImpl(
            context,
            fileIOProcessor,
            documentDraftExtractor,
            documentStoreStrategy,
            documentProcessor,
            simpleComposer,
            cleaner,
            sapManager
        )
    }

    @dagger.Provides
    fun createMrzRecognizer(sapManager: SapManager, blobManager: BlobManager): MrzEngine {
        // MRZ reading needs tier 1 and the MRZRecognition flag; on success the generic Recognition
        // feature is reported, not a MRZ-specific one.
        return if (!FeatureGate.isTier1() || !sapManager.isFeatureEnabled(SdkFeature.MRZRecognition)) {
            SapMrzEngine(sapManager)
        } else {
            FeatureGate.reportFeature(FeatureGate.Feature.Recognition)
            BlobMrzEngine(blobManager)
        }
    }

    @dagger.Provides
    fun createMultipleDocumentsDraftExtractor(sharedPreferences: SharedPreferences): MultipleDocumentsDraftExtractor {
        // Gets the shared SharedPreferences from the graph; a new extractor is made per injection.
        return MultipleDocumentsDraftExtractor(sharedPreferences)
    }

    @dagger.Provides
    fun createMedicalCertificateRecognizer(
        sapManager: SapManager,
        blobManager: BlobManager
    ): MedicalCertificateScanner {
        // Same tier-3 rule as check recognition: both tests must pass for the blob-based adapter,
        // and otherwise the SapManager-backed recognizer is returned.
        return if (!FeatureGate.isTier3() || !sapManager.isFeatureEnabled(SdkFeature.MedicalCertRecognition)) {
            SapMedicalCertificateRecognizer(sapManager)
        } else {
            FeatureGate.reportFeature(FeatureGate.Feature.MedicalCertificate)
            MedicalCertificateRecognizerAdapter(blobManager)
        }
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    fun createMedicalCertificateStorage(storages: Set<ResultStore<Any>>): WrappingResultCache<Any> {
        // Selects the store whose result type is MedicalCertificateRecognizerResult; the same
        // first-match and NoSuchElementException behaviour as the check wrapper applies.
        return MedicalCertificateResultCache(storages.first { clazz -> clazz.getResultType() == MedicalCertificateRecognizerResult::class.java } as ResultStore<MedicalCertificateRecognizerResult>) as WrappingResultCache<Any>
    }

    /**
     * Scoped, so the medical certificate wrapper and any other reader of the set share one
     * MedicalCertificateResultStore.
     */
    @javax.inject.Singleton
    @dagger.multibindings.IntoSet
    @dagger.Provides
    fun createMedicalCertificateStorageEntry(): ResultStore<Any> {
        return MedicalCertificateResultStore() as ResultStore<Any>
    }

    /**
     * Expression body: the inferred BlobFiles type is the binding key that createBlobManager
     * consumes.
     */
    @dagger.Provides
    fun createBlobFactory(
        blobStoreStrategy: BinariesStorage,
        blobsStorage: OcrBlobsLocation,
        assetManager: AssetManager,
    ) =
        BlobFiles(blobStoreStrategy, blobsStorage, assetManager)

    /**
     * Dagger keys bindings by return type, so this provider supplies BarcodeImageStorage whatever
     * the method is called.
     */
    @dagger.Provides
    fun createFileStorage(application: Application): BarcodeImageStorage {
        return BarcodeImageStorage(application)
    }

    /**
     * Shared cache and file store let composed PDFs reuse cached data; unscoped, so each consumer
     * gets its own PdfComposer.
     */
    @dagger.Provides
    fun createSimpleComposer(
        documentStoreStrategy: DocumentFileStorage,
        pageFileStorage: PageManager,
        composerCache: ComposerCache,
        fileIOProcessor: FileStore
    ): PdfComposer {
        return PdfComposer(
            documentStoreStrategy,
            pageFileStorage,
            composerCache,
            fileIOProcessor
        )
    }

    @dagger.Provides
    fun createJpegComposer(
        documentStoreStrategy: DocumentFileStorage,
        pageFileStorage: PageManager
    ): DocumentStoreComposer {
        return DocumentStoreComposer(documentStoreStrategy, pageFileStorage)
    }

    /**
     * ComposerRouter receives new PDF and JPEG composers per injection; it is built only when
     * createComposerFactory's Lazy is read.
     */
    @dagger.Provides
    fun createCompositeComposer(
        simpleComposer: PdfComposer,
        jpegComposer: DocumentStoreComposer
    ): ComposerRouter {
        return ComposerRouter(simpleComposer, jpegComposer)
    }

    /**
     * Exposes the injected BinarizationFilter under PdfOcrEngine.BitmapBinarizer, the type
     * PdfOcrEngine and OcrEngineFactory ask for.
     */
    @dagger.Provides
    fun bindBitmapBinarizer(bitmapBinarizer: BinarizationFilter): PdfOcrEngine.BitmapBinarizer {
        return bitmapBinarizer
    }

    /**
     * Unscoped: each injection makes a new BinariesStorage over the same Application and
     * SharedPreferences.
     */
    @dagger.Provides
    fun createBlobStoreStrategy(
        application: Application,
        preferences: SharedPreferences
    ): BinariesStorage {
        return BinariesStorage(application, preferences)
    }

    @dagger.Provides
    fun createBlobsStorage(preferences: SharedPreferences): OcrBlobsLocation {
        return OcrBlobsLocation(preferences)
    }

    /**
     * Many providers here take DocumentFileStorage, and each gets its own instance over the same
     * Context and preferences.
     */
    @dagger.Provides
    fun createDocumentStoreStrategy(
        context: Context,
        preferences: SharedPreferences
    ): DocumentFileStorage {
        return DocumentFileStorage(context, preferences)
    }

    /**
     * Supplies NfcPassportStorage, keyed by return type, whatever the method is called.
     */
    @dagger.Provides
    fun createDocumentFileStorage(application: Application): NfcPassportStorage {
        return NfcPassportStorage(application)
    }

    @dagger.Provides
    fun createIdCardRecognizer(
        sapManager: SapManager,
        blobManager: BlobManager
    ): DocumentRecognizer {
        // Feature flags are read before the tier check.
        val featureEnabled = sapManager.isFeatureEnabled(SdkFeature.IdCardScanning) ||
            sapManager.isFeatureEnabled(SdkFeature.FeatureDriverLicenseRecognition)
        // Either the ID card flag or the driver licence flag is enough. Example: tier 2 with only
        // the driver licence flag on gives featureEnabled true, so the native recognizer is built.
        return if (!FeatureGate.isTier2() || !featureEnabled) {
            NoOpGenericDocumentRecognizer()
        } else {
            FeatureGate.reportFeature(FeatureGate.Feature.IdCard)
            NativeDocumentRecognizer(blobManager)
        }
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    fun createGenericDocumentStorage(storages: Set<ResultStore<Any>>): WrappingResultCache<Any> {
        // Selects the store whose result type is GenericDocument and wraps it in
        // ResultWrapperStore, with the same first-match rule as the other wrappers.
        return ResultWrapperStore(storages.first { clazz -> clazz.getResultType() == GenericDocument::class.java } as ResultStore<GenericDocument>) as WrappingResultCache<Any>
    }

    @dagger.Provides
    fun createPageFileProcessor(
        pageFileStorage: PageManager,
        fileIOProcessor: FileStore
    ): PdfPageExtractor {
        // Binds PdfImporter as the PdfPageExtractor, sharing page storage and the encrypted file
        // store.
        return PdfImporter(pageFileStorage, fileIOProcessor)
    }

    @dagger.Provides
    fun createImageProcessingBackend(sapManager: SapManager): BlurEstimator {
        // Flag only, with no tier test; when ImageProcessing is disabled the blur estimate comes
        // from NullQualityEstimator.
        return if (sapManager.isFeatureEnabled(SdkFeature.ImageProcessing)) {
            FeatureGate.reportFeature(FeatureGate.Feature.ImageProcessing)
            NativeBlurEstimatorAdapter()
        } else {
            NullQualityEstimator()
        }
    }

    /**
     * Scoped ResultCache entry that createGenericDocumentStorage finds by its result type.
     */
    @javax.inject.Singleton
    @dagger.multibindings.IntoSet
    @dagger.Provides
    fun createGenericDocumentStorageEntry(): ResultStore<Any> {
        return ResultCache() as ResultStore<Any>
    }

    @dagger.Provides
    fun createTextLineRecognizer(
        sapManager: SapManager,
        blobManager: BlobManager
    ): GenericTextRecognizer {
        // Needs tier 1 and the TextLineRecognition flag; on success two features are reported,
        // Recognition and TextLine, before Tesseract is built.
        return if (!FeatureGate.isTier1() || !sapManager.isFeatureEnabled(SdkFeature.TextLineRecognition)) {
            NoOpTextRecognizer()
        } else {
            FeatureGate.reportFeature(FeatureGate.Feature.Recognition)
            FeatureGate.reportFeature(FeatureGate.Feature.TextLine)
            TesseractTextRecognizer(blobManager)
        }
    }

    /**
     * Scoped, so one PassportNfcReader is shared across the component.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun createPdfTextProvider(): PassportNfcReader {
        return PassportNfcReader()
    }

    @dagger.Provides
    fun createDraftPageStorage(
        contourDetector: ContourDetector,
        draftPageStorage: AbstractDraftPageStorage,
        mainPageStorage: PageStorage,
        pageStorageSettings: PageStorageSettings,
        imageProcessor: BitmapProcessor,
        imageFileIOProcessor: ImageFileIOProcessor
    ): DraftPageStorageProcessor {
        // Gets the scoped BitmapProcessor, so building this fails if imageProcessorSettings was
        // never assigned.
        return DraftPageStorageProcessor(
            contourDetector,
            draftPageStorage,
            mainPageStorage,
            pageStorageSettings,
            imageProcessor,
            imageFileIOProcessor
        )
    }

    @dagger.Provides
    fun createPageStorageProcessor(
        contourDetector: ContourDetector,
        pageStorage: PageStorage,
        pageStorageSettings: PageStorageSettings,
        imageProcessor: BitmapProcessor,
        imageFileIOProcessor: ImageFileIOProcessor
    ): io.gallero.sdk.persistence.PageProcessor {
        // The fully qualified name keeps this persistence PageProcessor apart from the imported
        // app.pageprocess.PageProcessor; both are bound separately.
        return io.gallero.sdk.persistence.PageProcessor(
            contourDetector,
            pageStorage,
            pageStorageSettings,
            imageProcessor,
            imageFileIOProcessor,
        )
    }

    @dagger.Provides
    fun createPageProcessor(
        pageFileStorage: PageManager,
        contourDetector: ContourDetector,
        imageProcessor: BitmapProcessor
    ): PageProcessor {
        // This is the imported app.pageprocess.PageProcessor, which OcrPageProcessor receives.
        return PageProcessor(pageFileStorage, contourDetector, imageProcessor)
    }

    @dagger.Provides
    fun createDraftPageProcessor(
        draftPageFileStorage: DraftPageStorageImpl,
        contourDetector: ContourDetector,
        imageProcessor: BitmapProcessor
    ): DraftDocumentProcessor {
        // Works on DraftPageStorageImpl directly rather than through AbstractDraftPageStorage.
        return DraftDocumentProcessor(draftPageFileStorage, contourDetector, imageProcessor)
    }

    @dagger.Provides
    fun createLicensePlateRecognizer(
        sapManager: SapManager,
        blobManager: BlobManager
    ): app.config.licenseplate.LicensePlateScanner {
        // Needs tier 2 and the licence plate flag; on success Recognition and LicensePlate are
        // both reported.
        return if (!FeatureGate.isTier2() || !sapManager.isFeatureEnabled(SdkFeature.FeatureLicensePlateScanning)) {
            app.config.licenseplate.StubLicensePlateScanner()
        } else {
            FeatureGate.reportFeature(FeatureGate.Feature.Recognition)
            FeatureGate.reportFeature(FeatureGate.Feature.LicensePlate)
            app.config.licenseplate.LicensePlateScannerImpl(blobManager)
        }
    }

    @dagger.Provides
    fun createTextRecognizer(
        sapManager: SapManager,
        pdfRenderer: PdfOcrEngine,
        documentStoreStrategy: DocumentFileStorage,
        simpleComposer: PdfComposer,
        blobStoreStrategy: BinariesStorage,
        pageFileStorage: PageManager,
        fileIOProcessor: FileStore,
        ocrSettings: OcrSettings,
        bitmapBinarizer: PdfOcrEngine.BitmapBinarizer
    ): OcrEngineFactory {
        // Built only through the Lazy in createTextRecognition, so its PdfOcrEngine graph exists
        // only when that provider takes its enabled branch.
        return OcrEngineFactory(
            sapManager,
            pdfRenderer,
            documentStoreStrategy,
            simpleComposer,
            blobStoreStrategy,
            pageFileStorage,
            fileIOProcessor,
            ocrSettings,
            bitmapBinarizer
        )
    }

    @dagger.Provides
    fun createTextRecognition(
        sapManager: SapManager,
        textRecognizerFactory: dagger.Lazy<OcrEngineFactory>
    ): OcrServiceFactory {
        // The factory stays unbuilt unless tier 1 and OCR both pass; otherwise a
        // NoOpOcrEngineFactory holding the SapManager is returned.
        return if (!FeatureGate.isTier1() || !sapManager.isFeatureEnabled(SdkFeature.OCR)) {
            NoOpOcrEngineFactory(sapManager)
        } else {
            textRecognizerFactory.get()
        }
    }

    @dagger.Provides
    fun createOcrEngine(
        context: Context,
        sapManager: SapManager,
        textRecognition: OcrServiceFactory,
        blobManager: BlobManager
    ): TextRecognizer {
        // Uses the same test as createTextRecognition; in the disabled branch the injected factory
        // is ignored and a NoOpOcrEngineFactory without the SapManager is used instead.
        return if (!FeatureGate.isTier1() || !sapManager.isFeatureEnabled(SdkFeature.OCR)) {
            TextRecognizerImpl(context, NoOpOcrEngineFactory(), blobManager)
        } else {
            TextRecognizerImpl(context, textRecognition, blobManager)
        }
    }

    @dagger.Provides
    fun createPayformDetector(sapManager: SapManager, blobManager: BlobManager): PayFormScanner {
        // Tier 2 and the PayformDetection flag select the blob-based scanner; no FeatureGate
        // report is made in either branch.
        return if (!FeatureGate.isTier2() || !sapManager.isFeatureEnabled(SdkFeature.PayformDetection)) {
            SapPayFormScanner(sapManager)
        } else {
            PayFormRecogniserScanner(blobManager)
        }
    }

    @dagger.Provides
    fun createMultipleObjectsDetector(sapManager: SapManager): ObjectDetector {
        // Tier 1 and the MultipleObjectsDetection flag select the real detector; otherwise an
        // empty detector is returned, with no report either way.
        return if (!FeatureGate.isTier1() || !sapManager.isFeatureEnabled(SdkFeature.MultipleObjectsDetection)) {
            EmptyObjectDetector()
        } else {
            DefaultMultipleObjectsDetector()
        }
    }

    @dagger.Provides
    fun createFileExporter(fileIOProcessor: FileStore): TiffWriter {
        // A new TiffWriter over the encrypted file store per injection.
        return TiffWriter(fileIOProcessor)
    }

    @dagger.Provides
    fun createComposerCache(context: Context): ComposerCache {
        // Unscoped, so each consumer, such as PdfComposer or PdfOcrEngine, gets its own
        // FileComposerCache over the Context.
        return FileComposerCache(context)
    }

    @dagger.Provides
    fun createPageCleaner(
        documentStoreStrategy: DocumentFileStorage,
        pageStorageProcessor: io.gallero.sdk.persistence.PageProcessor,
        draftPageStorageProcessor: DraftPageStorageProcessor,
    ): DocumentStorageManager {
        // Combines document storage with both page storage processors, the regular and the draft
        // one, so both page kinds are reachable from one manager.
        return DocumentStorageManager(
            documentStoreStrategy, pageStorageProcessor, draftPageStorageProcessor
        )
    }

    @dagger.Provides
    fun createCombinedDocumentDraftExtractor(
        documentStoreStrategy: DocumentFileStorage,
        sharedPreferences: SharedPreferences
    ): CombinedDocumentDraftExtractor {
        // Unscoped; DefaultDocumentDraftExtractor receives a new instance built from document
        // storage and preferences.
        return CombinedDocumentDraftExtractor(documentStoreStrategy, sharedPreferences)
    }

    /**
     * Built by createDocumentProcessor only; the internal constructor limits creation to this
     * module.
     */
    class DocumentDraftConverter internal constructor() : DocumentProcessor {
        // Hands the draft's document and pages on unchanged, with the root directory as output location.
        override fun process(documentDraft: DocumentDraft): DocumentProcessingResult {
            return DocumentProcessingResult(documentDraft.document, documentDraft.pages, File("/"))
        }
    }
}
