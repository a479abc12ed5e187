/*
 * An Android broadcast receiver that reports network changes only in the log. On each broadcast it
 * checks the context, then whether the app's manifest requests CHANGE_WIFI_STATE. Only then does
 * it ask ConnectivityManager for the active network and log whether one exists, is connected, and
 * is mobile or wifi. It changes no state and notifies nothing else.
 */
package app.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = SdkLogger.getSimpleClassName(NetworkChangeReceiver.class);

    public boolean hasChangeWifiPermission(Context context) {
        try {
            SdkLogger.LOG.beginEntry(TAG).appendString("Check if CHANGE_WIFI_STATE permission is declared").endLine();
            // GET_PERMISSIONS fills requestedPermissions with the permissions the manifest
            // declares, so this tests declaration, not whether the permission was granted.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            List<String> requestedPermissions = Arrays.asList(pi.requestedPermissions);
            if (requestedPermissions.contains("android.permission.CHANGE_WIFI_STATE")) {
                SdkLogger.LOG.beginEntry(TAG).appendString("CHANGE_WIFI_STATE permission is declared").endLine();
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup of the app's own package failed; this is logged and treated as not
            // declared.
            SdkLogger.LOG.beginEntry(TAG).appendString(e.getMessage()).endLine();
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkLogger.LOG.beginEntry(TAG).appendString("onReceive").endLine();
        if(context == null) {
            SdkLogger.LOG.beginEntry(TAG).appendString("Context is null").endLine();
            return;
        }
        if(!this.hasChangeWifiPermission(context)) {
            // Without the declaration the broadcast is dropped, and the check's own log line is
            // the only trace.
            return;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    SdkLogger.LOG.beginEntry(TAG).appendString("Connection is not available").endLine();
                } else {
                    SdkLogger.LOG.beginEntry(TAG).appendString("Connection is available").endLine();
                    int activeNetwork = networkInfo.getType();
                    // Network types other than mobile and wifi match no case and log nothing
                    // further.
                    if (networkInfo.isAvailable() && networkInfo.isConnected()) {
                        switch (activeNetwork) {
                            case ConnectivityManager.TYPE_MOBILE:
                                SdkLogger.LOG.beginEntry(TAG).appendString("Mobile data connection").endLine();
                                break;
                            case ConnectivityManager.TYPE_WIFI:
                                SdkLogger.LOG.beginEntry(TAG).appendString("Using wifi connection").endLine();
                                break;
                        }
                    } else {
                        SdkLogger.LOG.beginEntry(TAG).appendString("Network connection change happened").endLine();
                    }
                }
            }
        } catch(Exception e) {
            // Any exception from the connectivity lookup is logged and swallowed here, so
            // onReceive never throws.
            SdkLogger.LOG.beginEntry(TAG).appendString("checkNetworkConnection" + e.toString()).endLine();
        }
    }
}
