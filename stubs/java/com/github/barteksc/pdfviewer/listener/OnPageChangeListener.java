package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for android-pdf-viewer's page listener (the library is not served on Maven): told the
 * zero-based page shown and the page count.
 */
public interface OnPageChangeListener {
  void onPageChanged(int page, int pageCount);
}
