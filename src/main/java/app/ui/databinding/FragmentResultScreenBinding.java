/*
 * Exposes the fragment_result_screen layout as typed fields: a LinearLayout root holding a button,
 * a headline, an image, an information text and a nested LinearLayout. inflate builds the view
 * tree and hands it to bind, which looks each child up by id in that order. bind returns a binding
 * only if all five exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
public final class FragmentResultScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView information;

  /**
   * Found by the id linearLayout among the root's children.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private FragmentResultScreenBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView headline, @NonNull ImageView image, @NonNull TextView information,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.button = button;
    this.headline = headline;
    this.image = image;
    this.information = information;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but leaves attaching to the flag.
    View root = inflater.inflate(R.layout.fragment_result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups stop at the first gap, so with both image and information missing the message
      // names image.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new FragmentResultScreenBinding((LinearLayout) rootView, button, headline, image,
          information, linearLayout);
    }
    // The thrown message holds the resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
