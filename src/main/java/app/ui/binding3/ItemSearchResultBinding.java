/*
 * Gives typed access to a result row: a ConstraintLayout root holding two TextViews found by id.
 * inflate builds the view tree and hands it to bind. bind looks up each child in a fixed order,
 * address first and then text. It either returns a binding holding all of them or throws an
 * exception naming the first id it could not find, so a caller never gets a binding with a null
 * field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvonia.amg.studentcertificate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultAddress;

  @NonNull
  public final TextView resultText;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultAddress, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultAddress = resultAddress;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.result_address;
      // The search covers the views below the root. A null result jumps past the return with id
      // still holding this lookup's id, which the error message then reports.
      TextView resultAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultAddress == null) {
        break missingId;
      }

      id = R.id.result_text;
      // This lookup is reached only after the address view was found, so if both views are
      // missing, only result_address is named.
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((ConstraintLayout) rootView, resultAddress, resultText);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; a
    // missing text view gives a message ending in id/result_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
