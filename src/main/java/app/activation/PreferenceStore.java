/*
 * Static helpers over the private SharedPreferences file named AST_SDK. One stores a string under
 * a key; the other tests whether a key exists and holds the same string as a second key. Both log
 * entry and exit and swallow any exception, which the check turns into false.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;
import static app.activation.SdkLogger.getSimpleClassName;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static boolean isKeyUpToDate(Context context, String key, String otherKey) {
        try {
            LOG.beginEntry(TAG).append("-> isKeyAvailableAndUpToDate(").appendString(key).append(")").endLine();
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (!sharedPreferences.contains(key)) {
                LOG.beginEntry(TAG).append("<- isKeyAvailableAndUpToDate(false) key is not available").endLine();
                return false;
            }
            // The two defaults differ, so a missing otherKey does not match an ordinary stored
            // value. For example, LOCAL_PUSH_ID "a1" with SSMS_PUSH_ID also "a1" gives true, while
            // an absent SSMS_PUSH_ID compares "a1" with "EQUALS_TO_KEY" and gives false.
            String value1 = sharedPreferences.getString(key, "KEY");
            String value2 = sharedPreferences.getString(otherKey, "EQUALS_TO_KEY");
            if (value1.equals(value2)) {
                LOG.beginEntry(TAG).append("<- isKeyAvailableAndUpToDate(true)").endLine();
                return true;
            }
            LOG.beginEntry(TAG).append("<- isKeyAvailableAndUpToDate(false) values not equals").endLine();
            return false;
        } catch (Exception e) {
            LOG.beginEntry(TAG).append("<- isKeyAvailableAndUpToDate(").appendThrowable(e).append(")").endLine();
            return false;
        }
    }

    public static void saveStringValue2(Context context, String key, String value) {
        try {
            LOG.beginEntry(TAG).append("-> saveStringValue(").appendString(key).append(", ").appendString(value).append(")").endLine();
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putString(key, value);
                // commit writes synchronously, and its boolean success flag is discarded.
                sharedPreferencesEditor.commit();
            }
            LOG.beginEntry(TAG).append("<- saveStringValue()").endLine();
        } catch (Exception e) {
            LOG.beginEntry(TAG).append("<- saveStringValue(").appendThrowable(e).append(")").endLine();
        }
    }

    private static final String PREFS_NAME = "AST_SDK";
    /**
     * Public key names that callers pass to the two helpers above.
     */
    public static final String LOCAL_PUSH_ID_KEY = "LOCAL_PUSH_ID";
    public static final String SSMS_PUSH_ID_KEY = "SSMS_PUSH_ID";

    private static final String TAG = getSimpleClassName(PreferenceStore.class);
}
