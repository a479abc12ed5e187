package de.torvonia.amg.documentscanner;

import dagger.hilt.InstallIn;

@a7.a_2(topLevelClass = DocumentScannerActivity.class)
@c7.e_2
@InstallIn(r6.a_2.class)
public interface DocumentScannerActivityGeneratedInjector {
  /**
   * The object returned by b3() in the base class is cast to this interface.
   */
  void inject(DocumentScannerActivity documentScannerActivity);
}
