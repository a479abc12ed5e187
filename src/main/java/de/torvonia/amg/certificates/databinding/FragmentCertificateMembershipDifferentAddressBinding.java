/*
 * Gives typed access to the views of the different-address layout: mostly InputBoxEditText inputs,
 * plus text views and one ProgressButton. inflate creates the tree from
 * R.layout.fragment_certificate_membership_different_address and passes the root to bind, which
 * looks up fourteen child views by id in a fixed order. bind calls the private constructor only
 * when every lookup finds a view, so all public fields are non-null once an instance exists. A
 * missing view instead raises NullPointerException with that view's resource name. getRoot hands
 * back the LinearLayout that bind was given.
 */
package de.torvonia.amg.certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.certificates.R;

/**
 * Binds fragment_certificate_membership_different_address: a delivery address other than the registered one.
 */
public final class FragmentCertificateMembershipDifferentAddressBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so callers can hold on to
   * these views without rechecking for null.
   */
  @NonNull
  public final ProgressButton certificateRequestButton;

  @NonNull
  public final InputBoxEditText differentAddressName;

  @NonNull
  public final InputBoxEditText differentAddressAddition;

  @NonNull
  public final TextView differentAddressHint;

  @NonNull
  public final InputBoxEditText differentAddressCountry;

  @NonNull
  public final InputBoxEditText differentAddressNumber;

  @NonNull
  public final InputBoxEditText differentAddressPostOffice;

  @NonNull
  public final TextView differentAddressExtra;

  @NonNull
  public final InputBoxEditText differentAddressPlace;

  @NonNull
  public final InputBoxEditText differentAddressPostcode;

  @NonNull
  public final InputBoxEditText differentAddressStreet;

  @NonNull
  public final InputBoxEditText freeText;

  @NonNull
  public final TextView screenReaderHint;

  @NonNull
  public final TextView signsLeftText;

  /**
   * Private; bind is the only caller, and it passes views it has already found, so no argument
   * here can be null.
   */
  private FragmentCertificateMembershipDifferentAddressBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton certificateRequestButton, @NonNull InputBoxEditText differentAddressName, @NonNull InputBoxEditText differentAddressAddition, @NonNull TextView differentAddressHint, @NonNull InputBoxEditText differentAddressCountry, @NonNull InputBoxEditText differentAddressNumber, @NonNull InputBoxEditText differentAddressPostOffice, @NonNull TextView differentAddressExtra, @NonNull InputBoxEditText differentAddressPlace, @NonNull InputBoxEditText differentAddressPostcode, @NonNull InputBoxEditText differentAddressStreet, @NonNull InputBoxEditText freeText, @NonNull TextView screenReaderHint, @NonNull TextView signsLeftText) {
    this.rootView = rootView;
    this.certificateRequestButton = certificateRequestButton;
    this.differentAddressName = differentAddressName;
    this.differentAddressAddition = differentAddressAddition;
    this.differentAddressHint = differentAddressHint;
    this.differentAddressCountry = differentAddressCountry;
    this.differentAddressNumber = differentAddressNumber;
    this.differentAddressPostOffice = differentAddressPostOffice;
    this.differentAddressExtra = differentAddressExtra;
    this.differentAddressPlace = differentAddressPlace;
    this.differentAddressPostcode = differentAddressPostcode;
    this.differentAddressStreet = differentAddressStreet;
    this.freeText = freeText;
    this.screenReaderHint = screenReaderHint;
    this.signsLeftText = signsLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateMembershipDifferentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching; the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateMembershipDifferentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding root to parent, so root is the layout's own
    // root and bind searches the right tree; parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_certificate_membership_different_address, parent, false);
    // Callers must supply a parent when asking to attach, since a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves root already added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateMembershipDifferentAddressBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Labelled block whose breaks all jump to the throw after it; the constructor call at its end
    // is reached only when all fourteen lookups succeed.
    missingId: {
      // The order of these lookups decides which view the error names. Reordering them changes the
      // message but not which layouts are accepted.
      id = R.id.certificate_request_button;
      ProgressButton certificateRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (certificateRequestButton == null) {
        break missingId;
      }

      id = R.id.different_address_name;
      InputBoxEditText differentAddressName = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressName == null) {
        break missingId;
      }

      id = R.id.different_address_addition;
      InputBoxEditText differentAddressAddition = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressAddition == null) {
        break missingId;
      }

      id = R.id.different_address_hint;
      TextView differentAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressHint == null) {
        break missingId;
      }

      id = R.id.different_address_country;
      InputBoxEditText differentAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressCountry == null) {
        break missingId;
      }

      id = R.id.different_address_number;
      InputBoxEditText differentAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressNumber == null) {
        break missingId;
      }

      id = R.id.different_address_post_office;
      InputBoxEditText differentAddressPostOffice = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressPostOffice == null) {
        break missingId;
      }

      id = R.id.different_address_extra;
      TextView differentAddressExtra = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressExtra == null) {
        break missingId;
      }

      id = R.id.different_address_place;
      InputBoxEditText differentAddressPlace = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressPlace == null) {
        break missingId;
      }

      id = R.id.different_address_postcode;
      InputBoxEditText differentAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressPostcode == null) {
        break missingId;
      }

      id = R.id.different_address_street;
      InputBoxEditText differentAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressStreet == null) {
        break missingId;
      }

      id = R.id.free_text;
      InputBoxEditText freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.screen_reader_hint;
      TextView screenReaderHint = ViewBindings.findChildViewById(rootView, id);
      if (screenReaderHint == null) {
        break missingId;
      }

      id = R.id.signs_left_text;
      TextView signsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (signsLeftText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // fourteen views were found.
      return new FragmentCertificateMembershipDifferentAddressBinding((LinearLayout) rootView, certificateRequestButton, differentAddressName, differentAddressAddition, differentAddressHint, differentAddressCountry, differentAddressNumber, differentAddressPostOffice, differentAddressExtra, differentAddressPlace, differentAddressPostcode, differentAddressStreet, freeText, screenReaderHint, signsLeftText);
    }
    // id still holds the failing lookup. For instance, if different_address_country is missing, id
    // stops at that value, the nine later lookups never run, and the message ends with that view's
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name from getResourceName, so it identifies
    // the view by name rather than by numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
