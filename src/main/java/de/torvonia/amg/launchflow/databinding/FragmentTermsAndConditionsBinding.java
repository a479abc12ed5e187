/*
 * Gives typed access to the terms screen's web view and accept button after inflating or binding
 * its layout. bind checks the web view first, then the button, and returns a binding only once
 * both exist; a missing one raises a NullPointerException carrying its resource name.
 */
package de.torvonia.amg.launchflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.launchflow.R;

/**
 * The terms page and its accept button.
 */
public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressButton acceptButton;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private FragmentTermsAndConditionsBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull ProgressButton acceptButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, if wanted, is done by addView below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.accept_button;
      ProgressButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentTermsAndConditionsBinding((LinearLayout) rootView, webView, acceptButton);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
