/*
 * Wraps a layout whose root view is itself a DatePicker and exposes it as the typed root through
 * getRoot. The inflate overloads inflate the layout and pass the result to bind, which checks for
 * null and casts. No child lookups are done.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.R;
/**
 * This class holds references to resources present in the {@code view_date_picker.xml} resource file.
 */
public final class DatePickerBinding implements ViewBinding {

    @NonNull
    private final DatePicker rootView;

    private DatePickerBinding(@NonNull DatePicker rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public DatePicker getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when bind receives a view that is not a DatePicker,
        // so only a DatePicker root fits.
        return new DatePickerBinding((DatePicker) rootView);
    }
}
