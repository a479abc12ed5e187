/*
 * Binds the two views of item_status_message, an image and a text, under a LinearLayout root. Both
 * inflate overloads pass through bind, which requires both children and throws, naming the first
 * one absent, if either is missing.
 */
package de.torvonia.amg.mydata.databinding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemStatusMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView statusMessage;

  /**
   * Private; bind is the only caller, and it passes both views only after they are found.
   */
  private ItemStatusMessageBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView notificationImage, @NonNull TextView statusMessage) {
    this.rootLayout = rootLayout;
    this.notificationImage = notificationImage;
    this.statusMessage = statusMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStatusMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when parent is given, so that the optional addView below
    // controls attachment.
    View root = inflater.inflate(R.layout.item_status_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Image first, then text. If notification_image is missing, id stays R.id.notification_image,
    // and status_message is not checked.
    missingId: {
      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      // The cast requires the root of item_status_message to be a LinearLayout.
      return new ItemStatusMessageBinding((LinearLayout) rootView, notificationImage, statusMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
