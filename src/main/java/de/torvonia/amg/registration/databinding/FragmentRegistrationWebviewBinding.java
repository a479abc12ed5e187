/*
 * Wraps the inflated registration web-page layout and exposes its WebView. Inflating goes through
 * bind, which finds the WebView below the root and builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package de.torvonia.amg.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.registration.R;

/**
 * A web page of the registration.
 */
public final class FragmentRegistrationWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentRegistrationWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so inflate returns the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationWebviewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a WebView placed as the root itself is not found, since
      // only descendants are searched.
      return new FragmentRegistrationWebviewBinding((FrameLayout) rootView, webView);
    }
    // Reached only when the WebView lookup broke out, so id is web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
