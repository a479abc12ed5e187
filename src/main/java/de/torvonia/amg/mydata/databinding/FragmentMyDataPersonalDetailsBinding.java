/*
 * Binds the personal-details layout, whose LinearLayout root holds nine input boxes, labels, a
 * proof-document area with image, name, size and delete views, a scroll view, a status-message
 * list, and select and submit buttons. The two inflate methods create the view tree and pass it to
 * bind. bind fetches twenty-one child views by ID and stops at the first one that is missing,
 * throwing a NullPointerException that names it. Otherwise it stores them all in this holder,
 * whose fields are final.
 */
package de.torvonia.amg.mydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.mydata.R;

public final class FragmentMyDataPersonalDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputBoxEditText affix;

  @NonNull
  public final InputBoxEditText birthday;

  @NonNull
  public final InputBoxEditText changeReason;

  @NonNull
  public final TextView documentRequiredLabel;

  @NonNull
  public final InputBoxEditText firstName;

  @NonNull
  public final InputBoxEditText lastName;

  @NonNull
  public final InputBoxEditText nationality;

  @NonNull
  public final InputBoxEditText prefix;

  /**
   * Declared as ConstraintLayout, so the proof_document element in this layout must be that class;
   * a different widget makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout proofDocument;

  @NonNull
  public final ImageView proofDocumentDelete;

  @NonNull
  public final LinearLayout proofDocumentDetails;

  @NonNull
  public final ImageView proofDocumentImageView;

  @NonNull
  public final TextView proofDocumentName;

  @NonNull
  public final TextView proofDocumentSize;

  @NonNull
  public final TextView requiredFieldsLabel;

  @NonNull
  public final InputBoxEditText salutation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button selectDocumentButton;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView statusMessageList;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final InputBoxEditText title;

  /**
   * Reachable only from bind, after all twenty-one child lookups have returned non-null views; the
   * fields are final, so a binding never points at different views later.
   */
  private FragmentMyDataPersonalDetailsBinding(@NonNull LinearLayout rootView, @NonNull InputBoxEditText affix,
      @NonNull InputBoxEditText birthday, @NonNull InputBoxEditText changeReason,
      @NonNull TextView documentRequiredLabel, @NonNull InputBoxEditText firstName,
      @NonNull InputBoxEditText lastName, @NonNull InputBoxEditText nationality, @NonNull InputBoxEditText prefix,
      @NonNull ConstraintLayout proofDocument, @NonNull ImageView proofDocumentDelete,
      @NonNull LinearLayout proofDocumentDetails, @NonNull ImageView proofDocumentImageView,
      @NonNull TextView proofDocumentName, @NonNull TextView proofDocumentSize,
      @NonNull TextView requiredFieldsLabel, @NonNull InputBoxEditText salutation, @NonNull ScrollView scrollView,
      @NonNull Button selectDocumentButton, @NonNull RecyclerView statusMessageList, @NonNull Button submitButton,
      @NonNull InputBoxEditText title) {
    this.rootView = rootView;
    this.affix = affix;
    this.birthday = birthday;
    this.changeReason = changeReason;
    this.documentRequiredLabel = documentRequiredLabel;
    this.firstName = firstName;
    this.lastName = lastName;
    this.nationality = nationality;
    this.prefix = prefix;
    this.proofDocument = proofDocument;
    this.proofDocumentDelete = proofDocumentDelete;
    this.proofDocumentDetails = proofDocumentDetails;
    this.proofDocumentImageView = proofDocumentImageView;
    this.proofDocumentName = proofDocumentName;
    this.proofDocumentSize = proofDocumentSize;
    this.requiredFieldsLabel = requiredFieldsLabel;
    this.salutation = salutation;
    this.scrollView = scrollView;
    this.selectDocumentButton = selectDocumentButton;
    this.statusMessageList = statusMessageList;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDataPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_width and layout_height are not
    // turned into LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDataPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater gets the parent only to generate LayoutParams.
    // Attaching happens in the next step, which dereferences parent and so requires it to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_data_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing-view error leaves the new root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyDataPersonalDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and each null jumps past the return to the error code, so when
    // several views are missing only the first in this order is reported. For example, with affix
    // present but birthday and title absent, the message names birthday.
    missingId: {
      id = R.id.affix;
      // findChildViewById searches the children of rootView and returns an unchecked generic type,
      // so assigning to InputBoxEditText also checks the view's class.
      InputBoxEditText affix = ViewBindings.findChildViewById(rootView, id);
      if (affix == null) {
        break missingId;
      }

      id = R.id.birthday;
      InputBoxEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.change_reason;
      InputBoxEditText changeReason = ViewBindings.findChildViewById(rootView, id);
      if (changeReason == null) {
        break missingId;
      }

      id = R.id.document_required_label;
      TextView documentRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentRequiredLabel == null) {
        break missingId;
      }

      id = R.id.first_name;
      InputBoxEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      InputBoxEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.nationality;
      InputBoxEditText nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.prefix;
      InputBoxEditText prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.proof_document;
      ConstraintLayout proofDocument = ViewBindings.findChildViewById(rootView, id);
      if (proofDocument == null) {
        break missingId;
      }

      id = R.id.proof_document_delete;
      ImageView proofDocumentDelete = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentDelete == null) {
        break missingId;
      }

      id = R.id.proof_document_details;
      LinearLayout proofDocumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentDetails == null) {
        break missingId;
      }

      id = R.id.proof_document_image_view;
      ImageView proofDocumentImageView = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentImageView == null) {
        break missingId;
      }

      id = R.id.proof_document_name;
      TextView proofDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentName == null) {
        break missingId;
      }

      id = R.id.proof_document_size;
      TextView proofDocumentSize = ViewBindings.findChildViewById(rootView, id);
      if (proofDocumentSize == null) {
        break missingId;
      }

      id = R.id.required_fields_label;
      TextView requiredFieldsLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldsLabel == null) {
        break missingId;
      }

      id = R.id.salutation;
      InputBoxEditText salutation = ViewBindings.findChildViewById(rootView, id);
      if (salutation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_document_button;
      Button selectDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDocumentButton == null) {
        break missingId;
      }

      id = R.id.status_message_list;
      RecyclerView statusMessageList = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageList == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      InputBoxEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentMyDataPersonalDetailsBinding((LinearLayout) rootView, affix, birthday,
          changeReason, documentRequiredLabel, firstName, lastName, nationality, prefix,
          proofDocument, proofDocumentDelete, proofDocumentDetails, proofDocumentImageView,
          proofDocumentName, proofDocumentSize, requiredFieldsLabel, salutation, scrollView,
          selectDocumentButton, statusMessageList, submitButton, title);
    }
    // getResourceName yields the full package:type/entry form, such as the package followed by
    // :id/birthday, and the NullPointerException carries it so the crash points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
