package de.prilavik.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.getcapacitor.BridgeActivity;

public class PrilavikActivity extends BridgeActivity {

    /**
     * This is static, so it outlives activity instances, and only the most recently set listener
     * receives events.
     */
    private static ResultListener resultListener;

    public static void deliverResult(String result) {
        // The plugin calls this on Capacitor's plugin thread; the listener hears it on the main thread, as it hears
        // onUserInteraction.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resultListener != null) {
                resultListener.onResultReceived(result);
            }
        });
    }

     public static void setResultListener(ResultListener resultListener) {
        PrilavikActivity.resultListener = resultListener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hand styling and configuration from the intent to the plugin before the bridge is created.
        Intent i = getIntent();
        if(i.hasExtra("css")){
            CapacitorNativeBridgePlugin.css = i.getExtras().getString("css");
        }

        if(i.hasExtra("config-json")){
            CapacitorNativeBridgePlugin.configJson = i.getExtras().getString("config-json");
        }

        // The plugin must be registered before super.onCreate, because that call creates the
        // bridge that loads registered plugins.
        registerPlugin(CapacitorNativeBridgePlugin.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onUserInteraction() {
        // Forwards every touch, key or trackball interaction to the listener, if one is set.
        if (resultListener != null) {
            resultListener.onUserInteraction();
        }
    }
}
