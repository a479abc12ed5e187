package plus;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Interface fields are implicitly public static final compile-time constants.
 */
@KeepForSdk
public interface PlusConstants {
    @NonNull
    @KeepForSdk
    String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";
    @NonNull
    @KeepForSdk
    String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras.PRESELECTED_FILTER";
    @KeepForSdk
    int PRESELECTED_FILTER_TYPE = 2;
}
