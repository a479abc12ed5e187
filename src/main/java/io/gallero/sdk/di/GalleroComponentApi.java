/*
 * Declares the services the root dependency graph exposes, one getter per type, so an
 * implementation must supply each of them. The factories in this package build several of these
 * from others: VelnoLor from SapManager; BlobManager from BinariesStorage, AssetManager and
 * BlobFiles; and DraftDocumentProcessor from the draft page storage, ContourDetector and
 * BitmapProcessor.
 */
package io.gallero.sdk.di;

import android.app.Application;
import android.content.Context;

import java.util.Set;

import app.config.licenseplate.LicensePlateScanner;
import app.encryptedfiles.FileStore;
import app.encryptedfiles.ImageFileIOProcessor;
import app.imaging.BitmapProcessor;
import app.imaging.BlurEstimator;
import app.imaging.PdfDocumentRenderer;
import app.mrz.engine.MrzEngine;
import app.ocr.GenericTextRecognizer;
import app.ocr2.OcrProcessor;
import app.pageprocess.DraftDocumentProcessor;
import app.pageprocess.PageProcessor;
import app.pageprocess.PdfPageExtractor;
import app.payform.scanner.PayFormScanner;
import app.results.WrappingResultCache;
import app.storage.DocumentStorageManager;
import app.textorientation.OrientationDetector;
import app.tiff.TiffWriter;
import app.welvono.MedicalCertificateScanner;
import barcode.BarcodeDetector;
import blobs.BlobFiles;
import blobs.BlobManager;
import check.recognition.CheckScanner;
import detection.ObjectDetector;
import genericdocument.handler.DocumentRecognizer;
import handlers.TypedHandler;
import healthcard.HealthCardRecognizer;
import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.BarcodeImageStorage;
import io.gallero.sdk.persistence.DraftPageStorageImpl;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.persistence.NfcPassportStorage;
import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import ocr.TextRecognizer;
import passport.nfc.PassportNfcReader;
import velnolor.VelnoLor;

/**
 * The SDK's root graph as seen by GalleroSDK and by the screen components that depend on it: one
 * provision method for each service it hands out.
 */
public interface GalleroComponentApi {
  Application getApplication();

  Context getContext();

  SapManager getSapManager();

  PageManager getPageManager();

  PageProcessor getPageProcessor();

  /**
   * SnappingPageStorageFactory builds a PageStorage from PageStorageSettings each time its get()
   * is called, and keeps no instance itself.
   */
  PageStorage getPageStorage();

  PageStorageSettings getPageStorageSettings();

  /**
   * Returns the concrete DraftPageStorageImpl, which is the type DraftPageProcessorFactory takes,
   * rather than an interface.
   */
  DraftPageStorageImpl getDraftPageStorage();

  DraftPageStorageProcessor getDraftPageStorageProcessor();

  DraftDocumentProcessor getDraftDocumentProcessor();

  DocumentStorageManager getDocumentStorageManager();

  NfcPassportStorage getNfcPassportStorage();

  BarcodeImageStorage getBarcodeImageStorage();

  FileStore getFileStore();

  /**
   * ImageFileIOProcessorFactory derives this from a FileStore through
   * StorageModule.toFileIOProcessor, and fetches the FileStore again on each call.
   */
  ImageFileIOProcessor getImageFileIOProcessor();

  BlobManager getBlobManager();

  /**
   * BlobFiles is the last input to BlobManagerFactory, which resolves it after BinariesStorage and
   * AssetManager.
   */
  BlobFiles getBlobFiles();

  BitmapProcessor getBitmapProcessor();

  BlurEstimator getBlurEstimator();

  ContourDetector getContourDetector();

  CameraUiSettings getCameraUiSettings();

  BarcodeDetector getBarcodeDetector();

  VelnoLor getVelnoLor();

  CheckScanner getCheckRecognizer();

  DocumentRecognizer getDocumentRecognizer();

  TextRecognizer getTextRecognizer();

  LicensePlateScanner getLicensePlateScanner();

  HealthCardRecognizer getHealthCardRecognizer();

  MedicalCertificateScanner getMedicalCertificateRecognizer();

  MrzEngine getMrzEngine();

  ObjectDetector getObjectDetector();

  OcrProcessor getOcrProcessor();

  OrientationDetector getOrientationDetector();

  PassportNfcReader getPassportNfcReader();

  PdfPageExtractor getPdfPageExtractor();

  PayFormScanner getPayFormScanner();

  PdfDocumentRenderer getPdfRenderer();

  TiffWriter getTiffWriter();

  GenericTextRecognizer getGenericTextRecognizer();

  /**
   * GenericDocumentStorageFactory wraps a whole Set of ResultStore into one WrappingResultCache
   * and passes an empty store set to the module unchanged.
   */
  Set<WrappingResultCache<Object>> getResultCaches();

  /**
   * Elements come back as TypedHandler<?>, so their type parameter is not known to the caller at
   * compile time.
   */
  Set<TypedHandler<?>> getTypedHandlers();
}
