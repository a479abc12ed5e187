/*
 * Binds a section row whose LinearLayout root also serves as its content layout and holds one text
 * view. bind resolves only that text view by id, and inflate creates the row and optionally
 * attaches it before binding.
 */
package genericDocument;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericDocumentSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, with no lookup behind it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueView;

  private GenericDocumentSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDocumentSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDocumentSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallero_sdk_generic_document_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDocumentSectionItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before id is assigned, which Java allows because the only exit to the error
      // path follows the assignment below. A wrong root type therefore throws ClassCastException,
      // not the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Uses the same id constant as the field row's value view, so this section layout must also
      // define generic_document_field_value.
      id = R.id.generic_document_field_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as contentLayout.
      return new GenericDocumentSectionItemBinding((LinearLayout) rootView, contentLayout,
          valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
