package de.torvonia.amg.studentcertificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.InfoCardBinding;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.studentcertificate.R;

/**
 * Binds fragment_university_selection: the universities to choose from and the info card.
 */
public final class FragmentUniversitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNewLayout;

  @NonNull
  public final InfoCardBinding infoCard;

  @NonNull
  public final ProgressButton submitUniversity;

  @NonNull
  public final RecyclerView universityList;

  private FragmentUniversitySelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addNewLayout, @NonNull InfoCardBinding infoCard, @NonNull ProgressButton submitUniversity, @NonNull RecyclerView universityList) {
    this.rootView = rootView;
    this.addNewLayout = addNewLayout;
    this.infoCard = infoCard;
    this.submitUniversity = submitUniversity;
    this.universityList = universityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniversitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_university_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniversitySelectionBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.add_new_layout;
      LinearLayout addNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.info_card;
      View infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }
      InfoCardBinding infoCard = InfoCardBinding.bind(infoCardView);

      id = R.id.submit_university;
      ProgressButton submitUniversity = ViewBindings.findChildViewById(rootView, id);
      if (submitUniversity == null) {
        break missingId;
      }

      id = R.id.university_list;
      RecyclerView universityList = ViewBindings.findChildViewById(rootView, id);
      if (universityList == null) {
        break missingId;
      }

      return new FragmentUniversitySelectionBinding((LinearLayout) rootView, addNewLayout, infoCard, submitUniversity, universityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
