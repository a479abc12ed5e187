/*
 * Holds typed references to the views of the item_selection_result layout, whose root is a
 * FrameLayout. inflate builds the layout and passes it to bind, which looks up four children by id
 * in a fixed order. bind returns a binding only if all four exist; otherwise it throws naming the
 * first missing id. Fields are set once in the private constructor and never change.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
public final class ItemSelectionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView universityAddress;

  @NonNull
  public final ImageButton universityDeleteButton;

  @NonNull
  public final ConstraintLayout universityLayout;

  @NonNull
  public final TextView universityTitle;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ItemSelectionResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView universityAddress, @NonNull ImageButton universityDeleteButton,
      @NonNull ConstraintLayout universityLayout, @NonNull TextView universityTitle) {
    this.rootView = rootView;
    this.universityAddress = universityAddress;
    this.universityDeleteButton = universityDeleteButton;
    this.universityLayout = universityLayout;
    this.universityTitle = universityTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it. Attaching is left to the
    // next step so it happens only when asked.
    View root = inflater.inflate(R.layout.item_selection_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With address and title both absent, only
      // the address id appears in the message.
      id = R.id.university_address;
      TextView universityAddress = ViewBindings.findChildViewById(rootView, id);
      if (universityAddress == null) {
        break missingId;
      }

      id = R.id.university_delete_button;
      ImageButton universityDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (universityDeleteButton == null) {
        break missingId;
      }

      id = R.id.university_layout;
      ConstraintLayout universityLayout = ViewBindings.findChildViewById(rootView, id);
      if (universityLayout == null) {
        break missingId;
      }

      id = R.id.university_title;
      TextView universityTitle = ViewBindings.findChildViewById(rootView, id);
      if (universityTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type fails here with ClassCastException.
      return new ItemSelectionResultBinding((FrameLayout) rootView, universityAddress,
          universityDeleteButton, universityLayout, universityTitle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
