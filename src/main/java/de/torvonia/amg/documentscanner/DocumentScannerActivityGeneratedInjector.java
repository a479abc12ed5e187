package de.torvonia.amg.documentscanner;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DocumentScannerActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentScannerActivityGeneratedInjector {
  /**
   * The object returned by generatedComponent() in the base class is cast to this interface.
   */
  void inject(DocumentScannerActivity documentScannerActivity);
}
