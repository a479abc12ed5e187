package io.gallero.sdk.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import velnolor.VelnoLor;
import barcode.BarcodeDetector;
import blobs.BlobFiles;
import blobs.BlobManager;
import check.CheckRecognizer;
import composer.ComposerCache;
import composer.ComposerResolver;
import composer.ComposerRouter;
import composer.DocumentStoreComposer;
import composer.PdfComposer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import detection.DocumentDetector;
import device.DeviceUtils;
import device.DeviceUtilsFactory;
import app.pageprocess.DocumentProcessor;
import documents.DraftPageProcessor;
import documents.PageFileExporter;
import documents.PageImageProcessor;
import documents.Repository;
import app.encryptedfiles.FileStore;
import app.encryptedfiles.ImageReader2;
import features.FeatureService;
import filestore.FileStoreService;
import ocr.filter.BinarizationFilter;
import filter.BinarizationFilterFactory;
import healthcard.HealthCardRecognizer;
import app.imaging.BitmapProcessor;
import imaging.ExportProcessor;
import imaging.ImageProcessorSettings;
import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.ocr.intelligence.OcrEngineFactory;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine;
import io.gallero.sdk.persistence.AbstractDraftPageStorage;
import io.gallero.sdk.persistence.BarcodeImageStorage;
import io.gallero.sdk.persistence.BinariesStorage;
import io.gallero.sdk.persistence.DocumentFileStorage;
import io.gallero.sdk.persistence.DraftPageStorageImpl;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.persistence.PageProcessor;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;
import io.gallero.sdk.persistence.PersistenceStore;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import passport.nfc.PassportNfcReader;
import detection.ObjectDetector;
import zenrazo.ZenraZoLocation;
import app.ocr3.OcrDocumentProcessor;
import app.ocr2.OcrProcessor;
import app.textorientation.OrientationDetector;
import app.payform.scanner.PayFormScanner;
import pdf.PdfCreator;
import recognition.RecognitionService;
import app.results.ResultStore;
import app.results.WrappingResultCache;
import scanning.ImageScanner;
import compose.ComposerSelector;
import selection.ComposerSelectorFactory;
import settings.DocumentSettings;
import settings.DocumentSettingsStore;
import settings.SettingsStore;
import app.storage.DocumentStorageManager;
import textdetection.TextDetector;
import textrecognition.TextRecognizerService;

import java.util.Set;

/**
 * Root object graph for the SDK. Fields wrapped in DoubleCheck.provider hold one instance for the
 * life of this component. The other provider fields, and the private create methods, call into the
 * modules again on every request, so their results are shared only if a module caches them itself.
 */
@dagger.internal.DaggerGenerated
public final class GalleroComponent implements GalleroComponentApi {
  private javax.inject.Provider<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider;

  private javax.inject.Provider<PdfOcrEngine> pdfRendererProvider;

  private javax.inject.Provider<OcrSettings> ocrSettingsProvider;

  private javax.inject.Provider<OcrDocumentProcessor> ocrDocumentProcessorProvider;

  private javax.inject.Provider<ComposerSelector> composerSelectorProvider;

  private javax.inject.Provider<AbstractDraftPageStorage> abstractDraftPageStorageProvider;

  private javax.inject.Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider;

  private javax.inject.Provider<DraftPageStorageImpl> draftPageStorageImplProvider;

  private javax.inject.Provider<OcrEngineFactory> ocrEngineFactoryProvider;

  private javax.inject.Provider<PassportNfcReader> passportNfcReaderProvider;

  private javax.inject.Provider<ResultStore<Object>> resultStoreProvider;

  private javax.inject.Provider<ResultStore<Object>> resultStoreProvider2;

  private javax.inject.Provider<ResultStore<Object>> resultStoreProvider3;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<SapManager> sapManagerProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  private javax.inject.Provider<DocumentFileStorage> documentFileStorageProvider;

  private javax.inject.Provider<ContourDetector> contourDetectorProvider;

  private javax.inject.Provider<PageStorageSettings> pageStorageSettingsProvider;

  private javax.inject.Provider<PageStorage> pageStorageProvider;

  private javax.inject.Provider<BinariesStorage> binariesStorageProvider;

  private javax.inject.Provider<AssetManager> assetManagerProvider;

  private javax.inject.Provider<ZenraZoLocation> zenraZoLocationProvider;

  private javax.inject.Provider<BlobFiles> blobFilesProvider;

  private javax.inject.Provider<BlobManager> blobManagerProvider;

  private javax.inject.Provider<BitmapProcessor> bitmapProcessorProvider;

  private javax.inject.Provider<FileStore> fileStoreProvider;

  private javax.inject.Provider<ImageReader2> imageReader2Provider;

  private javax.inject.Provider<PageProcessor> pageProcessorProvider;

  private javax.inject.Provider<PageManager> pageManagerProvider;

  private javax.inject.Provider<ComposerCache> composerCacheProvider;

  private javax.inject.Provider<PdfComposer> pdfComposerProvider;

  private javax.inject.Provider<DocumentStoreComposer> documentStoreComposerProvider;

  private javax.inject.Provider<ComposerRouter> composerRouterProvider;

  private javax.inject.Provider<DeviceUtils> deviceUtilsProvider;

  private javax.inject.Provider<BinarizationFilter> binarizationFilterProvider;

  private final GalleroComponent component = this;

  private final SdkDependencyModule module;

  /**
   * All three modules are non-null here because Builder.build enforces that. The SDK module is
   * also kept in module because the create methods below call its provide methods directly rather
   * than going through the provider fields.
   */
  private GalleroComponent(AndroidServicesModule androidModuleParam,
      SdkDependencyModule galleroSdkModuleParam, StorageModule sdkStorageModuleParam) {

    this.module = galleroSdkModuleParam;
    initialize(androidModuleParam, galleroSdkModuleParam, sdkStorageModuleParam);
  }

  /**
   * Goes through the module on every call, separately from binariesStorageProvider, so the direct
   * create methods never reuse the storage held inside the provider graph.
   */
  private BinariesStorage createBinariesStorage() {
    return BinariesStorageFactory.provideBinariesStorage(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  // Wires the provider graph; scoped bindings are wrapped in DoubleCheck.
  @SuppressWarnings("unchecked")
  private void initialize(final AndroidServicesModule androidModuleParam,
      final SdkDependencyModule galleroSdkModuleParam, final StorageModule sdkStorageModuleParam) {
    // Order matters. Each factory stores the provider references it is given at create time, so a
    // field must be assigned before any later line passes it on. Otherwise the factory keeps null
    // and fails on its first get. applicationProvider is assigned inside this call for that
    // reason.
    this.sapManagerProvider = DoubleCheck.provider(SapManagerFactory.create(galleroSdkModuleParam, this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(androidModuleParam))));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(androidModuleParam));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(androidModuleParam));
    this.documentFileStorageProvider = DocumentFileStorageFactory.create(galleroSdkModuleParam, contextProvider, sharedPreferencesProvider);
    this.contourDetectorProvider = ContourDetectorFactory.create(galleroSdkModuleParam);
    // pageStorageSettingsProvider is assigned inline here, and the page manager, draft storage and
    // draft processor wiring below read it, so this line must stay ahead of them.
    this.pageStorageProvider = DoubleCheck.provider(PageStorageFactory.create(sdkStorageModuleParam, pageStorageSettingsProvider = DoubleCheck.provider(PageStorageSettingsFactory.create(sdkStorageModuleParam))));
    // BinariesStorage, BlobFiles and BlobManager are unscoped and are resolved again on each get.
    // Only the BitmapProcessor built on top of them is cached.
    this.binariesStorageProvider = BinariesStorageFactory.create(galleroSdkModuleParam, applicationProvider, sharedPreferencesProvider);
    this.assetManagerProvider = DoubleCheck.provider(AssetManagerFactory.create(androidModuleParam));
    this.zenraZoLocationProvider = ZenraZoLocationFactory.create(galleroSdkModuleParam, sharedPreferencesProvider);
    this.blobFilesProvider = BlobFilesFactory.create(galleroSdkModuleParam, binariesStorageProvider, zenraZoLocationProvider, assetManagerProvider);
    this.blobManagerProvider = BlobManagerFactory.create(galleroSdkModuleParam, binariesStorageProvider, assetManagerProvider, blobFilesProvider);
    this.bitmapProcessorProvider = DoubleCheck.provider(BitmapProcessorFactory.create(galleroSdkModuleParam, blobManagerProvider));
    this.fileStoreProvider = DoubleCheck.provider(FileStoreFactory.create(sdkStorageModuleParam));
    this.imageReader2Provider = DoubleCheck.provider(ImageReader2Factory.create(sdkStorageModuleParam, fileStoreProvider));
    // pageProcessorProvider is assigned inline so that it exists before the page manager factory
    // captures it. The processor itself stays unscoped.
    this.pageManagerProvider = DoubleCheck.provider(PageManagerFactory.create(sdkStorageModuleParam, pageProcessorProvider = PageProcessorFactory.create(galleroSdkModuleParam, contourDetectorProvider, pageStorageProvider, pageStorageSettingsProvider, bitmapProcessorProvider, imageReader2Provider), pageStorageProvider, fileStoreProvider));
    this.composerCacheProvider = ComposerCacheFactory.create(galleroSdkModuleParam, contextProvider);
    this.pdfComposerProvider = PdfComposerFactory.create(galleroSdkModuleParam, documentFileStorageProvider, pageManagerProvider, composerCacheProvider, fileStoreProvider);
    this.documentStoreComposerProvider = DocumentStoreComposerFactory.create(galleroSdkModuleParam, documentFileStorageProvider, pageManagerProvider);
    this.composerRouterProvider = ComposerRouterFactory.create(galleroSdkModuleParam, pdfComposerProvider, documentStoreComposerProvider);
    this.deviceUtilsProvider = DeviceUtilsFactory.create(contextProvider);
    this.binarizationFilterProvider = BinarizationFilterFactory.create(bitmapProcessorProvider);
    this.bitmapBinarizerProvider = BitmapBinarizerFactory.create(galleroSdkModuleParam, binarizationFilterProvider);
    this.pdfRendererProvider = PdfOcrEngineFactory.create(galleroSdkModuleParam, documentFileStorageProvider, binariesStorageProvider, pageManagerProvider, bitmapBinarizerProvider, fileStoreProvider, composerCacheProvider);
    this.ocrSettingsProvider = DoubleCheck.provider(OcrSettingsFactory.create(galleroSdkModuleParam));
    this.ocrDocumentProcessorProvider = OcrDocumentProcessorFactory.create(galleroSdkModuleParam, blobManagerProvider, pdfRendererProvider, pdfComposerProvider, sapManagerProvider, ocrSettingsProvider);
    this.composerSelectorProvider = ComposerSelectorFactory.create(deviceUtilsProvider, ocrDocumentProcessorProvider, pdfComposerProvider, documentStoreComposerProvider);
    this.abstractDraftPageStorageProvider = DoubleCheck.provider(AbstractDraftPageStorageFactory.create(sdkStorageModuleParam, pageStorageSettingsProvider));
    // draftPageStorageProcessorProvider is assigned inline for the same reason. It captures
    // abstractDraftPageStorageProvider, so the line above must run first.
    this.draftPageStorageImplProvider = DoubleCheck.provider(DraftPageStorageImplFactory.create(sdkStorageModuleParam, draftPageStorageProcessorProvider = DraftPageStorageProcessorFactory.create(galleroSdkModuleParam, contourDetectorProvider, abstractDraftPageStorageProvider, pageStorageProvider, pageStorageSettingsProvider, bitmapProcessorProvider, imageReader2Provider), abstractDraftPageStorageProvider, fileStoreProvider));
    this.ocrEngineFactoryProvider = TextRecognizerFactory.create(galleroSdkModuleParam, sapManagerProvider, pdfRendererProvider, documentFileStorageProvider, pdfComposerProvider, binariesStorageProvider, pageManagerProvider, fileStoreProvider, ocrSettingsProvider, bitmapBinarizerProvider);
    this.passportNfcReaderProvider = DoubleCheck.provider(PassportNfcReaderFactory.create(galleroSdkModuleParam));
    // The three result stores are scoped, so every set built by createResultStoreSet holds the
    // same three objects.
    this.resultStoreProvider = DoubleCheck.provider(StorageFactory3.create(galleroSdkModuleParam));
    this.resultStoreProvider2 = DoubleCheck.provider(StorageFactory.create(galleroSdkModuleParam));
    this.resultStoreProvider3 = DoubleCheck.provider(StorageFactory2.create(galleroSdkModuleParam));
  }

  private ZenraZoLocation createZenraZoLocation() {
    return ZenraZoLocationFactory.provideZenraZoLocation(module, sharedPreferencesProvider.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  private DocumentSettingsStore createDocumentSettingsStore() {
    return DocumentSettingsStoreFactory.provideDocumentSettingsStore(module, createDocumentFileStorage(), sharedPreferencesProvider.get());
  }

  private ComposerCache createComposerCache() {
    return ComposerCacheFactory.provideComposerCache(module, contextProvider.get());
  }

  private ComposerResolver createComposerResolver() {
    // DoubleCheck.lazy defers building the router and the selector until the resolver first calls
    // get on them, and then keeps that one result. Each call to this method makes fresh lazy
    // wrappers, so two resolvers never share a router or selector through them.
    return ComposerResolverFactory.provideComposerResolver(module, sapManagerProvider.get(), DoubleCheck.lazy(composerRouterProvider), DoubleCheck.lazy(composerSelectorProvider));
  }

  private DocumentSettings createDocumentSettings() {
    return DocumentSettingsFactory.provideDocumentSettings(module, createDocumentSettingsStore(), createSettingsStore());
  }

  private DocumentFileStorage createDocumentFileStorage() {
    return DocumentFileStorageFactory.provideDocumentFileStorage(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  private SettingsStore createSettingsStore() {
    return SettingsStoreFactory.provideSettingsStore(module, sharedPreferencesProvider.get());
  }

  private Repository<Document> createRepository() {
    return RepositoryFactory.provideRepository(module, createDocumentFileStorage());
  }

  private WrappingResultCache<Object> createResultCache2() {
    return CacheFactory2.provideCache(module, createResultStoreSet());
  }

  private WrappingResultCache<Object> createResultCache3() {
    return CacheFactory3.provideCache(module, createResultStoreSet());
  }

  private WrappingResultCache<Object> createResultCache() {
    return CacheFactory.provideCache(module, createResultStoreSet());
  }

  /**
   * SetBuilder is sized for the three stores. A null store is rejected, and stores that compare
   * equal collapse into one element because the result is a Set.
   */
  private Set<ResultStore<Object>> createResultStoreSet() {
    return SetBuilder.<ResultStore<Object>>newSetBuilder(3).add(resultStoreProvider.get()).add(resultStoreProvider2.get()).add(resultStoreProvider3.get()).build();
  }

  private PdfComposer createSimpleComposer() {
    return PdfComposerFactory.providePdfComposer(module, createDocumentFileStorage(), pageManagerProvider.get(), createComposerCache(), fileStoreProvider.get());
  }

  private TextRecognizerService createTextRecognizerService() {
    return TextRecognizerServiceFactory.provideTextRecognizerService(module, sapManagerProvider.get(), DoubleCheck.lazy(ocrEngineFactoryProvider));
  }

  @Override
  public DraftPageStorageProcessor createFileStoreStrategy() {
    // Asks the module for a new processor and contour detector on every call. This object is
    // separate from the processor captured inside draftPageStorageImplProvider.
    return DraftPageStorageProcessorFactory.provideDraftPageStorageProcessor(module, ContourDetectorFactory.provideContourDetector(module), abstractDraftPageStorageProvider.get(), pageStorageProvider.get(), pageStorageSettingsProvider.get(), bitmapProcessorProvider.get(), imageReader2Provider.get());
  }

  @Override
  public DocumentStorageManager createPdfRenderer() {
    // Combines three freshly resolved parts, and createPageStorageProvider and
    // createFileStoreStrategy each rebuild their own unscoped inputs.
    return DocumentStorageManagerFactory.provideDocumentStorageManager(module, createDocumentFileStorage(), createPageStorageProvider(), createFileStoreStrategy());
  }

  @Override
  public PayFormScanner createBlobManagerService() {
    return PayFormScannerFactory.providePayFormScanner(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public CameraUiSettings createCameraView() {
    return CameraUiSettingsFactory.provideCameraUiSettings(module);
  }

  @Override
  public VelnoLor createLicenseChecker() {
    return VelnoLorFactory.provideVelnoLor(module, sapManagerProvider.get());
  }

  @Override
  public OcrProcessor createDocumentExporter() {
    // createDocumentScanner and createTextRecognizer each build their own BlobManager chain
    // through createBlobManager. Only the page manager comes from a shared provider.
    return OcrProcessorFactory.provideOcrProcessor(module, createDocumentScanner(), pageManagerProvider.get(), createPageStorage(), createTextRecognizer());
  }

  @Override
  public ObjectDetector createDocumentScanner() {
    return ObjectDetectorFactory.provideObjectDetector(module, contextProvider.get(), sapManagerProvider.get(), createTextRecognizerService(), createBlobManager());
  }

  @Override
  public FileStoreService createPageFileStorage() {
    return FileStoreServiceFactory.provideFileStoreService(module, fileStoreProvider.get());
  }

  @Override
  public OrientationDetector createTextRecognizer() {
    return OrientationDetectorFactory.provideOrientationDetector(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public ImageScanner createImageProcessor() {
    return ImageScannerFactory.provideImageScanner(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public ImageReader2 createImageFilterService() {
    // Returns the component-wide instance, so repeated calls give the same object.
    return imageReader2Provider.get();
  }

  @Override
  public PageManager createPageFileStorageProvider() {
    return pageManagerProvider.get();
  }

  @Override
  public BlobFiles createOcrEngine() {
    return BlobFilesFactory.provideBlobFiles(module, createBinariesStorage(), createZenraZoLocation(), assetManagerProvider.get());
  }

  @Override
  public DocumentProcessor createTextRecognitionService() {
    return DocumentProcessorFactory.provideDocumentProcessor(module, sapManagerProvider.get(), createDocumentFileStorage(), createComposerResolver(), createRepository());
  }

  @Override
  public ExportProcessor createOcrService() {
    // Builds the widest tree in this class. createDocumentFileStorage is reached several times
    // along the way, each time through the module again. Only the context, file store and
    // SapManager come from shared providers.
    return ExportProcessorFactory.provideExportProcessor(module, contextProvider.get(), fileStoreProvider.get(), createDocumentSettings(), createTextRecognitionService(), createDocumentFileStorage(), createSimpleComposer(), createPdfRenderer(), sapManagerProvider.get());
  }

  @Override
  public HealthCardRecognizer createBarcodeService() {
    return HealthCardRecognizerFactory.provideHealthCardRecognizer(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public DraftPageStorageImpl createPageFileStorageStrategy() {
    return draftPageStorageImplProvider.get();
  }

  @Override
  public SapManager getSapManager() {
    return sapManagerProvider.get();
  }

  @Override
  public CheckRecognizer createDocumentProcessorFactory() {
    return CheckRecognizerFactory.provideCheckRecognizer(module, sapManagerProvider.get(), bitmapProcessorProvider.get());
  }

  @Override
  public FeatureService createImageStore() {
    return FeatureServiceFactory.provideFeatureService(module, sapManagerProvider.get());
  }

  @Override
  public DocumentDetector createDocumentStorage() {
    return DocumentDetectorFactory.provideDocumentDetector(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public DraftPageProcessor createPageDetector() {
    return DraftPageProcessorFactory.provideDraftPageProcessor(module, draftPageStorageImplProvider.get(), ContourDetectorFactory.provideContourDetector(module), bitmapProcessorProvider.get());
  }

  @Override
  public PageImageProcessor createPageStorage() {
    return PageImageProcessorFactory.providePageImageProcessor(module, pageManagerProvider.get(), ContourDetectorFactory.provideContourDetector(module), bitmapProcessorProvider.get());
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public BitmapProcessor getPdfOptions() {
    return bitmapProcessorProvider.get();
  }

  @Override
  public ContourDetector getContourDetector() {
    // Not cached, so each call asks the module for a contour detector again.
    return ContourDetectorFactory.provideContourDetector(module);
  }

  @Override
  public PersistenceStore createPersistenceStore() {
    return PersistenceStoreFactory.providePersistenceStore(module, applicationProvider.get());
  }

  @Override
  public RecognitionService createBlobService() {
    return RecognitionServiceFactory.provideRecognitionService(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public TextDetector createTextDetector() {
    return TextDetectorFactory.provideTextDetector(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public Set<WrappingResultCache<Object>> createStrategies() {
    // Each call builds three new caches, each over a fresh set of the same scoped stores. The
    // caches themselves are not kept.
    return SetBuilder.<WrappingResultCache<Object>>newSetBuilder(3).add(createResultCache3()).add(createResultCache()).add(createResultCache2()).build();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public BarcodeDetector createLicenseStore() {
    return BarcodeDetectorFactory.provideBarcodeDetector(module, sapManagerProvider.get());
  }

  @Override
  public PassportNfcReader getBitmapBinarizer() {
    return passportNfcReaderProvider.get();
  }

  @Override
  public PdfCreator createPdfCreator() {
    return PdfCreatorFactory.providePdfCreator(module, sapManagerProvider.get(), createBlobManager());
  }

  @Override
  public PageStorageSettings getDocumentStoreStrategy() {
    return pageStorageSettingsProvider.get();
  }

  @Override
  public PageStorage getPageStoreStrategy() {
    return pageStorageProvider.get();
  }

  @Override
  public BlobManager createBlobManager() {
    // Every call resolves a new BinariesStorage and BlobFiles (via createOcrEngine), so callers of
    // this method share a blob manager only if the module caches one.
    return BlobManagerFactory.provideBlobManager(module, createBinariesStorage(), assetManagerProvider.get(), createOcrEngine());
  }

  @Override
  public ImageProcessorSettings createOcrSettings() {
    return ImageProcessorSettingsFactory.provideImageProcessorSettings(module, sapManagerProvider.get());
  }

  @Override
  public AbstractDraftPageStorage getFileStore() {
    return abstractDraftPageStorageProvider.get();
  }

  @Override
  public BarcodeImageStorage createPdfStore() {
    return PersistenceAdapterFactory.providePersistenceAdapter(module, applicationProvider.get());
  }

  @Override
  public PageProcessor createPageStorageProvider() {
    return PageProcessorFactory.providePageProcessor(module, ContourDetectorFactory.provideContourDetector(module), pageStorageProvider.get(), pageStorageSettingsProvider.get(), bitmapProcessorProvider.get(), imageReader2Provider.get());
  }

  @Override
  public FileStore getFileIOProcessor() {
    return fileStoreProvider.get();
  }

  @Override
  public PageFileExporter createSerializer() {
    return PageFileExporterFactory.providePageFileExporter(module, pageManagerProvider.get(), fileStoreProvider.get());
  }

  public static final class Builder {
    private SdkDependencyModule moduleBuilder;

    private StorageModule storageModuleBuilder;

    private AndroidServicesModule androidModuleBuilder;

    private Builder() {
    }

    public Builder androidModule(AndroidServicesModule androidModule) {
      // The setters reject null immediately with a NullPointerException instead of deferring the
      // failure to build.
      this.androidModuleBuilder = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * androidModule and storageModule must be set before build, or checkBuilderRequirement throws
     * IllegalStateException. Only the SDK module falls back to a default instance.
     */
    public GalleroComponentApi build() {
      Preconditions.checkBuilderRequirement(androidModuleBuilder, AndroidServicesModule.class);
      if (moduleBuilder == null) {
        this.moduleBuilder = new SdkDependencyModule();
      }
      Preconditions.checkBuilderRequirement(storageModuleBuilder, StorageModule.class);
      return new GalleroComponent(androidModuleBuilder, moduleBuilder, storageModuleBuilder);
    }

    public Builder sdkModule(SdkDependencyModule galleroSdkModule) {
      this.moduleBuilder = Preconditions.checkNotNull(galleroSdkModule);
      return this;
    }

    public Builder storageModule(StorageModule sdkStorageModule) {
      this.storageModuleBuilder = Preconditions.checkNotNull(sdkStorageModule);
      return this;
    }
  }
}
