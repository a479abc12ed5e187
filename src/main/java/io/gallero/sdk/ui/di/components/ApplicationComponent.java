/*
 * Hands the application-wide services held by a GalleroComponentApi to the screen-level components
 * through the AppComponent interface. A caller first fills ApplicationComponentBuilder with the
 * module and calls build. Every getter then forwards to one module method and refuses a null
 * result. The module reference is the only state, fixed at construction and read by every getter,
 * so the component adds no lifetime or threading rules beyond the module's own.
 */
package io.gallero.sdk.ui.di.components;

import android.app.Application;
import android.content.Context;

import barcode.BarcodeDetector;
import blobs.BlobManager;
import check.recognition.CheckScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import detection.ObjectDetector;
import app.storage.DocumentStorageManager;
import genericdocument.handler.DocumentRecognizer;
import app.encryptedfiles.FileStore;
import app.encryptedfiles.ImageFileIOProcessor;
import healthcard.HealthCardRecognizer;
import app.imaging.BitmapProcessor;

import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.di.GalleroComponentApi;
import io.gallero.sdk.persistence.BarcodeImageStorage;
import io.gallero.sdk.persistence.DraftPageStorageImpl;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.persistence.NfcPassportStorage;
import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;
import io.gallero.sdk.ui.camera.CameraUiSettings;

import app.config.licenseplate.LicensePlateScanner;
import app.welvono.MedicalCertificateScanner;
import app.mrz.engine.MrzEngine;
import app.ocr.GenericTextRecognizer;
import passport.nfc.PassportNfcReader;
import app.pageprocess.DraftDocumentProcessor;
import app.pageprocess.PageProcessor;
import app.results.WrappingResultCache;

import java.util.Set;

/**
 * Root graph that exposes the services of the GalleroComponentApi to the screen components. It only
 * delegates; nothing is created or cached here. Each getter call reaches the module again, so any
 * sharing comes from the module.
 */
@DaggerGenerated
public final class ApplicationComponent implements AppComponent {
    /**
     * Set once in the constructor and never reassigned; the builder guarantees it is non-null, so
     * the getters can dereference it without a check.
     */
    private final GalleroComponentApi applicationModule;

    private final ApplicationComponent component = this;

    /**
     * Private, so the only way to get an instance is ApplicationComponentBuilder.build, which has
     * already verified that the module is present.
     */
    private ApplicationComponent(GalleroComponentApi applicationModule) {
        this.applicationModule = applicationModule;
    }

    /**
     * Each call returns an independent builder; builders share nothing unless the same module is
     * passed to several of them.
     */
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Every getter has this shape: call the module, then pass the result through
     * Preconditions.checkNotNullFromComponent. That call throws a NullPointerException when the
     * module hands back null, so a caller of this component never receives null.
     */
    @Override
    public SapManager getSapManager() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getSapManager());
    }

    /**
     * The interface method and the module method have different names here; to trace what a caller
     * gets, follow getCheckRecognizer on the module rather than the getter's own name.
     */
    @Override
    public CheckScanner getLicenseChecker() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getCheckRecognizer());
    }

    @Override
    public ObjectDetector getFeatureConfig() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getObjectDetector());
    }

    @Override
    public LicensePlateScanner getLicensePlateScanner() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getLicensePlateScanner());
    }

    @Override
    public DraftDocumentProcessor getDraftDocumentProcessor() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getDraftDocumentProcessor());
    }

    @Override
    public PageProcessor getPageProcessor() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getPageProcessor());
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getContext());
    }

    @Override
    public BitmapProcessor getBitmapProcessor() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getBitmapProcessor());
    }

    @Override
    public ContourDetector getContourDetector() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getContourDetector());
    }

    @Override
    public NfcPassportStorage getNfcPassportStorage() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getNfcPassportStorage());
    }

    @Override
    public GenericTextRecognizer getGenericTextRecognizer() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getGenericTextRecognizer());
    }

    @Override
    public MrzEngine getOrientationDetector() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getMrzEngine());
    }

    /**
     * The null check covers only the Set reference; an empty set passes through, and its elements
     * are not inspected.
     */
    @Override
    public Set<WrappingResultCache<Object> > getResultCaches() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getResultCaches());
    }

    @Override
    public Application getApplication() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getApplication());
    }

    @Override
    public BarcodeDetector getBarcodeDetector() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getBarcodeDetector());
    }

    @Override
    public PassportNfcReader getPassportNfcReader() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getPassportNfcReader());
    }

    /**
     * Returns the module's document recognizer; as with several getters below, the interface name
     * does not match the type returned, so go by the module call.
     */
    @Override
    public DocumentRecognizer getBitmapLoader() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getDocumentRecognizer());
    }

    @Override
    public PageStorageSettings getPageStorageSettings() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getPageStorageSettings());
    }

    @Override
    public PageStorage getPageStorage() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getPageStorage());
    }

    @Override
    public BlobManager getBlobManager() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getBlobManager());
    }

    @Override
    public MedicalCertificateScanner getMedicalCertificateRecognizer() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getMedicalCertificateRecognizer());
    }

    @Override
    public ImageFileIOProcessor getSettingsRepository() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getImageFileIOProcessor());
    }

    /**
     * Both getImageStorage and getPageRepository call getPageManager; whether the two return the
     * same object depends only on the module, since nothing is cached here.
     */
    @Override
    public PageManager getImageStorage() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getPageManager());
    }

    @Override
    public DraftPageStorageProcessor getDraftPageStorageProcessor() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getDraftPageStorageProcessor());
    }

    @Override
    public PageManager getPageRepository() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getPageManager());
    }

    @Override
    public BarcodeImageStorage getAppStorage() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getBarcodeImageStorage());
    }

    @Override
    public FileStore getFileStore() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getFileStore());
    }

    @Override
    public CameraUiSettings getCameraController() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getCameraUiSettings());
    }

    @Override
    public HealthCardRecognizer getImageProcessor() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getHealthCardRecognizer());
    }

    @Override
    public DraftPageStorageImpl getDraftPageStorage() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getDraftPageStorage());
    }

    @Override
    public DocumentStorageManager getDocumentStorageManager() {
        return Preconditions.checkNotNullFromComponent(this.applicationModule.getDocumentStorageManager());
    }

    /**
     * Collects the one required input; the component cannot be built without it.
     */
    public static final class ApplicationComponentBuilder {
        private GalleroComponentApi applicationModule;

        private ApplicationComponentBuilder() {}

        /**
         * Rejects null at once with a NullPointerException instead of letting build fail later; a
         * second call replaces the earlier module.
         */
        public ApplicationComponentBuilder setApplicationModule(
            GalleroComponentApi applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Throws IllegalStateException if setApplicationModule was never called. Calling build
         * twice yields two components wrapping the same module, so they share whatever the module
         * shares.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, GalleroComponentApi.class);
            return new ApplicationComponent(applicationModule);
        }
    }
}
