/*
 * Builds and hands out the SDK's services. A Builder collects three modules, the constructor
 * stores them, and initialize wires the once-only holders. Each getter then either returns a held
 * instance or assembles a new object graph from module calls. Private create helpers supply the
 * shared building blocks, such as blob storage, document file storage, composers and OCR engines,
 * and most getters chain several of them. Anything not held is rebuilt per call, which matters
 * wherever two getters might be expected to share state.
 */
package io.gallero.sdk.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import app.config.licenseplate.LicensePlateScanner;
import app.encryptedfiles.FileStore;
import app.encryptedfiles.ImageFileIOProcessor;
import app.imaging.BitmapProcessor;
import app.imaging.BlurEstimator;
import app.imaging.PdfDocumentRenderer;
import app.mrz.engine.MrzEngine;
import app.ocr.GenericTextRecognizer;
import app.ocr2.OcrProcessor;
import app.ocr3.OcrDocumentProcessor;
import app.pageprocess.DocumentProcessor;
import app.pageprocess.DraftDocumentProcessor;
import app.pageprocess.PageProcessor;
import app.pageprocess.PdfPageExtractor;
import app.payform.scanner.PayFormScanner;
import app.results.ResultStore;
import app.results.WrappingResultCache;
import app.storage.DocumentStorageManager;
import app.textorientation.OrientationDetector;
import app.tiff.TiffWriter;
import app.welvono.MedicalCertificateScanner;
import barcode.BarcodeDetector;
import blobs.BlobFiles;
import blobs.BlobManager;
import check.recognition.CheckScanner;
import compose.ComposerSelector;
import composer.ComposerCache;
import composer.ComposerFactory;
import composer.ComposerRouter;
import composer.DocumentStoreComposer;
import composer.PdfComposer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import detection.ObjectDetector;
import draft.DocumentDraftExtractor;
import genericdocument.handler.DocumentRecognizer;
import handlers.TypedHandler;
import healthcard.HealthCardRecognizer;
import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.ocr.intelligence.OcrEngineFactory;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine;
import io.gallero.sdk.persistence.AbstractDraftPageStorage;
import io.gallero.sdk.persistence.BarcodeImageStorage;
import io.gallero.sdk.persistence.BinariesStorage;
import io.gallero.sdk.persistence.DocumentFileStorage;
import io.gallero.sdk.persistence.DraftPageStorageImpl;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.persistence.NfcPassportStorage;
import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import javax.inject.Provider;
import ocr.TextRecognizer;
import ocr.filter.BinarizationFilter;
import ocr2.OcrServiceFactory;
import passport.nfc.PassportNfcReader;
import util.DeviceUtils;
import velnolor.VelnoLor;
import zenrazo.OcrBlobsLocation;

import java.util.Collections;
import java.util.Set;

/**
 * Root object graph for the SDK. Fields wrapped in DoubleCheck.provider hold one instance for the
 * life of this component (the @Singleton bindings of the modules). The other bindings call into the
 * modules again on every request, so their results are shared only if a module caches them itself.
 */
@dagger.internal.DaggerGenerated
public final class GalleroComponent implements GalleroComponentApi {
  private final GalleroComponent component = this;

  private final SdkDependencyModule module;

  private final StorageModule storageModule;

  private final AndroidServicesModule androidModule;

  /**
   * These holders are assigned only in initialize and never reassigned; after the first get, each
   * returns the same instance.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<SapManager> sapManagerProvider;

  private Provider<OcrSettings> ocrSettingsProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<PassportNfcReader> passportNfcReaderProvider;

  private Provider<ResultStore<Object>> checkResultStoreProvider;

  private Provider<ResultStore<Object>> medicalCertificateResultStoreProvider;

  private Provider<ResultStore<Object>> genericDocumentResultStoreProvider;

  private Provider<PageStorageSettings> pageStorageSettingsProvider;

  private Provider<PageStorage> pageStorageProvider;

  private Provider<FileStore> fileStoreProvider;

  private Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  private Provider<PageManager> pageManagerProvider;

  private Provider<AbstractDraftPageStorage> abstractDraftPageStorageProvider;

  private Provider<DraftPageStorageImpl> draftPageStorageImplProvider;

  /**
   * All three modules are non-null here because Builder.build enforces that.
   */
  private GalleroComponent(AndroidServicesModule androidModuleParam,
      SdkDependencyModule galleroSdkModuleParam, StorageModule sdkStorageModuleParam) {

    this.module = galleroSdkModuleParam;
    this.storageModule = sdkStorageModuleParam;
    this.androidModule = androidModuleParam;
    // initialize only creates holders and calls no module, so constructing the component does no
    // module work until a getter asks.
    initialize();
  }

  // Wires the scoped bindings; each is wrapped in DoubleCheck so it is built once, on first get.
  private void initialize() {
    // Each lambda reads sibling holder fields such as applicationProvider when it runs, not when
    // it is made. The order of these assignments therefore does not matter, as long as all of them
    // finish before the first get.
    this.applicationProvider = DoubleCheck.provider((Provider<Application>) () -> androidModule.getApplication());
    this.contextProvider = DoubleCheck.provider((Provider<Context>) () -> androidModule.getContext());
    this.sharedPreferencesProvider = DoubleCheck.provider((Provider<SharedPreferences>) () -> androidModule.getSharedPreferences());
    this.assetManagerProvider = DoubleCheck.provider((Provider<AssetManager>) () -> androidModule.getAssets());
    // Every getter and helper below that needs a SapManager takes it from this holder, so all of
    // them share one instance.
    this.sapManagerProvider = DoubleCheck.provider((Provider<SapManager>) () -> module.createSapManager(applicationProvider.get()));
    this.ocrSettingsProvider = DoubleCheck.provider((Provider<OcrSettings>) () -> module.createOcrSettings());
    // The processor is held, but the blob manager it receives is built at that first get and is
    // not the one later getBlobManager calls return, unless the module caches it.
    this.bitmapProcessorProvider = DoubleCheck.provider((Provider<BitmapProcessor>) () -> module.createImageProcessor(createBlobManager()));
    this.passportNfcReaderProvider = DoubleCheck.provider((Provider<PassportNfcReader>) () -> module.createPdfTextProvider());
    this.checkResultStoreProvider = DoubleCheck.provider((Provider<ResultStore<Object>>) () -> module.createCheckResultStorageEntry());
    this.medicalCertificateResultStoreProvider = DoubleCheck.provider((Provider<ResultStore<Object>>) () -> module.createMedicalCertificateStorageEntry());
    this.genericDocumentResultStoreProvider = DoubleCheck.provider((Provider<ResultStore<Object>>) () -> module.createGenericDocumentStorageEntry());
    this.pageStorageSettingsProvider = DoubleCheck.provider((Provider<PageStorageSettings>) () -> storageModule.providePageStorageSettings());
    // This page storage and the draft page storage below are both built from the one held
    // PageStorageSettings.
    this.pageStorageProvider = DoubleCheck.provider((Provider<PageStorage>) () -> storageModule.createPageStorage(pageStorageSettingsProvider.get()));
    this.fileStoreProvider = DoubleCheck.provider((Provider<FileStore>) () -> storageModule.createFileIOProcessor());
    this.imageFileIOProcessorProvider = DoubleCheck.provider((Provider<ImageFileIOProcessor>) () -> storageModule.toFileIOProcessor(fileStoreProvider.get()));
    // Building the page manager resolves a new page processor through createPageStorageProcessor,
    // which pulls the held page storage, settings, bitmap processor and image file processor. The
    // held page storage and file store are then passed again, so the processor and the manager see
    // the same instances.
    this.pageManagerProvider = DoubleCheck.provider((Provider<PageManager>) () -> storageModule.createPageStorageProcessor(createPageStorageProcessor(), pageStorageProvider.get(), fileStoreProvider.get()));
    this.abstractDraftPageStorageProvider = DoubleCheck.provider((Provider<AbstractDraftPageStorage>) () -> storageModule.createDraftPageStorage(pageStorageSettingsProvider.get()));
    // This mirrors the page manager: the draft processor made here is kept inside
    // DraftPageStorageImpl, while getDraftPageStorageProcessor builds separate ones.
    this.draftPageStorageImplProvider = DoubleCheck.provider((Provider<DraftPageStorageImpl>) () -> storageModule.createDraftPageStorageProcessor(createDraftPageStorageProcessor(), abstractDraftPageStorageProvider.get(), fileStoreProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private BinariesStorage createBinariesStorage() {
    return module.createBlobStoreStrategy(applicationProvider.get(), sharedPreferencesProvider.get());
  }

  private OcrBlobsLocation createOcrBlobsLocation() {
    return module.createBlobsStorage(sharedPreferencesProvider.get());
  }

  private BlobFiles createBlobFiles() {
    // A new BinariesStorage is made here, and createBlobManager makes another for itself. A blob
    // manager and its BlobFiles therefore hold different BinariesStorage objects unless the module
    // returns the same one.
    return module.createBlobFactory(createBinariesStorage(), createOcrBlobsLocation(), assetManagerProvider.get());
  }

  private BlobManager createBlobManager() {
    // Every call resolves a new BinariesStorage and BlobFiles, so callers of this method share a
    // blob manager only if the module caches one.
    return module.createBlobManager(createBinariesStorage(), assetManagerProvider.get(), createBlobFiles());
  }

  private DocumentFileStorage createDocumentFileStorage() {
    return module.createDocumentStoreStrategy(contextProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * A fresh ContourDetector comes from the module on each call, while the storage, settings,
   * bitmap and file processors are the held instances.
   */
  private io.gallero.sdk.persistence.PageProcessor createPageStorageProcessor() {
    return module.createPageStorageProcessor(module.createContourDetector(), pageStorageProvider.get(), pageStorageSettingsProvider.get(), bitmapProcessorProvider.get(), imageFileIOProcessorProvider.get());
  }

  /**
   * Takes the same inputs as createPageStorageProcessor plus the held draft page storage. The
   * draft holder, getDraftPageStorageProcessor and getDocumentStorageManager each call this and
   * get their own result.
   */
  private DraftPageStorageProcessor createDraftPageStorageProcessor() {
    return module.createDraftPageStorage(module.createContourDetector(), abstractDraftPageStorageProvider.get(), pageStorageProvider.get(), pageStorageSettingsProvider.get(), bitmapProcessorProvider.get(), imageFileIOProcessorProvider.get());
  }

  private ComposerCache createComposerCache() {
    return module.createComposerCache(contextProvider.get());
  }

  /**
   * Builds a new PdfComposer per call. The router, OCR exporter, selector, OCR engine factory and
   * getPdfRenderer each call this, so each gets a separate composer.
   */
  private PdfComposer createSimpleComposer() {
    return module.createSimpleComposer(createDocumentFileStorage(), pageManagerProvider.get(), createComposerCache(), fileStoreProvider.get());
  }

  private DocumentStoreComposer createJpegComposer() {
    return module.createJpegComposer(createDocumentFileStorage(), pageManagerProvider.get());
  }

  private ComposerRouter createComposerRouter() {
    // Combines a new simple composer and a new JPEG composer, in that order, through
    // module.createCompositeComposer.
    return module.createCompositeComposer(createSimpleComposer(), createJpegComposer());
  }

  private PdfOcrEngine.BitmapBinarizer createBitmapBinarizer() {
    // Each call wraps the held BitmapProcessor in a new BinarizationFilter before the module binds
    // it to the binarizer type.
    return module.bindBitmapBinarizer(new BinarizationFilter(bitmapProcessorProvider.get()));
  }

  private PdfOcrEngine createPdfOcrEngine() {
    // Assembles the PDF OCR engine from a fresh document file storage, binaries storage, binarizer
    // and composer cache, plus the held page manager and file store.
    return module.createOcrPdfRenderer(createDocumentFileStorage(), createBinariesStorage(), pageManagerProvider.get(), createBitmapBinarizer(), fileStoreProvider.get(), createComposerCache());
  }

  private OcrDocumentProcessor createOcrDocumentProcessor() {
    return module.createOcrDocumentExporter(createBlobManager(), createPdfOcrEngine(), createSimpleComposer(), sapManagerProvider.get(), ocrSettingsProvider.get());
  }

  private ComposerSelector createComposerSelector() {
    // The selector gets a new DeviceUtils over the held context and a full OCR exporter chain.
    // Building one therefore resolves a PDF OCR engine and two simple composers.
    return new ComposerSelector(new DeviceUtils(contextProvider.get()), createOcrDocumentProcessor(), createSimpleComposer(), createJpegComposer());
  }

  private ComposerFactory createComposerFactory() {
    // DoubleCheck.lazy defers building the router and the selector until the factory first calls
    // get on them, and then keeps that one result.
    return module.createComposerFactory(sapManagerProvider.get(), DoubleCheck.lazy((Provider<ComposerRouter>) this::createComposerRouter), DoubleCheck.lazy((Provider<ComposerSelector>) this::createComposerSelector));
  }

  private DocumentProcessor createDocumentProcessor() {
    // createDocumentFileStorage runs twice here, so the processor and its monitor receive separate
    // storage objects unless the module caches one.
    return module.createDocumentProcessor(sapManagerProvider.get(), createDocumentFileStorage(), createComposerFactory(), module.createDocumentProcessorMonitor(createDocumentFileStorage()));
  }

  private DocumentDraftExtractor createDocumentDraftExtractor() {
    // Both draft extractors read the held shared preferences; only the combined one also gets a
    // document file storage.
    return module.createDocumentDraftExtractor(module.createCombinedDocumentDraftExtractor(createDocumentFileStorage(), sharedPreferencesProvider.get()), module.createMultipleDocumentsDraftExtractor(sharedPreferencesProvider.get()));
  }

  private OcrEngineFactory createOcrEngineFactory() {
    // The PDF OCR engine built here already holds its own binarizer, and a second one is passed as
    // the last argument. The two are separate BinarizationFilter instances over the same
    // BitmapProcessor. The argument order matches TextRecognizerFactory.get.
    return module.createTextRecognizer(sapManagerProvider.get(), createPdfOcrEngine(), createDocumentFileStorage(), createSimpleComposer(), createBinariesStorage(), pageManagerProvider.get(), fileStoreProvider.get(), ocrSettingsProvider.get(), createBitmapBinarizer());
  }

  private OcrServiceFactory createOcrServiceFactory() {
    // The OCR engine factory behind the lazy is built only when the OCR service first asks for it,
    // and that Lazy keeps it afterwards. Each call of this method makes a new Lazy.
    return module.createTextRecognition(sapManagerProvider.get(), DoubleCheck.lazy((Provider<OcrEngineFactory>) this::createOcrEngineFactory));
  }

  private Set<ResultStore<Object>> createResultStoreSet() {
    // Collects the three held result stores into one set. Because it is a set, stores that are
    // equal to each other count once, so it may hold fewer than three.
    return SetBuilder.<ResultStore<Object>>newSetBuilder(3).add(checkResultStoreProvider.get()).add(medicalCertificateResultStoreProvider.get()).add(genericDocumentResultStoreProvider.get()).build();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public SapManager getSapManager() {
    return sapManagerProvider.get();
  }

  @Override
  public PageManager getPageManager() {
    return pageManagerProvider.get();
  }

  @Override
  public PageProcessor getPageProcessor() {
    // Returns a new page processor per call, built with a new contour detector and the held page
    // manager and bitmap processor.
    return module.createPageProcessor(pageManagerProvider.get(), module.createContourDetector(), bitmapProcessorProvider.get());
  }

  @Override
  public PageStorage getPageStorage() {
    return pageStorageProvider.get();
  }

  @Override
  public PageStorageSettings getPageStorageSettings() {
    return pageStorageSettingsProvider.get();
  }

  @Override
  public DraftPageStorageImpl getDraftPageStorage() {
    return draftPageStorageImplProvider.get();
  }

  @Override
  public DraftPageStorageProcessor getDraftPageStorageProcessor() {
    // This processor is not held: each call returns a new one, distinct from the one inside
    // getDraftPageStorage's result.
    return createDraftPageStorageProcessor();
  }

  @Override
  public DraftDocumentProcessor getDraftDocumentProcessor() {
    return module.createDraftPageProcessor(draftPageStorageImplProvider.get(), module.createContourDetector(), bitmapProcessorProvider.get());
  }

  @Override
  public DocumentStorageManager getDocumentStorageManager() {
    // Builds a new page processor and a new draft processor rather than reusing those held inside
    // the page manager and the draft page storage.
    return module.createPageCleaner(createDocumentFileStorage(), createPageStorageProcessor(), createDraftPageStorageProcessor());
  }

  @Override
  public NfcPassportStorage getNfcPassportStorage() {
    return module.createDocumentFileStorage(applicationProvider.get());
  }

  @Override
  public BarcodeImageStorage getBarcodeImageStorage() {
    return module.createFileStorage(applicationProvider.get());
  }

  @Override
  public FileStore getFileStore() {
    return fileStoreProvider.get();
  }

  @Override
  public ImageFileIOProcessor getImageFileIOProcessor() {
    return imageFileIOProcessorProvider.get();
  }

  @Override
  public BlobManager getBlobManager() {
    return createBlobManager();
  }

  @Override
  public BlobFiles getBlobFiles() {
    return createBlobFiles();
  }

  @Override
  public BitmapProcessor getBitmapProcessor() {
    return bitmapProcessorProvider.get();
  }

  @Override
  public BlurEstimator getBlurEstimator() {
    return module.createImageProcessingBackend(sapManagerProvider.get());
  }

  @Override
  public ContourDetector getContourDetector() {
    return module.createContourDetector();
  }

  @Override
  public CameraUiSettings getCameraUiSettings() {
    return module.createCameraSettings();
  }

  @Override
  public BarcodeDetector getBarcodeDetector() {
    return module.createBarcodeScanner(sapManagerProvider.get());
  }

  @Override
  public VelnoLor getVelnoLor() {
    return module.createBarcodeRecognizer(sapManagerProvider.get());
  }

  @Override
  public CheckScanner getCheckRecognizer() {
    return module.createCheckRecognizer(sapManagerProvider.get(), bitmapProcessorProvider.get());
  }

  @Override
  public DocumentRecognizer getDocumentRecognizer() {
    // This and the recognizers below each take the shared SapManager and a newly built blob
    // manager.
    return module.createIdCardRecognizer(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public TextRecognizer getTextRecognizer() {
    // Resolves a new OCR service factory per call; its OCR engine chain stays unbuilt until that
    // service first needs it.
    return module.createOcrEngine(contextProvider.get(), sapManagerProvider.get(), createOcrServiceFactory(), createBlobManager());
  }

  @Override
  public LicensePlateScanner getLicensePlateScanner() {
    return module.createLicensePlateRecognizer(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public HealthCardRecognizer getHealthCardRecognizer() {
    return module.createEhicRecognizer(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public MedicalCertificateScanner getMedicalCertificateRecognizer() {
    return module.createMedicalCertificateRecognizer(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public MrzEngine getMrzEngine() {
    return module.createMrzRecognizer(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public ObjectDetector getObjectDetector() {
    return module.createMultipleObjectsDetector(sapManagerProvider.get());
  }

  @Override
  public OcrProcessor getOcrProcessor() {
    // Calls three public getters, so the recognizer, page processor and orientation detector it
    // receives are all new objects, while the page manager is the held one.
    return module.createTextRecognitionEngine(getTextRecognizer(), pageManagerProvider.get(), getPageProcessor(), getOrientationDetector());
  }

  @Override
  public OrientationDetector getOrientationDetector() {
    return module.createTextOrientationScanner(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public PassportNfcReader getPassportNfcReader() {
    return passportNfcReaderProvider.get();
  }

  @Override
  public PdfPageExtractor getPdfPageExtractor() {
    return module.createPageFileProcessor(pageManagerProvider.get(), fileStoreProvider.get());
  }

  @Override
  public PayFormScanner getPayFormScanner() {
    return module.createPayformDetector(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public PdfDocumentRenderer getPdfRenderer() {
    // The widest chain in this class. It builds a draft extractor, a document processor with its
    // composer factory, a composer, a storage manager and several document file storages, each one
    // fresh, around the held context, file store and SapManager.
    return module.createDocumentPipeline(contextProvider.get(), fileStoreProvider.get(), createDocumentDraftExtractor(), createDocumentProcessor(), createDocumentFileStorage(), createSimpleComposer(), getDocumentStorageManager(), sapManagerProvider.get());
  }

  @Override
  public TiffWriter getTiffWriter() {
    return module.createFileExporter(fileStoreProvider.get());
  }

  @Override
  public GenericTextRecognizer getGenericTextRecognizer() {
    return module.createTextLineRecognizer(sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public Set<WrappingResultCache<Object>> getResultCaches() {
    // Each of the three caches gets its own newly built set, though the stores inside are the same
    // held instances. The outer set, like the inner ones, collapses equal caches.
    return SetBuilder.<WrappingResultCache<Object>>newSetBuilder(3).add(module.createCheckResultStorage(createResultStoreSet())).add(module.createMedicalCertificateStorage(createResultStoreSet())).add(module.createGenericDocumentStorage(createResultStoreSet())).build();
  }

  @Override
  public Set<TypedHandler<?>> getTypedHandlers() {
    // No module contributes a typed handler, so the set is empty.
    return Collections.emptySet();
  }

  /**
   * Collects the modules for build. The setters can be called in any order, and a later call
   * replaces an earlier value.
   */
  public static final class Builder {
    private SdkDependencyModule moduleBuilder;

    private StorageModule storageModuleBuilder;

    private AndroidServicesModule androidModuleBuilder;

    private Builder() {
    }

    public Builder androidServicesModule(AndroidServicesModule androidModule) {
      // Passing null throws a NullPointerException here, so build only ever sees a module that is
      // unset or non-null.
      this.androidModuleBuilder = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public GalleroComponentApi build() {
      // The Android and storage modules have no default: if either setter was never called,
      // checkBuilderRequirement throws an IllegalStateException.
      Preconditions.checkBuilderRequirement(androidModuleBuilder, AndroidServicesModule.class);
      // Only SdkDependencyModule can be left out. A default one is made and stored back in the
      // builder, so a second build reuses the same module.
      if (moduleBuilder == null) {
        this.moduleBuilder = new SdkDependencyModule();
      }
      Preconditions.checkBuilderRequirement(storageModuleBuilder, StorageModule.class);
      return new GalleroComponent(androidModuleBuilder, moduleBuilder, storageModuleBuilder);
    }

    public Builder sdkDependencyModule(SdkDependencyModule galleroSdkModule) {
      this.moduleBuilder = Preconditions.checkNotNull(galleroSdkModule);
      return this;
    }

    public Builder storageModule(StorageModule sdkStorageModule) {
      this.storageModuleBuilder = Preconditions.checkNotNull(sdkStorageModule);
      return this;
    }
  }
}
