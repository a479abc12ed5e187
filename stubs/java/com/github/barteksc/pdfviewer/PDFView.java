package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for android-pdf-viewer's PDFView (the library is not served on Maven). It shows one
 * page of the document at a time, drawn with the platform's PdfRenderer; the configurator takes
 * the calls the app makes and keeps the ones that change what is shown (start page, page
 * listener). Swipe, double tap, annotations, password, scroll handle, antialiasing and spacing
 * are taken and have no effect here.
 */
public class PDFView extends ImageView {

  private int pageCount;
  private int currentPage;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Configurator fromBytes(byte[] bytes) {
    return new Configurator(bytes);
  }

  public int getPageCount() {
    return pageCount;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public class Configurator {
    private final byte[] bytes;
    private int defaultPage;
    private OnPageChangeListener onPageChangeListener;

    private Configurator(byte[] bytes) {
      this.bytes = bytes;
    }

    public Configurator enableSwipe(boolean enable) {
      return this;
    }

    public Configurator swipeHorizontal(boolean horizontal) {
      return this;
    }

    public Configurator enableDoubletap(boolean enable) {
      return this;
    }

    public Configurator defaultPage(int page) {
      this.defaultPage = page;
      return this;
    }

    public Configurator onPageChange(OnPageChangeListener listener) {
      this.onPageChangeListener = listener;
      return this;
    }

    public Configurator enableAnnotationRendering(boolean enable) {
      return this;
    }

    public Configurator password(String password) {
      return this;
    }

    public Configurator scrollHandle(Object scrollHandle) {
      return this;
    }

    public Configurator enableAntialiasing(boolean enable) {
      return this;
    }

    public Configurator spacing(int spacing) {
      return this;
    }

    /** Opens the document and shows the start page; a document that does not open shows nothing. */
    public void load() {
      setImageBitmap(null);
      pageCount = 0;
      if (bytes == null) {
        return;
      }
      File file = null;
      try {
        file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
          out.write(bytes);
        }
        try (ParcelFileDescriptor descriptor =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(descriptor)) {
          pageCount = renderer.getPageCount();
          if (pageCount == 0) {
            return;
          }
          currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
          try (PdfRenderer.Page page = renderer.openPage(currentPage)) {
            Bitmap bitmap =
                Bitmap.createBitmap(Math.max(1, page.getWidth()), Math.max(1, page.getHeight()),
                    Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            setImageBitmap(bitmap);
          }
        }
        if (onPageChangeListener != null) {
          onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
      } catch (IOException | RuntimeException e) {
        setImageBitmap(null);
      } finally {
        if (file != null) {
          file.delete();
        }
      }
    }
  }
}
