/*
 * Binds the submit-change-personal-data layout: a LinearLayout root with a change-reason text and
 * its layout, old and new detail texts with their CardViews, a proof-document block with image,
 * name and size texts, a scroll view and a submit button. Either inflate method builds the tree
 * and calls bind, which resolves thirteen children in a fixed order. The first missing child ends
 * the lookup and raises a NullPointerException naming it. If all are found, they are stored in
 * final public fields that callers read directly.
 */
package de.torvonia.amg.mydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.mydata.R;

/**
 * This class provides access to the views
 * of fragment_submit_change_personal_data.xml
 */
public final class FragmentSubmitChangePersonalDataBinding implements ViewBinding {
  /**
   * Not public; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeReason;

  @NonNull
  public final TextView newDetails;

  @NonNull
  public final CardView newDetailsView;

  @NonNull
  public final TextView oldDetails;

  @NonNull
  public final CardView oldDetailsView;

  /**
   * RelativeLayout here, unlike the ConstraintLayout used for proof_document in the
   * personal-details binding; each must match its own layout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout proofDocument;

  @NonNull
  public final ImageView proofDocumentImageView;

  @NonNull
  public final LinearLayout proofDocumentLayout;

  @NonNull
  public final TextView proofDocumentNameText;

  @NonNull
  public final TextView proofDocumentSizeText;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances exist only after bind has found all thirteen children.
   */
  private FragmentSubmitChangePersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeReason, @NonNull TextView newDetails, @NonNull CardView newDetailsView,
      @NonNull TextView oldDetails, @NonNull CardView oldDetailsView, @NonNull RelativeLayout proofDocument,
      @NonNull ImageView proofDocumentImageView, @NonNull LinearLayout proofDocumentLayout,
      @NonNull TextView proofDocumentNameText, @NonNull TextView proofDocumentSizeText,
      @NonNull LinearLayout reasonLayout, @NonNull ScrollView scrollView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.changeReason = changeReason;
    this.newDetails = newDetails;
    this.newDetailsView = newDetailsView;
    this.oldDetails = oldDetails;
    this.oldDetailsView = oldDetailsView;
    this.proofDocument = proofDocument;
    this.proofDocumentImageView = proofDocumentImageView;
    this.proofDocumentLayout = proofDocumentLayout;
    this.proofDocumentNameText = proofDocumentNameText;
    this.proofDocumentSizeText = proofDocumentSizeText;
    this.reasonLayout = reasonLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitChangePersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root element's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitChangePersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, possibly null, is given to the inflater only for LayoutParams; when attachToParent
    // is true, the addView below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_submit_change_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitChangePersonalDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id still set to the view that failed. For example, a layout
    // lacking reason_layout passes the first ten checks, and the error names reason_layout.
    missingId: {
      id = R.id.change_reason;
      TextView changeReason = ViewBindings.findChildViewById(rootView, id);
      if (changeReason == null) {
        break missingId;
      }

      id = R.id.new_details;
      TextView newDetails = ViewBindings.findChildViewById(rootView, id);
      if (newDetails == null) {
        break missingId;
      }

      id = R.id.new_details_view;
      CardView newDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (newDetailsView == null) {
        break missingId;
      }

      id = R.id.old_details;
      TextView oldDetails = ViewBindings.findChildViewById(rootView, id);
      if (oldDetails == null) {
        break missingId;
      }

      id = R.id.old_details_view;
      CardView oldDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (oldDetailsView == null) {
        break missingId;
      }

      id = R.id.proof_document;
      RelativeLayout proofDocument = ViewBindings.findChildViewById(rootView, id);
      if (proofDocument == null) {
        break missingId;
      }

      id = R.id.proof_document_image_view;
      ImageView proofDocumentImageView = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentImageView == null) {
        break missingId;
      }

      id = R.id.proof_document_layout;
      LinearLayout proofDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentLayout == null) {
        break missingId;
      }

      id = R.id.proof_document_name_text;
      TextView proofDocumentNameText = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentNameText == null) {
        break missingId;
      }

      id = R.id.proof_document_size_text;
      TextView proofDocumentSizeText = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentSizeText == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      // The ID is scrollView, not the scroll_view used by the other bindings here, so the layout
      // element must carry exactly that name.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new FragmentSubmitChangePersonalDataBinding((LinearLayout) rootView, changeReason, newDetails,
          newDetailsView, oldDetails, oldDetailsView, proofDocument, proofDocumentImageView,
          proofDocumentLayout, proofDocumentNameText, proofDocumentSizeText, reasonLayout,
          scrollView, submitButton);
    }
    // getResourceName converts the int ID into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
