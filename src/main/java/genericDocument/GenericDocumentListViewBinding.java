/*
 * Binds the generic document result panel, whose CoordinatorLayout root holds a bottom sheet with
 * a peek header, two summary texts, two buttons and a vertical RecyclerView. The static inflate
 * overloads create the tree and delegate to bind. bind resolves all eight children by id before
 * constructing anything, so a partial layout never yields a binding. The fields are public and
 * final, so callers read and configure the found views directly for as long as the binding lives.
 */
package genericDocument;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericDocumentListViewBinding implements ViewBinding {
  /**
   * bind's cast requires the inflated layout to start with a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPeekView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView peekArrow;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView confidenceView;

  @NonNull
  public final TextView fieldsCountView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RecyclerView verticalRecyclerView;

  /**
   * Arguments arrive already checked for null by bind; the constructor only stores them.
   */
  private GenericDocumentListViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomPeekView, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView peekArrow, @NonNull Button clearButton, @NonNull TextView confidenceView,
      @NonNull TextView fieldsCountView, @NonNull Button submitButton,
      @NonNull RecyclerView verticalRecyclerView) {
    this.rootView = rootView;
    this.bottomPeekView = bottomPeekView;
    this.bottomSheet = bottomSheet;
    this.peekArrow = peekArrow;
    this.clearButton = clearButton;
    this.confidenceView = confidenceView;
    this.fieldsCountView = fieldsCountView;
    this.submitButton = submitButton;
    this.verticalRecyclerView = verticalRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDocumentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent supplies layout parameters, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDocumentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, the inflater would return the parent, and bind
    // would then search and cast the parent instead of the panel root.
    View root = inflater.inflate(R.layout.gallero_sdk_generic_document_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDocumentListViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The checks run in the order below, and the first null stops the block with id set to that
      // view's id. For example, a layout without both the clear and the submit buttons reports
      // generic_document_clear_button.
      id = R.id.generic_document_bottom_peek_view;
      ConstraintLayout bottomPeekView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPeekView == null) {
        break missingId;
      }

      id = R.id.generic_document_bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.generic_document_bottom_sheet_peek_arrow;
      ImageView peekArrow = ViewBindings.findChildViewById(rootView, id);
      if (peekArrow == null) {
        break missingId;
      }

      id = R.id.generic_document_clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.generic_document_confidence_view;
      TextView confidenceView = ViewBindings.findChildViewById(rootView, id);
      if (confidenceView == null) {
        break missingId;
      }

      id = R.id.generic_document_fields_count;
      TextView fieldsCountView = ViewBindings.findChildViewById(rootView, id);
      if (fieldsCountView == null) {
        break missingId;
      }

      id = R.id.generic_document_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.generic_document_vertical_recycler_view;
      // The RecyclerView is bound exactly as found; no adapter or layout manager is set here.
      RecyclerView verticalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecyclerView == null) {
        break missingId;
      }

      // A root of any other type than CoordinatorLayout throws ClassCastException here once all
      // eight lookups have succeeded.
      return new GenericDocumentListViewBinding((CoordinatorLayout) rootView, bottomPeekView,
          bottomSheet, peekArrow, clearButton, confidenceView, fieldsCountView, submitButton,
          verticalRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
