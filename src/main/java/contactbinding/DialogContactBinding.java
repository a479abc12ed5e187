/*
 * Holds typed references to the views of the dialog_contact layout, so callers can reach them
 * without looking each one up by ID. Either inflate method creates the layout and passes its root
 * to bind. bind finds every required child, throws if any is absent and builds the binding with
 * final fields. bind can also be used on its own with a view that was inflated elsewhere. getRoot
 * returns the FrameLayout root that bind received.
 */
package contactbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.contact.R;

public final class DialogContactBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contactAddress;

  @NonNull
  public final RecyclerView contactNumbersList;

  @NonNull
  public final TextView contactOpeningHoursButton;

  @NonNull
  public final TextView contactOpeningHoursInfoText;

  @NonNull
  public final LinearLayout contactOpeningHoursSection;

  @NonNull
  public final LinearLayout contactPersonalPartner;

  @NonNull
  public final TextView contactPersonalPartnerName;

  @NonNull
  public final LinearLayout contactPersonalPartnerSection;

  @NonNull
  public final Button contactSendEmail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private DialogContactBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView contactAddress, @NonNull RecyclerView contactNumbersList,
      @NonNull TextView contactOpeningHoursButton, @NonNull TextView contactOpeningHoursInfoText,
      @NonNull LinearLayout contactOpeningHoursSection, @NonNull LinearLayout contactPersonalPartner,
      @NonNull TextView contactPersonalPartnerName,
      @NonNull LinearLayout contactPersonalPartnerSection, @NonNull Button contactSendEmail) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactAddress = contactAddress;
    this.contactNumbersList = contactNumbersList;
    this.contactOpeningHoursButton = contactOpeningHoursButton;
    this.contactOpeningHoursInfoText = contactOpeningHoursInfoText;
    this.contactOpeningHoursSection = contactOpeningHoursSection;
    this.contactPersonalPartner = contactPersonalPartner;
    this.contactPersonalPartnerName = contactPersonalPartnerName;
    this.contactPersonalPartnerSection = contactPersonalPartnerSection;
    this.contactSendEmail = contactSendEmail;
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // which skips the return and reaches the throw below. For example, if close_button is found
    // but contact_address is not, id holds R.id.contact_address at the break.
    missingId: {
      id = R.id.close_button;
      // findChildViewById returns null when no child of rootView carries this ID, and that null is
      // the only signal of a missing view.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contact_address;
      TextView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contact_numbers_list;
      RecyclerView contactNumbersList = ViewBindings.findChildViewById(rootView, id);
      if (contactNumbersList == null) {
        break missingId;
      }

      id = R.id.contact_opening_hours_button;
      TextView contactOpeningHoursButton = ViewBindings.findChildViewById(rootView, id);
      if (contactOpeningHoursButton == null) {
        break missingId;
      }

      id = R.id.contact_opening_hours_info_text;
      TextView contactOpeningHoursInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactOpeningHoursInfoText == null) {
        break missingId;
      }

      id = R.id.contact_opening_hours_section;
      LinearLayout contactOpeningHoursSection = ViewBindings.findChildViewById(rootView, id);
      if (contactOpeningHoursSection == null) {
        break missingId;
      }

      id = R.id.contact_personal_partner;
      LinearLayout contactPersonalPartner = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonalPartner == null) {
        break missingId;
      }

      id = R.id.contact_personal_partner_name;
      TextView contactPersonalPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonalPartnerName == null) {
        break missingId;
      }

      id = R.id.contact_personal_partner_section;
      LinearLayout contactPersonalPartnerSection = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonalPartnerSection == null) {
        break missingId;
      }

      id = R.id.contact_send_email;
      Button contactSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactSendEmail == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogContactBinding((FrameLayout) rootView, closeButton, contactAddress,
          contactNumbersList, contactOpeningHoursButton, contactOpeningHoursInfoText,
          contactOpeningHoursSection, contactPersonalPartner, contactPersonalPartnerName,
          contactPersonalPartnerSection, contactSendEmail);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a layout that lacks any one of these views always
    // ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, so the call returns the
    // layout's own root and not the parent. The parent is still passed so that the root gets
    // layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind was given, typed narrowly so callers need no cast.
    return rootView;
  }
}
