package plus;

import androidx.annotation.NonNull;

import annotations2.ApiMarker;

/**
 * Interface fields are implicitly public static final compile-time constants.
 */
@ApiMarker
public interface PlusConstants {
    @NonNull
    @ApiMarker
    String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";
    @NonNull
    @ApiMarker
    String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras.PRESELECTED_FILTER";
    @ApiMarker
    int PRESELECTED_FILTER_TYPE = 2;
}
