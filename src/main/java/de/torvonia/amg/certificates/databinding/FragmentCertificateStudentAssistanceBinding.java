/*
 * Wraps the student assistance certificate layout, which holds a request button, an included info
 * card and a semester date input. inflate builds the views and passes the root to bind. bind finds
 * the three children by ID, wraps the card in its own InfoCardBinding, and builds an instance only
 * if all three are present. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package de.torvonia.amg.certificates.databinding;

import de.torvonia.amg.certificates.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;

import app.ui.databinding.InfoCardBinding;

public final class FragmentCertificateStudentAssistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton certificateRequestButton;

  /**
   * A nested binding whose root is the view under R.id.info_card. The card's own children are
   * reached through it.
   */
  @NonNull
  public final InfoCardBinding infoCard;

  @NonNull
  public final InputBoxEditText semesterDate;

  private FragmentCertificateStudentAssistanceBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton certificateRequestButton, @NonNull InfoCardBinding infoCard,
      @NonNull InputBoxEditText semesterDate) {
    this.rootView = rootView;
    this.certificateRequestButton = certificateRequestButton;
    this.infoCard = infoCard;
    this.semesterDate = semesterDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateStudentAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView. The parent is given to the
   * inflater only so it can build layout params for the root.
   */
  @NonNull
  public static FragmentCertificateStudentAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_student_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if semester_date is missing, the button and card lookups succeed and the card is
   * bound. The third lookup then returns null, so the exception names semester_date.
   */
  @NonNull
  public static FragmentCertificateStudentAssistanceBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.certificate_request_button;
      ProgressButton certificateRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (certificateRequestButton == null) {
        break missingId;
      }

      id = R.id.info_card;
      // The null check must come before InfoCardBinding.bind so that call never gets null. Any
      // exception from that call leaves bind directly, skipping the missing-ID message.
      View infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      InfoCardBinding binding_infoCard = InfoCardBinding.bind(infoCard);

      id = R.id.semester_date;
      InputBoxEditText semesterDate = ViewBindings.findChildViewById(rootView, id);
      if (semesterDate == null) {
        break missingId;
      }

      return new FragmentCertificateStudentAssistanceBinding((LinearLayout) rootView,
          certificateRequestButton, binding_infoCard, semesterDate);
    }
    // The numeric ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
