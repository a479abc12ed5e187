/*
 * Turns the view_family_welrenia_list_item layout into one object that holds direct references to
 * its views. Both inflate overloads end in bind. bind looks up each child by id in a fixed order
 * and only then calls the private constructor, so every public field is set once and is never
 * null. If any child is missing, the lookup stops and an exception names that child's resource.
 * Callers get the inflated LinearLayout back through getRoot.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binds view_family_welrenia_list_item: label/value pairs for birthday, first name, welrenia
 * number and last name, plus entries_label, which has no value view. All nine are required.
 */
public final class FamilyWelreniaListItemBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind fills it by casting the bound view, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final TextView birthdayValue;

  @NonNull
  public final TextView entriesLabel;

  @NonNull
  public final TextView firstnameLabel;

  @NonNull
  public final TextView firstnameValue;

  @NonNull
  public final TextView welreniaNumberLabel;

  @NonNull
  public final TextView welreniaNumberValue;

  @NonNull
  public final TextView lastnameLabel;

  @NonNull
  public final TextView lastnameValue;

  /**
   * Private, so instances come only from bind, after all nine lookups have found a view.
   */
  private FamilyWelreniaListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView birthdayLabel, @NonNull TextView birthdayValue,
      @NonNull TextView entriesLabel, @NonNull TextView firstnameLabel,
      @NonNull TextView firstnameValue, @NonNull TextView welreniaNumberLabel,
      @NonNull TextView welreniaNumberValue, @NonNull TextView lastnameLabel,
      @NonNull TextView lastnameValue) {
    this.rootLayout = rootLayout;
    this.birthdayLabel = birthdayLabel;
    this.birthdayValue = birthdayValue;
    this.entriesLabel = entriesLabel;
    this.firstnameLabel = firstnameLabel;
    this.firstnameValue = firstnameValue;
    this.welreniaNumberLabel = welreniaNumberLabel;
    this.welreniaNumberValue = welreniaNumberValue;
    this.lastnameLabel = lastnameLabel;
    this.lastnameValue = lastnameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FamilyWelreniaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root therefore gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyWelreniaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent. The inflater then returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_family_welrenia_list_item, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand. With attachToParent true, parent must be non-null, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyWelreniaListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break leaves this labelled block, skips the return and reaches the error path with id
    // still holding the id that failed. For example, if birthday_label is found but birthday_value
    // is not, id is R.id.birthday_value when the block is left, and the seven later lookups never
    // run.
    missingId: {
      id = R.id.birthday_label;
      TextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.birthday_value;
      TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.id.entries_label;
      TextView entriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (entriesLabel == null) {
        break missingId;
      }

      id = R.id.firstname_label;
      TextView firstnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLabel == null) {
        break missingId;
      }

      id = R.id.firstname_value;
      TextView firstnameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstnameValue == null) {
        break missingId;
      }

      id = R.id.welrenia_number_label;
      TextView welreniaNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (welreniaNumberLabel == null) {
        break missingId;
      }

      id = R.id.welrenia_number_value;
      TextView welreniaNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (welreniaNumberValue == null) {
        break missingId;
      }

      id = R.id.lastname_label;
      TextView lastnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLabel == null) {
        break missingId;
      }

      id = R.id.lastname_value;
      TextView lastnameValue = ViewBindings.findChildViewById(rootView, id);
      if (lastnameValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new FamilyWelreniaListItemBinding((LinearLayout) rootView, birthdayLabel,
          birthdayValue, entriesLabel, firstnameLabel, firstnameValue, welreniaNumberLabel,
          welreniaNumberValue, lastnameLabel, lastnameValue);
    }
    // getResourceName turns the integer into the package-qualified name in the form
    // package:id/entry. The message then names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
