package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Writes what a {@link PrintDocumentAdapter} renders into a PDF file, without the system print
 * dialog. It stands in the android.print package because the adapter's result callbacks can only
 * be built from there.
 */
public class PdfPrint {

  private final PrintAttributes attributes;

  public PdfPrint(PrintAttributes attributes) {
    this.attributes = attributes;
  }

  /**
   * Lays the document out with the given attributes and writes all its pages into file.
   */
  public void print(final PrintDocumentAdapter adapter, final File file) {
    adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
      @Override
      public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        final ParcelFileDescriptor descriptor;
        try {
          descriptor = ParcelFileDescriptor.open(file,
              ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
          return;
        }
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
            new PrintDocumentAdapter.WriteResultCallback() {
              @Override
              public void onWriteFinished(PageRange[] pages) {
                close(descriptor);
              }

              @Override
              public void onWriteFailed(CharSequence error) {
                close(descriptor);
              }
            });
      }
    }, null);
  }

  private static void close(ParcelFileDescriptor descriptor) {
    try {
      descriptor.close();
    } catch (IOException ignored) {
      // Nothing is left to do with a descriptor that does not close.
    }
  }
}
