/*
 * Inflates scan_archive_item, or binds a view already inflated from it, into a LinearLayout root
 * with three TextViews for date, family member and name. bind looks the three up in that order and
 * builds the binding only once all are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.selbetro.R;

/**
 * Binds scan_archive_item, one entry of the scan archive list.
 */
public final class ScanArchiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView familyMember;

  @NonNull
  public final TextView name;

  private ScanArchiveItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView familyMember, @NonNull TextView name) {
    this.rootView = rootView;
    this.date = date;
    this.familyMember = familyMember;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater can't create layout params for the root, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_archive_item, parent, false);
    if (attachToParent) {
      // parent is nullable only by annotation. With attachToParent true and a null parent, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanArchiveItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each break leaves the labeled block with id still holding the id just tried, so the code
    // after the block can name it. The return inside the block is reached only when all three
    // views are found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.family_member;
      TextView familyMember = ViewBindings.findChildViewById(rootView, id);
      if (familyMember == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ScanArchiveItemBinding((LinearLayout) rootView, date, familyMember, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
