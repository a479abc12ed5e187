/*
 * Exposes two methods to the web layer of a Capacitor app. getConfig returns the styling and
 * configuration that PrilavikActivity copied from its launch intent into the static fields.
 * deliverResults passes the page's data string on to PrilavikActivity, which relays it to its
 * registered listener on the main thread.
 */
package de.prilavik.sdk;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.function.Function;

@CapacitorPlugin(name = "CapacitorNativeBridge")
public class CapacitorNativeBridgePlugin extends Plugin {
    /**
     * Static so the activity can set them before any plugin instance exists; either one may be
     * null, and getConfig then leaves out that key.
     */
    static String css, configJson;
    static Function callbackFunction;
    @PluginMethod
    public void deliverResults(PluginCall call) {
        // Results are forwarded only when a configuration was supplied, but call.resolve runs with an
        // empty object in either case.
        if (configJson != null) {
            String photo = call.getString("data").toString();
            PrilavikActivity.deliverResult(photo);
        }
        call.resolve(new JSObject());
    }
        @PluginMethod
    public void getConfig(PluginCall call) {
        JSObject result = new JSObject();
        if (css != null) {
            result.put("css", css);
        }
        if (configJson != null) {
            result.put("config", configJson);
        }
        call.resolve(result);
    }

}
