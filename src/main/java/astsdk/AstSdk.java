/*
 * Declares the app's entry points into the AST SDK. Most calls return void, so a caller learns the
 * outcome from the registered listeners, not from a return value. Each register method takes a
 * listener and hands back a registration object whose calls report to that listener; this is how
 * key storage, offline functions and updates are tied to their receivers. Many operations come in
 * two forms: one takes the PIN and PUK as String, the other, with a do prefix, as char[].
 * initWithMode, init and resume return an AstStatus directly.
 */
package astsdk;

import android.app.Activity;
import android.webkit.WebView;

import com.selrira.midapp.ast.api.astchannel.AstChannel;
import com.selrira.midapp.ast.api.enums.Asn1Type;
import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.CookieCleaningMode;
import com.selrira.midapp.ast.api.enums.DialogResult;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.Owner;

import java.io.InputStream;
import java.net.URL;

import crypto.session.EventSink;
import crypto.session.KeyListener;
import macrosdk.MacroSdk;
import sdkinfo.InformationProvider;

/**
 * The AST SDK as the app sees it: start and end a session (initWithMode, exitWithMode, resume,
 * suspend), activate, log in, change the PIN, set properties and deactivate. Every result
 * arrives at the SDK listener (listener.ConfigStore). AstSdkAdapter implements it.
 */
public interface AstSdk {
    byte[] getAppConfig();

    /**
     * Takes PIN and PUK as String. doActivation takes them as char[], and a caller can overwrite
     * an array after the call.
     */
    void activate(HostDeviceType hostDeviceType1, String pin, String activationCode, String puk);

    void checkServerReachable();

    void closeWebViews();

    void closeWebView(Activity activity);

    /**
     * Takes no PUK, unlike doDeactivate.
     */
    void deactivate();

    void doDeactivate(String puk);

    void detectHwDevices();

    void disconnectHwDevice();

    void doActivation(HostDeviceType hostDeviceType1, char[] pin, String activationCode, char[] puk);

    /**
     * Same arguments as doActivation, plus an activationPuk array after the PUK.
     */
    void doActivationWithPuk(HostDeviceType hostDeviceType1, char[] pin, String activationCode, char[] puk, char[] activationPuk);

    void doGetProperty(HostDeviceType hostDeviceType1, String propertyParameter, Owner propertyLevel);

    void doGetPropertyRequest(HostDeviceType hostDeviceType1);

    void doLogin(HostDeviceType hostDeviceType1, char[] pin, String transData);

    void doPinChange(HostDeviceType hostDeviceType, DialogResult dialogResult, char[] currentPin, char[] newPin);

    void doPinChangeRequest(HostDeviceType hostDeviceType1);

    void doPinRequired(HostDeviceType hostDeviceType, DialogResult dialogResult, char[] pin);

    void doPinUnblock(char[] newPin, char[] puk);

    void doReactivation(char[] pin, String activationCode, char[] puk);

    /**
     * Unlike the other register methods, takes an EventSink and returns a KeyListener, not a
     * registration object from this package.
     */
    KeyListener registerMessaging(EventSink messagingHandler);

    /**
     * contentEncoding gives the Asn1Type of content. validFromMjd and validTillMjd are plain ints
     * passed with the property level.
     */
    void doSetProperty(HostDeviceType hostDeviceType1, String contentParameter, byte[] content, Asn1Type contentEncoding, Owner propertyLevel, int validFromMjd, int validTillMjd);

    void doSetPropertyRequest(HostDeviceType hostDeviceType1);

    void doSetUserId(String userId);

    void doTransaction(HostDeviceType hostDeviceType1, DialogResult dialogResult, String payload);

    void doTransportPin(char[] newPin, char[] puk);

    /**
     * Results of the calls on the returned KeystorageRegistration reach passwordCallback.
     */
    KeystorageRegistration registerKeystorage(KeystoreCallback passwordCallback);

    OfflineRegistration registerOfflineFunctions(OfflineFunctions offlineFunctions);

    void registerAppLogging(LoggingListener loggingListener);

    UpdateRegistration registerUpdate(UpdateListener listener);

    AstStatus resume();

    void suspend();

    /**
     * exitWithMode takes the same return code plus a CookieCleaningMode.
     */
    void exit(int returnCode);

    InformationProvider getInformation();

    AstChannel getAstChannel();

    /**
     * The second overload also takes a PageCallback, which receives the page events of the opened
     * view.
     */
    WebView openWebView(Activity activity, String webUrl);

    WebView openWebView(Activity activity, String webUrl, PageCallback pageFinishCallback);

    InputStream getHardenedDownload(URL url);

    /**
     * String form of doPinRequired, which takes the PIN as char[].
     */
    void pinRequired(HostDeviceType hostDeviceType, DialogResult dialogResult, String password);

    void pinUnblock(String pin, String puk);

    MacroSdk getMacroSdk();

    void login(HostDeviceType hostDeviceType1, String password, String transData);

    void transportPin(String pin, String puk);

    void reactivate(String pin, String activationCode, String puk);

    void pinChange(HostDeviceType hostDeviceType1, DialogResult dialogResult2, String password, String password2);

    void connectHwDevice(String bdAddress);

    /**
     * init takes the same first three arguments without a CookieCleaningMode.
     */
    AstStatus initWithMode(String appId, byte[] messageHeader, String client, CookieCleaningMode cookieCleaning);

    AstStatus init(String appId, byte[] messageHeader, String client);

    void exitWithMode(int returnCode, CookieCleaningMode cookieCleaningMode);

    void enableAtcResync();

    void enableCookieSharing(boolean isEnabled);
}
