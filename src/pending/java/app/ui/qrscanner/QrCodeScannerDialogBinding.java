package app.ui.qrscanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.qrcode.R;

/**
 * Binding for qr_code_scanner_dialog. Only the FrameLayout root is bound; there are no child
 * lookups.
 */
public final class QrCodeScannerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private QrCodeScannerDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeScannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeScannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_code_scanner_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeScannerDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime. Without this check, casting null succeeds and a null
    // root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QrCodeScannerDialogBinding((FrameLayout) rootView);
  }
}
