package app.ui.binding3;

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

import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.studentcertificate.R;

import app.ui.databinding.HeaderBinding;
import app.ui.databinding.InfoCardBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_university_selection. Fields are all non-null after bind; a single
 * missing view makes bind throw instead.
 */
public final class UniversitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addNewLayout;

  @NonNull
  public final TextView addNewText;

  @NonNull
  public final ImageButton addNewUniversity;

  @NonNull
  public final HeaderBinding appBar;

  @NonNull
  public final InfoCardBinding infoCard;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final LinearLayout nestedLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressButton submitUniversity;

  @NonNull
  public final RecyclerView universityList;

  private UniversitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addNewLayout, @NonNull TextView addNewText,
      @NonNull ImageButton addNewUniversity, @NonNull HeaderBinding appBar,
      @NonNull InfoCardBinding infoCard, @NonNull TextView infoMessage,
      @NonNull LinearLayout nestedLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout container, @NonNull ProgressButton submitUniversity,
      @NonNull RecyclerView universityList) {
    this.rootView = rootView;
    this.addNewLayout = addNewLayout;
    this.addNewText = addNewText;
    this.addNewUniversity = addNewUniversity;
    this.appBar = appBar;
    this.infoCard = infoCard;
    this.infoMessage = infoMessage;
    this.nestedLayout = nestedLayout;
    this.nestedScrollView = nestedScrollView;
    this.container = container;
    this.submitUniversity = submitUniversity;
    this.universityList = universityList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_university_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversitySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is alphabetical by id name, which is why the app bar is not checked first. The
    // error names the first missing view in that order, because id holds the id under test.
    missingId: {
      id = R.id.add_new_layout;
      RelativeLayout addNewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.add_new_text;
      TextView addNewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNewText == null) {
        break missingId;
      }

      id = R.id.add_new_university;
      ImageButton addNewUniversity = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addNewUniversity == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // A failure inside the included header binding surfaces here, before the info card and list
      // are looked up.
      HeaderBinding binding_appBar = HeaderBinding.bind(appBar);

      id = R.id.info_card;
      View infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      // The info card is an included layout. Its root is bound through InfoCardBinding, and the
      // typed card is what gets stored.
      InfoCardBinding binding_infoCard = InfoCardBinding.bind(infoCard);

      id = R.id.info_message;
      TextView infoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.nested_layout;
      LinearLayout nestedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root serves as the container. A non-ConstraintLayout root throws ClassCastException
      // before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.submit_university;
      // The submit view must be a ProgressButton. A plain Button under this id throws
      // ClassCastException, not the missing-view error.
      ProgressButton submitUniversity = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (submitUniversity == null) {
        break missingId;
      }

      id = R.id.university_list;
      RecyclerView universityList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (universityList == null) {
        break missingId;
      }

      return new UniversitySelectionBinding((ConstraintLayout) rootView, addNewLayout, addNewText,
          addNewUniversity, binding_appBar, binding_infoCard, infoMessage, nestedLayout,
          nestedScrollView, container, submitUniversity, universityList);
    }
    // Reached only after a break. The resource name shows which required id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
