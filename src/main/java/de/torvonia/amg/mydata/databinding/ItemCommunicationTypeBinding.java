/*
 * Wraps the item_communication_type layout: a header with a tooltip button, an add-new row with a
 * button and text, a RecyclerView list and a NestedScrollView. inflate creates the views and bind
 * resolves all eight children by id before the private constructor stores them. Code that uses the
 * object reads the public fields to attach adapters or click handlers. Nothing here sets up any
 * behaviour; the class only holds references.
 */
package de.torvonia.amg.mydata.databinding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Each field's type must match the view class in the layout. findChildViewById casts its result to
 * the type of the local it is assigned to, so a mismatch fails with ClassCastException inside
 * bind.
 */
public final class ItemCommunicationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton addNewButton;

  @NonNull
  public final RelativeLayout addNewLayout;

  @NonNull
  public final TextView addNewText;

  @NonNull
  public final TextView communicationTypeHeader;

  @NonNull
  public final ConstraintLayout communicationTypeHeaderLayout;

  @NonNull
  public final ImageButton communicationTypeHeaderTooltipButton;

  @NonNull
  public final RecyclerView communicationTypesList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so only bind builds instances, and only after every lookup has returned a view.
   */
  private ItemCommunicationTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageButton addNewButton, @NonNull RelativeLayout addNewLayout,
      @NonNull TextView addNewText, @NonNull TextView communicationTypeHeader,
      @NonNull ConstraintLayout communicationTypeHeaderLayout,
      @NonNull ImageButton communicationTypeHeaderTooltipButton,
      @NonNull RecyclerView communicationTypesList, @NonNull NestedScrollView scrollView) {
    this.rootLayout = rootLayout;
    this.addNewButton = addNewButton;
    this.addNewLayout = addNewLayout;
    this.addNewText = addNewText;
    this.communicationTypeHeader = communicationTypeHeader;
    this.communicationTypeHeaderLayout = communicationTypeHeaderLayout;
    this.communicationTypeHeaderTooltipButton = communicationTypeHeaderTooltipButton;
    this.communicationTypesList = communicationTypesList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCommunicationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching is left to the branch
    // below, so the returned binding always wraps the item's root and not the parent.
    View root = inflater.inflate(R.layout.item_communication_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order shown, and the first one to return null ends the block. For
    // example, if the header and tooltip are found but communication_types_list is absent, id is
    // R.id.communication_types_list and scroll_view is never looked up. The views are found by id
    // anywhere under rootView, so those nested in the header layout are found the same way as
    // those at the top level.
    missingId: {
      id = R.id.add_new_button;
      ImageButton addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.add_new_layout;
      RelativeLayout addNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.add_new_text;
      TextView addNewText = ViewBindings.findChildViewById(rootView, id);
      if (addNewText == null) {
        break missingId;
      }

      id = R.id.communication_type_header;
      TextView communicationTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (communicationTypeHeader == null) {
        break missingId;
      }

      id = R.id.communication_type_header_layout;
      ConstraintLayout communicationTypeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationTypeHeaderLayout == null) {
        break missingId;
      }

      id = R.id.communication_type_header_tooltip_button;
      ImageButton communicationTypeHeaderTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (communicationTypeHeaderTooltipButton == null) {
        break missingId;
      }

      id = R.id.communication_types_list;
      RecyclerView communicationTypesList = ViewBindings.findChildViewById(rootView, id);
      if (communicationTypesList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eight locals are non-null. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemCommunicationTypeBinding((LinearLayout) rootView, addNewButton, addNewLayout,
          addNewText, communicationTypeHeader, communicationTypeHeaderLayout,
          communicationTypeHeaderTooltipButton, communicationTypesList, scrollView);
    }
    // Turns the failing id into its resource name so that the exception message can be read
    // without looking up numeric ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
