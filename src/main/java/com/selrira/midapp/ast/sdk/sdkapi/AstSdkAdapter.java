/*
 * Wraps a native AST SDK behind the AstSdk interface so the app talks to one Java object while the
 * work runs in native code. The constructor creates the native SDK, registers the Java callback
 * tables and loads configuration through loadInitParameters2. initWithMode then checks permissions
 * and device policy, initialises the native side, records client information, marks the state
 * INITIALIZED and wires up Bluetooth, a cached update listener and a connectivity receiver;
 * exitWithMode undoes these steps. Most commands take the shared lock, wrap secrets in
 * SecureString, validate arguments and then call native code, and report failures through the
 * listener or back to the native side. Web views are kept per Activity under this object's
 * monitor, and AST channels are kept per thread under the channel map's monitor.
 */
package com.selrira.midapp.ast.sdk.sdkapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Debug;
import android.webkit.WebView;
import android.widget.Toast;

import com.selrira.midapp.ast.api.astchannel.AstChannel;
import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.Asn1Type;
import com.selrira.midapp.ast.api.enums.ConfigKey;
import com.selrira.midapp.ast.api.enums.CookieCleaningMode;
import com.selrira.midapp.ast.api.enums.DialogResult;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.Owner;
import com.selrira.midapp.ast.api.enums.UrlBlockReason;

import astsdk.AstSdk;
import astsdk.KeystorageRegistration;
import astsdk.KeystoreCallback;
import astsdk.LoggingListener;
import astsdk.OfflineFunctions;
import astsdk.OfflineRegistration;
import astsdk.PageCallback;
import astsdk.UpdateListener;
import astsdk.UpdateRegistration;

import sdkinfo.InformationProvider;
import macrosdk.MacroSdk;

import crypto.session.EventSink;
import crypto.session.KeyListener;

import app.activation.ArgumentValidator;
import app.activation.BluetoothDeviceManager;
import app.activation.BtDeviceBridge;
import app.activation.CallbackDispatcher;
import app.activation.ActivationService;
import app.activation.ConfigStorage;
import app.activation.DebugUtils;
import app.activation.DelegatingUpdateListener;
import app.activation.ErrorCode;
import app.activation.Component;
import app.activation.IdentityCallbackRouter;
import app.activation.KeystoreCommandHandler;
import app.activation.LogHelper;
import app.activation.MessageHeader;
import app.activation.NativeLibraryLoader;
import app.activation.NetworkChangeReceiver;
import app.activation.OtpCommandHandler;
import app.activation.PasswordCallbackBridge;
import app.activation.ReceiverRegistry;
import app.activation.SdkCommandHandler;
import app.activation.SdkConfiguration;
import app.activation.SdkInformation;
import app.activation.SdkLogger;
import app.activation.SdkTransferChannel;
import app.activation.SecureString;
import app.activation.UpdateApiHandler;
import app.activation.UpdateDispatcher;
import app.activation.UrlDownloader;

import app.activation.WebViewController;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

/**
 * AstSdkAdapter
 * <p>
 * This class is the facade to the whole Android AST SDK. It implements the
 * {@link AstSdk} interface, which allows the calling application to use the
 * SDK's functionality.
 * <p>
 */
public class AstSdkAdapter implements AstSdk {
    /* =====================================================================
     * Constants
     * ===================================================================== */

    private static final Component routerSource = Component.ROUTER;

    /**
     * logTag and classLogTag hold the same simple class name, and the methods below use them
     * interchangeably as log prefixes.
     */
    private static final String logTag = SdkLogger.getSimpleClassName(AstSdkAdapter.class);
    private static final String classLogTag = SdkLogger.getSimpleClassName(AstSdkAdapter.class);
    /**
     * Device type given to onReport and to native alerts when a failure is not tied to a
     * particular host device, for example in reportStatus and getHardenedDownload.
     */
    private static final HostDeviceType defaultDevice = HostDeviceType.VIRTUALDEVICE;
    /* =====================================================================
     * Members
     * ===================================================================== */

    private SdkConfiguration deviceManager;

    /**
     * Monitor that serialises the SDK commands and native calls. Web view bookkeeping uses the
     * monitor of this object instead, and the channel map uses its own monitor.
     */
    private final Object lock = new Object();

    /**
     * Created when the field is initialised, so it exists even when the constructor returns early
     * because the native library is missing.
     */
    private final SdkInterface nativeSdk = new SdkInterface();

    /**
     * Built in the constructor before createSdk, because createSdk receives its handler classes.
     * It later gets the app listener from loadInitParameters2 and the logging listener from
     * registerAppLogging.
     */
    private SdkCallbackDispatcher appLogger;
    /**
     * Set by registerUpdate. It is also handed to macroSdk so that update events reach the app's
     * UpdateListener.
     */
    private DelegatingUpdateListener updateCallbacks;
    /**
     * Kept after registerUpdate so that initWithMode can register its callback classes natively if
     * the update registration happened before init.
     */
    private UpdateDispatcher updateListener;
    /**
     * Created in the constructor and returned unchanged by getMacroSdk. It receives the app
     * listener in loadInitParameters2 and the update listener in registerUpdate.
     */
    private ActivationService macroSdk;

    /**
     * App callback target for every result and error report in this class. It is assigned only in
     * loadInitParameters2 and stays null until that method runs.
     */
    private LoggingSdkListener listener;

    /**
     * Registered for connectivity broadcasts in initWithMode. A repeated init replaces it, and
     * exitWithMode unregisters it and sets it back to null.
     */
    private NetworkChangeReceiver connectivityReceiver;

    /**
     * Created in initWithMode only when the certificate policy is not SOFTWARE.
     */
    private BluetoothDeviceManager btDeviceHandler;

    /**
     * Only setState changes this value. The constructor and exitWithMode set UNINITIALIZED, and a
     * successful native init in initWithMode sets INITIALIZED.
     */
    private SdkState state = SdkState.UNINITIALIZED;

    /**
     * One channel per thread, keyed by Thread id. getAstChannel fills the map and exitWithMode
     * aborts and clears it, both while holding the map's own monitor.
     */
    private HashMap<Long, AstChannel> astChannels = new HashMap<Long, AstChannel>();

    /**
     * Web view controller for each Activity. It is read and changed only while holding the monitor
     * of this object, and a key may map to null.
     */
    private HashMap<Activity, WebViewController> webViews = new HashMap<Activity, WebViewController>();

    /* =====================================================================
     * Constructors
     * ===================================================================== */

    /**
     * Constructor for instantiating an AST SDK Adapter.
     * <p>
     * <p>
     *
     * @param context     context of the application
     * @param sdkListener the {@link LoggingSdkListener} which represents the AST SDK callback
     *                    functionality
     */

    public AstSdkAdapter(Context context, LoggingSdkListener sdkListener) {

        // check if native library loaded successful
        if (!NativeLibraryLoader.loaded) {
            // When the native library did not load, the constructor logs and reports the error
            // through the given listener and then returns. Only the field initialisers have run at
            // that point, so listener, deviceManager, appLogger and macroSdk stay null.
            SdkLogger.LOG.beginEntry(logTag).appendString(
                    ParameterErrorCode.ERROR_NATIVE_LIBRARY_NOT_EXIST.toString());
            sdkListener.onReport(defaultDevice,
                    ParameterErrorCode.ERROR_NATIVE_LIBRARY_NOT_EXIST.getCode());
            return;
        }

        // Starts the adapter in UNINITIALIZED, which registerUpdate, getAstChannel and
        // enableAtcResync check before doing native work.
        setState(SdkState.UNINITIALIZED);
        // The launch intent of the host app is built here and handed to the native SDK in
        // createSdk.
        final String PACKAGE_NAME = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                PACKAGE_NAME);

        // restart StartActivity of application if it is still running in the background.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP brings an existing start activity back to the top. NEW_TASK is required by
        // Android when an activity is started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // The dispatcher has to exist before the native SDK is created,
        // since its handler classes are passed to createSdk.
        appLogger = new SdkCallbackDispatcher(sdkListener);
        // Table of handler classes taken from the dispatcher. createSdk uses it so that native
        // code can call back into Java.
        final Object[][] handlerClasses = appLogger.getHandlerClasses();

        // The return code is only logged below. Construction goes on whatever value comes back.
        final int res = nativeSdk.createSdk(
              handlerClasses,
              context,
              context.getAssets(),
              intent);

        //Initialize macroSdk object(ActivationService that implements the MacroSdk interface)
        macroSdk = new ActivationService(this, sdkListener);

        // Register the Java wrapper callbacks with the native side
        nativeSdk.setJavaWrapperCallbacks(JavaWrapperCallbacks
              .createCallbacks());

        // Initialize actor/callbacks needed on native side
        initNativeLibraries();

        // Records the createSdk result code once the wrapper callbacks and native libraries have
        // been set up.
        SdkLogger.LOG.beginEntry(logTag)
              .appendString("<- create native sdk returned ")
              .appendInt(res).endLine();

        // Log files are scanned with the application context before the rest of the set-up runs.
        SdkLogger.LOG.scanLogFiles(context);

        // Delegate the rest of the initialization work to loadInitParameters2().
        loadInitParameters2(context, sdkListener);

        // Runs after loadInitParameters2, so the library version check is the last step before the
        // environment checks.
        checkNativeLibraryVersion(context);

        // Finish the process if a debugger is attached
        if(Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            // A debugger that is attached or awaited makes the listener's appExit receive 15. The
            // constructor does not return here and still runs the emulator check below.
            SdkLogger.LOG.beginEntry(logTag).append("finish (15)").endLine();
            sdkListener.appExit(15);
        }


        // If this is a build started on an emulator, finish the process right
        // here.
        if (Build.FINGERPRINT.startsWith("generic")) {
            // A build fingerprint starting with "generic" makes appExit receive 116. This happens
            // after the debugger check, so both calls can occur during one construction.
            SdkLogger.LOG.beginEntry(logTag).append("finish (116)").endLine();
            sdkListener.appExit(116);
        }
    }

    /* =====================================================================
     * Methods
     * ===================================================================== */

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] getAppConfig() {
    // Each catch block fills errorCode, and the value is reported after the try statement.
    int errorCode;
        try {
            // The configuration bundle from deviceManager must be selected on the shared
            // ConfigStorage before readAppConfig. deviceManager is only set once
            // loadInitParameters2 has run.
            ConfigStorage.INSTANCE.useBundle(deviceManager.getConfigBundle());
            return ConfigStorage.INSTANCE.readAppConfig();
    } catch (IOException e) {
            errorCode = ParameterErrorCode.READ_APP_CONFIG_FAILED.code;
    } catch (SdkException e) {
            errorCode = e.errorCode;
    }
    // Both failures are reported through onReport for the default device, and null is returned.
    reportStatus(errorCode);
    // Both an IOException and an SdkException end here with null. READ_APP_CONFIG_FAILED is
    // reported for an IOException, and the exception's own code for an SdkException.
    return null;
    }

    /**
     * Start an AST Activation
     * <p>
     * This action is used to activate a host device. This can be a Software
     * Client or a file certificate. After an activation, the Software Client or
     * file certificate gets the status of a client certificate.
     * <p>
     *
     * @param hostDeviceType1 the host device type could be MOBILE or FILE
     * @param pin             the pin of a file certificate, activation letter or
     *                        transport PIN
     * @param activationCode  the activation ID of the letter or a file certificate
     * @param puk             the puk of a file certificate or the activation puk
     */
    @Override
    public void activate(HostDeviceType hostDeviceType1, String pin, String activationCode, String puk) {
        // The string arguments are turned into char arrays so that doActivation can wrap them in
        // SecureString and clear them after the native call.
        doActivation(hostDeviceType1, SecureString.toCharArray(pin), activationCode, SecureString.toCharArray(puk));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkServerReachable() {
        // Holding the lock keeps the native reachability check from overlapping any other command
        // made through this adapter.
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doCheckServerReachable()")
                    .endLine();

            // This returns no status. Any result comes back through the native callbacks.
            nativeSdk.doCheckServerReachable();

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doCheckServerReachable()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void closeWebViews() {
        // Logged before the monitor is taken, so the entry appears even while another thread holds
        // it.
        LogHelper.logLine(SdkLogger.LOG, classLogTag, "closeWebViews()");
        // Uses this object's monitor, the same one as closeWebView and openWebView, rather than
        // the command lock. exitWithMode therefore takes both monitors when it calls this method.
        synchronized (this) {
            Iterator<Entry<Activity, WebViewController>> entrySetIterator = webViews.entrySet().iterator();
            while (entrySetIterator.hasNext()) {
                final Entry<Activity, WebViewController> entry = entrySetIterator.next();
                // Entries whose controller or Activity is null are skipped, but the clear below
                // still removes them.
                if ((entry.getValue() != null) && (entry.getKey() != null)) {
                    // WebView methods have to run on the UI thread of their Activity, so each
                    // teardown is posted there. The Runnable keeps its own reference to the entry
                    // and may run after this method has returned.
                    entry.getKey().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Loading about:blank leaves the old page before the cache is cleared.
                            entry.getValue().loadUrl("about:blank");
                            entry.getValue().clearCache();
                            entry.setValue(null);
                        }
                    });
                }
            }
            // The map is emptied at once, while the posted teardowns may still be pending on the
            // UI threads.
            webViews.clear();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void closeWebView(final Activity activity) {

        LogHelper.logLine(SdkLogger.LOG, classLogTag, "closeWebView(Activity)");

        synchronized (this) {
            // Covers both a missing key and a key mapped to null. The remove call drops a stored
            // null mapping and does nothing when the key is absent.
            if (webViews.get(activity) == null) {
                webViews.remove(activity);
                return;
            }
            // The controller is taken out of the map here. The posted Runnable then refers to it
            // through this local variable.
            final WebViewController controller = webViews.remove(activity);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The mapping is removed before this method returns. The controller taken
                    // from it is torn down later on the UI thread.
                    controller.loadUrl("about:blank");
                    controller.clearCache();
                }
            });
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public void deactivate() {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> deactivate()")
                    .endLine();

            // The deprecated variant passes null as the PUK to the same native call that
            // doDeactivate uses.
            nativeSdk.doDeactivate(null);

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- deactivate()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doDeactivate(String puk) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doDeactivate()").endLine();

            // The PUK string goes to native code without validation or SecureString wrapping.
            nativeSdk.doDeactivate(puk);

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doDeactivate()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void detectHwDevices() {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doDetectHwDevices()")
                    .endLine();

            // Detection results arrive through the native callbacks, not through a return value.
            nativeSdk.doDetectHwDevices();

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doDetectHwDevices()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void disconnectHwDevice() {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doDisconnectHwDevice()")
                    .endLine();
            try {
                // Reading the policy can throw SdkException, for example when the configuration
                // cannot be read.
                SdkConfiguration.CertificatePolicy policy = deviceManager.getCertificatePolicy();

                // The shared transfer channel state is reset only for the HARDWARE policy. Other
                // policies keep it.
                if (policy == SdkConfiguration.CertificatePolicy.HARDWARE) {
                    SdkTransferChannel.reset();
                }
            } catch (SdkException e) {
                // When the policy cannot be read, the error is reported against the default device
                // and the transfer channel is reset anyway.
                reportStatus(e.errorCode);
                SdkTransferChannel.reset();

            }

            // The native disconnect always runs, whether or not the policy check above succeeded.
            nativeSdk.doDisconnectHwDevice();

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doDisconnectHwDevice()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doActivation(HostDeviceType hostDeviceType1, char[] pin, String activationCode, char[] puk) {
        synchronized (lock) {
            // Only the activation code is logged. The PIN and PUK are never written to the log.
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doActivation(")
                    .appendString(activationCode).append(")").endLine();

            // Despite its name, secureAtc wraps the puk argument, which is checked as IA5 and sent
            // in Latin-1.
            SecureString secureAtc = new SecureString(puk);
            SecureString securePin = new SecureString(pin);
            try {
                // The validators throw app.activation.SdkException, which is handled by the first
                // catch block below.
                ArgumentValidator.checkDevice(hostDeviceType1);
                ArgumentValidator.checkIa5Value(secureAtc);

                // The PIN is sent as UTF-8 bytes and the PUK as Latin-1 bytes, after the PUK
                // passed the IA5 check.
                nativeSdk.doActivation(hostDeviceType1.getCode(),
                        securePin.encodeUtf8(),
                        activationCode,
                        secureAtc.encodeLatin1());

            } catch (app.activation.SdkException e) {
                // A validation failure is reported to the app as an activation end carrying the
                // exception's status, followed by onReport with its error code.
                listener.onActivationEnd(hostDeviceType1, e.getStatus());
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                // An SdkException from this package is forwarded to the native side with the
                // router component.
                reportNativeError(hostDeviceType1, e.errorCode);
            } finally {
                // Both secrets are cleared in finally, so they are wiped whether the call succeeds
                // or fails.
                SecureString.clear(secureAtc);
                SecureString.clear(securePin);
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- doActivation()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doActivationWithPuk(HostDeviceType hostDeviceType1, char[] pin, String activationCode, char[] puk, char[] activationPuk) {
        synchronized (lock) {
            // The log text matches doActivation, so the two variants cannot be told apart in the
            // log.
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doActivation(")
                    .appendString(activationCode).append(")").endLine();

            SecureString secureAtc = new SecureString(puk);
            SecureString securePin = new SecureString(pin);
            // The extra activation PUK is wrapped too, but it gets no IA5 check and is sent as
            // UTF-8, unlike the PUK.
            SecureString secureActivationPuk = new SecureString(activationPuk);

            try {
                ArgumentValidator.checkDevice(hostDeviceType1);
                ArgumentValidator.checkIa5Value(secureAtc);

                // Five-argument overload of the native activation. It receives the activation PUK
                // as an extra UTF-8 byte array.
                nativeSdk.doActivation(hostDeviceType1.getCode(),
                        securePin.encodeUtf8(),
                        activationCode,
                        secureAtc.encodeLatin1(),
                        secureActivationPuk.encodeUtf8());

            } catch (app.activation.SdkException e) {
                // Error handling is the same as in doActivation: onActivationEnd, then onReport.
                listener.onActivationEnd(hostDeviceType1, e.getStatus());
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                reportNativeError(hostDeviceType1, e.errorCode);
            } finally {
                SecureString.clear(secureAtc);
                SecureString.clear(securePin);
                // All three secret buffers are cleared in finally.
                SecureString.clear(secureActivationPuk);
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- doActivation()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doGetProperty(HostDeviceType hostDeviceType1, String propertyParameter,
                              Owner propertyLevel) {

        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doGetProperty()")
                    .endLine();

            try {
                // Checks run in order: device, owner, then property name. The first check that
                // fails decides the status reported.
                ArgumentValidator.checkDevice(hostDeviceType1);
                ArgumentValidator.checkPropertyOwner(propertyLevel);
                ArgumentValidator.checkIa5String(propertyParameter);

                // The property name is sent as ISO-8859-1 bytes, which the IA5 check above has
                // already limited.
                nativeSdk.doGetProperty(hostDeviceType1.getCode(),
                        ArgumentValidator.toIso88591Bytes(propertyParameter),
                        propertyLevel.getCode());
            } catch (app.activation.SdkException e) {
                // The result callback still fires on validation failure, with null data and zero
                // for both numbers, before onReport.
                listener.onGetPropertyEnd(hostDeviceType1, e.getStatus(), null, null, 0, 0);
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                // Unlike the activation methods, this forwards the exception's own componentId to
                // native code instead of the router component.
                alertError(hostDeviceType1, e.componentId, e.errorCode);
            }

            // Logged on both the success and the failure path.
            SdkLogger.LOG.beginEntry(classLogTag).append("<- doGetProperty()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doGetPropertyRequest(HostDeviceType hostDeviceType1) {
        // The request variant validates only the device and catches only
        // app.activation.SdkException.
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("-> doGetPropertyRequest()").endLine();

            try {
                ArgumentValidator.checkDevice(hostDeviceType1);
                nativeSdk.doGetPropertyRequest(hostDeviceType1.getCode());
            } catch (app.activation.SdkException e) {
                // Validation failures are reported as the begin callback of the property flow, not
                // the end callback.
                listener.onGetPropertyBegin(hostDeviceType1, e.getStatus());
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            }


            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doGetPropertyRequest()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doLogin(HostDeviceType hostDeviceType1, char[] pin, String transData) {
        synchronized (lock) {
            // Only the device type is logged. The PIN and transaction data are never logged.
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doLogin(")
                    .appendEnum(hostDeviceType1)
                    .append(")").endLine();

            SecureString securePin = new SecureString(pin);
            try {
                ArgumentValidator.checkDevice(hostDeviceType1);

                // transData is passed as it is. Only the PIN is encoded as UTF-8.
                nativeSdk.doLogin(hostDeviceType1.getCode(), securePin
                        .encodeUtf8(), transData);
            } catch (app.activation.SdkException e) {
                // On validation failure the login end callback gets null data and zero for both
                // numbers, followed by onReport.
                listener.onLoginEnd(hostDeviceType1, e.getStatus(), null, null, 0, 0);
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                // Native-side SdkExceptions are forwarded with the router component instead of
                // being reported to the app.
                reportNativeError(hostDeviceType1, e.errorCode);
            } finally {
                // The PIN buffer is cleared whatever the outcome.
                SecureString.clear(securePin);
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- doLogin()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doPinChange(HostDeviceType hostDeviceType, DialogResult dialogResult,
                            char[] currentPin, char[] newPin) {
        synchronized (lock) {
            // Only the dialog result is logged, never the PINs.
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doPinChange(")
                    .appendEnum(dialogResult).append(")").endLine();

            SecureString secureCurrentPin = new SecureString(currentPin);
            SecureString secureNewPin = new SecureString(newPin);
            try {
                ArgumentValidator.checkDevice(hostDeviceType);
                // dialogResult is validated after the device, so an invalid device is reported
                // first.
                ArgumentValidator.checkConfirmationType(dialogResult);

                // Both PINs are sent as UTF-8 without an IA5 check, unlike the PIN unblock and
                // transport PIN paths.
                nativeSdk.doPinChange(hostDeviceType.getCode(), dialogResult
                        .getCode(), secureCurrentPin.encodeUtf8(),
                        secureNewPin.encodeUtf8());
            } catch (app.activation.SdkException e) {
                // On validation failure the result callback reports 0 before onReport.
                listener.onPinChangeEnd(hostDeviceType, e.getStatus(), 0);
                listener.onReport(hostDeviceType, e.getSdkError().code);
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                // Native exceptions go back to native code with the router component, and the app
                // sees no pinChangeEnd from this path.
                reportNativeError(hostDeviceType, e.errorCode);
            } finally {
                SecureString.clear(secureCurrentPin);
                // Both PIN buffers are cleared in finally.
                SecureString.clear(secureNewPin);
            }

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doPinChange()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doPinChangeRequest(HostDeviceType hostDeviceType1) {
        synchronized (lock) {
            // Request step of the PIN change flow. Only the device is validated.
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doPinChangeRequest(")
                    .appendEnum(hostDeviceType1).append(")").endLine();

            try {
                ArgumentValidator.checkDevice(hostDeviceType1);
                nativeSdk.doPinChangeRequest(hostDeviceType1.getCode());
            } catch (app.activation.SdkException e) {
                // A failure here is reported as the begin callback of the PIN change flow.
                listener.onPinChangeBegin(hostDeviceType1, e.getStatus());
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            }

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doPinChangeRequest()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doPinRequired(HostDeviceType hostDeviceType, DialogResult dialogResult,
                              char[] pin) {
        synchronized (lock) {
            // Only the dialog result is logged. The PIN stays out of the log.
            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("-> doPinRequired(").appendEnum(dialogResult)
                    .append(")").endLine();

            SecureString securePin = new SecureString(pin);
            try {
                ArgumentValidator.checkDevice(hostDeviceType);
                ArgumentValidator.checkConfirmationType(dialogResult);

                // The PIN is sent as UTF-8 after the device and dialog result checks.
                nativeSdk.doPinRequired(hostDeviceType.getCode(), dialogResult
                        .getCode(), securePin.encodeUtf8());
            } catch (app.activation.SdkException e) {
                // On validation failure the end callback reports zero, followed by onReport.
                listener.onPinRequiredEnd(hostDeviceType, e.getStatus(), 0);
                listener.onReport(hostDeviceType, e.getSdkError().code);
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                reportNativeError(hostDeviceType, e.errorCode);
            } finally {
                // The PIN buffer is cleared in finally.
                SecureString.clear(securePin);
            }

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doPinRequired()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doPinUnblock(char[] newPin, char[] puk) {
        // Takes no device argument. Every error path below uses HostDeviceType.MIDENTITY.
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("-> doPinUnblock()").endLine();

            SecureString securePin = new SecureString(newPin);
            SecureString securePuk = new SecureString(puk);
            try {
                // Both the new PIN and the PUK must pass the IA5 check, because both are sent as
                // Latin-1 below.
                ArgumentValidator.checkIa5Value(securePin);
                ArgumentValidator.checkIa5Value(securePuk);

                nativeSdk.doPinUnblock(securePin.encodeLatin1(), securePuk.encodeLatin1());
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                // The native SdkException is caught before the app one, but each type reaches only
                // its own handler.
                reportNativeError(HostDeviceType.MIDENTITY, e.errorCode);
            } catch (app.activation.SdkException e) {
                // On validation failure the unblock end callback gets -1 as its number, unlike the
                // zero used by the PIN change and PIN required paths.
                listener.onPinUnblockEnd(e.getStatus(), -1);
                listener.onReport(HostDeviceType.MIDENTITY, e.getSdkError().code);
            } finally {
                // Both buffers are cleared in finally.
                SecureString.clear(securePin);
                SecureString.clear(securePuk);
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- doPinUnblock()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doReactivation(char[] pin, String activationCode, char[] puk) {
        // Reactivation takes no device argument, and its errors are reported for
        // HostDeviceType.VIRTUALDEVICE.
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("-> doReactivation()").endLine();

            SecureString securePin = new SecureString(pin);
            SecureString securePuk = new SecureString(puk);
            try {
                // Only the PUK is checked as IA5. The PIN is sent as UTF-8 and is not checked.
                ArgumentValidator.checkIa5Value(securePuk);

                nativeSdk.doReactivation(securePin.encodeUtf8(), activationCode, securePuk.encodeLatin1());
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                reportNativeError(HostDeviceType.VIRTUALDEVICE, e.errorCode);
            } catch (app.activation.SdkException e) {
                // On validation failure only the status goes to onReActivationEnd, followed by
                // onReport.
                listener.onReActivationEnd(e.getStatus());
                listener.onReport(HostDeviceType.VIRTUALDEVICE, e.getSdkError().code);
            } finally {
                // Both buffers are cleared in finally.
                SecureString.clear(securePin);
                SecureString.clear(securePuk);
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- doReactivation()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public KeyListener registerMessaging(EventSink messagingHandler) {

        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doRegisterMessaging()")
                    .endLine();
            // The router wraps the app's EventSink. Its callback table is what the native side
            // uses to deliver messaging events.
            IdentityCallbackRouter events = new IdentityCallbackRouter(messagingHandler);

            // The router's callback table is registered natively while the lock is held.
            nativeSdk.doRegisterMessaging(events.getCallbackClassesTable());

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doRegisterMessaging()")
                    .endLine();

            // The returned KeyListener gets this adapter, the same handler and the app listener,
            // so it can send commands back through the facade.
            return new SdkCommandHandler(this, messagingHandler, listener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSetProperty(HostDeviceType hostDeviceType1, String contentParameter,
                              byte[] content, Asn1Type contentEncoding, Owner propertyLevel,
                              int validFromMjd, int validTillMjd) {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doSetProperty()")
                    .endLine();

            try {
                ArgumentValidator.checkDevice(hostDeviceType1);
                // Check order is device, encoding type, owner and then name, and the first failure
                // decides the status reported.
                ArgumentValidator.checkPropertyType(contentEncoding);
                ArgumentValidator.checkPropertyOwner(propertyLevel);
                ArgumentValidator.checkIa5String(contentParameter);

                // The content bytes and both MJD validity values are passed on unchanged. Only the
                // property name is converted to ISO-8859-1.
                nativeSdk.doSetProperty(hostDeviceType1.getCode(),
                        ArgumentValidator.toIso88591Bytes(contentParameter),
                        content,
                        contentEncoding.getCode(),
                        propertyLevel.getCode(),
                        validFromMjd,
                        validTillMjd);
            } catch (app.activation.SdkException e) {
                // On validation failure the set-property end callback gets -1 for both numbers.
                listener.onSetPropertyEnd(hostDeviceType1, e.getStatus(), -1, -1);
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                // Like doGetProperty, native exceptions are forwarded with their own componentId.
                alertError(hostDeviceType1, e.componentId, e.errorCode);
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- doSetProperty()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSetPropertyRequest(HostDeviceType hostDeviceType1) {
        // Request step of the set-property flow. Only the device is validated.
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("-> doSetPropertyRequest()").endLine();

            try {
                ArgumentValidator.checkDevice(hostDeviceType1);
                nativeSdk.doSetPropertyRequest(hostDeviceType1.getCode());
            } catch (app.activation.SdkException e) {
                // A failure is reported as the begin callback of the set-property flow.
                listener.onSetPropertyBegin(hostDeviceType1, e.getStatus());
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            }

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doSetPropertyRequest()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSetUserId(String userId) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doSetUserId()")
                    .endLine();

            // The user id goes to native code without validation.
            nativeSdk.doSetUserId(userId);

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doSetUserId()").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doTransaction(HostDeviceType hostDeviceType1, DialogResult dialogResult,
                              String payload) {

        synchronized (lock) {
            // Only the dialog result is logged. The payload is not logged.
            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("-> doTransaction(")
                    .appendEnum(dialogResult)
                    .append(")").endLine();

            // Only app.activation.SdkException is handled here. A native SdkException from this
            // path is not caught.
            try {
                ArgumentValidator.checkDevice(hostDeviceType1);
                ArgumentValidator.checkConfirmationType(dialogResult);

                nativeSdk.doTransaction(hostDeviceType1.getCode(), dialogResult.getCode(), payload);
            } catch (app.activation.SdkException e) {
                // On validation failure only the status goes to onTransactionEnd, followed by
                // onReport.
                listener.onTransactionEnd(hostDeviceType1, e.getStatus());
                listener.onReport(hostDeviceType1, e.getSdkError().code);
            }

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doTransaction()")
                    .endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doTransportPin(char[] newPin, char[] puk) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doTransportPin()")
                    .endLine();


            // Same handling as doPinUnblock: both values must be IA5, both are sent as Latin-1,
            // and errors are reported for MIDENTITY.
            SecureString securePin = new SecureString(newPin);
            SecureString securePuk = new SecureString(puk);
            try {
                ArgumentValidator.checkIa5Value(securePin);
                ArgumentValidator.checkIa5Value(securePuk);

                nativeSdk.doTransportPin(securePin.encodeLatin1(), securePuk.encodeLatin1());
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                reportNativeError(HostDeviceType.MIDENTITY, e.errorCode);
            } catch (app.activation.SdkException e) {
                // On validation failure only the status goes to onTransportPinEnd, followed by
                // onReport.
                listener.onTransportPinEnd(e.getStatus());
                listener.onReport(HostDeviceType.MIDENTITY, e.getSdkError().code);
            } finally {
                // Both buffers are cleared in finally.
                SecureString.clear(securePin);
                SecureString.clear(securePuk);
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- doTransportPin()")
                    .endLine();
        }
    }

    /**
     * Logs the native library build type and shows a warning toast when
     * development native libraries are in use.
     *
     * @param context context used to show the toast
     */
    public void checkNativeLibraryVersion(Context context) {
        // The value from nb_15 is logged first and then compared with 1.
        int nativeLibVersion = nativeSdk.nb_15();
        SdkLogger.LOG.beginEntry(logTag).append("Native library ").appendInt(nativeLibVersion).endLine();
        // Any value other than 1 shows a long toast. The constructor calls this after
        // loadInitParameters2, so the toast appears during construction.
        if(nativeLibVersion != 1) {
            Toast.makeText(context, "Development native libraries\nDo not release!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public KeystorageRegistration registerKeystorage(KeystoreCallback passwordCallback) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> registerKeystorage()")
                    .endLine();

            // The bridge wraps the app's KeystoreCallback. Its callback classes are what native
            // code uses to request passwords.
            PasswordCallbackBridge callback = new PasswordCallbackBridge(passwordCallback);

            nativeSdk.registerKeystorage(callback.getCallbackClasses());

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- registerKeystorage()")
                    .endLine();

            // The returned registration holds this adapter, the app callback and the listener, so
            // later keystore commands go through the facade.
            return new KeystoreCommandHandler(this, passwordCallback, listener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OfflineRegistration registerOfflineFunctions(OfflineFunctions offlineFunctions) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> doRegisterOfflineFunctions()")
                    .endLine();

            // The dispatcher turns the OfflineFunctions object into the callback class table that
            // native code expects.
            CallbackDispatcher callback = new CallbackDispatcher(offlineFunctions);

            nativeSdk.doRegisterOfflineFunctions(callback.collectCallbackClasses());

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- doRegisterOfflineFunctions()").endLine();

            // The returned registration is an OtpCommandHandler built from this adapter, the
            // offline functions and the listener.
            return new OtpCommandHandler(this, offlineFunctions, listener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerAppLogging(LoggingListener loggingListener) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> registerAppLogging()")
                    .endLine();

            // The log listener is stored in the dispatcher that was created for createSdk, so
            // native log output reaches the new listener.
            appLogger.setLogListener(loggingListener);
            // Reset the native logging after the listener changed
            nativeSdk.resetLogging();

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- registerAppLogging()").endLine();
        }
    }

    /**
     * Builds the update listener chain on every call, so a newer registration replaces the earlier
     * one in updateCallbacks, updateListener and macroSdk.
     */
    @Override
    public UpdateRegistration registerUpdate(UpdateListener listener) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> registerUpdate()")
                    .endLine();

            // DelegatingUpdateListener wraps the app listener and UpdateDispatcher wraps that
            // delegate. Native code gets the dispatcher's classes, and macroSdk gets the delegate.
            updateCallbacks = new DelegatingUpdateListener(listener);
            updateListener = new UpdateDispatcher(updateCallbacks);
            macroSdk.setUpdateListener(updateCallbacks);

            //Check if sdk is initialized
            if(state.matches(SdkState.INITIALIZED)) {
                // Native registration needs an initialised SDK. Before init, updateListener stays
                // cached and initWithMode registers it after a successful native init.
                nativeSdk.registerUpdate(updateListener.getCallbackClasses(), UpdateApiHandler.createViewIntent());
            }
            else
            {
                SdkLogger.LOG.beginEntry(classLogTag).append(" - registerUpdate skipped because not yet initialized").endLine();
            }
            SdkLogger.LOG.beginEntry(classLogTag).append("<- registerUpdate()")
                    .endLine();

            // The parameter named listener shadows the field, so the handler gets the app's
            // UpdateListener first and the SDK listener through this.listener.
            return new UpdateApiHandler(this, listener, this.listener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AstStatus resume() {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> resume()")
                    .endLine();

            // The native int code is mapped to an AstStatus, which is logged and returned.
            AstStatus res = AstStatus.fromCode(nativeSdk.resume());

            SdkLogger.LOG.beginEntry(classLogTag).append("<- resume(")
                    .appendEnum(res).append(")").endLine();

            return res;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void suspend() {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> suspend()")
                    .endLine();

            // suspend returns nothing. Pairing it with resume is left to the caller.
            nativeSdk.suspend();

            SdkLogger.LOG.beginEntry(classLogTag).append("<- suspend()")
                    .endLine();
        }

    }

    /**
     * Returns the current state of the SDK.
     */
    public SdkState getState() {
        // Read without the lock, so a caller may see a value that is changing concurrently in
        // initWithMode or exitWithMode.
        return state;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void exit(int returnCode) {
        // Plain exit always cleans cookies, which resets the shared transfer channel state at the
        // end of exitWithMode.
        exitWithMode(returnCode, CookieCleaningMode.WITH_COOKIE_CLEANING);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InformationProvider getInformation() {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> getInformation()")
                    .endLine();

            // Always returns the same SdkInformation singleton. initWithMode fills its client
            // information and exitWithMode resets it.
            return SdkInformation.INSTANCE;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AstChannel getAstChannel() {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> getAstChannel()")
                    .endLine();
            // Before init, or after exit, callers get null instead of a channel.
            if (state.matches(SdkState.UNINITIALIZED)) {
                SdkLogger.LOG.beginEntry(classLogTag)
                        .append("No AstChannel available: AST SDK is not initialized.")
                        .endLine();
                return null;
            }
            // Channels are per thread. Two calls from the same thread get the same open channel,
            // and calls from different threads get different ones.
            Long currentThreadId = Thread.currentThread().getId();
            
            // The map's monitor is taken while the lock is already held. exitWithMode takes them
            // in the same order.
            synchronized (astChannels) {
                if (astChannels.get(currentThreadId) == null) {
                    // A new channel gets a reference to the shared map.
                    astChannels.put(currentThreadId, new SdkTransferChannel(astChannels));
                } else if (((SdkTransferChannel) astChannels.get(currentThreadId)).isOpen() == false) {
                    AstChannel transferChannelObject = astChannels.remove(currentThreadId);
                    transferChannelObject.closeConnection();
                    astChannels.put(currentThreadId, new SdkTransferChannel(astChannels));
                }
            }
            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- getAstChannel()")
                    .endLine();
            // Read after the inner block is left but while the lock is still held, so exitWithMode
            // cannot clear the map in between.
            return astChannels.get(currentThreadId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WebView openWebView(Activity activity, String webUrl) {
        SdkLogger
                .LOG.beginEntry(classLogTag)
                .append("openWebView(")
                .appendString(webUrl)
                .append(" )")
                .endLine();

        // Delegates with a null page callback. The URL is logged again by the three-argument
        // overload.
        return openWebView(activity, webUrl, null);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WebView openWebView(Activity activity, String webUrl,
                               PageCallback pageFinishCallback) {
        SdkLogger
                .LOG.beginEntry(classLogTag)
                .append("openWebView(")
                .appendString(webUrl)
                .append(" )")
                .endLine();

        // A null Activity fails fast, because the web view map is keyed by Activity and the
        // controller needs it.
        if (activity == null) {
            throw new NullPointerException(
                    "Activity parameter must not be null.");
        }

        List<String> whiteList;
        String errorPageContent;

        try {
            // Whitelist and error page come from the configuration. A config SdkException is
            // reported and ends the call with null.
            whiteList = this.deviceManager.getWhitelist();
            errorPageContent = this.deviceManager.getWebViewErrorPage();
            if (errorPageContent == null) {
                // When the configuration has no error page, this fixed text is used instead.
                errorPageContent = "Error - The requested page could not be opened";
            }
        } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
            SdkLogger.LOG.beginEntry(logTag).appendThrowable(e).endLine();
            reportStatus(e.errorCode);
            return null;
        }

        try {
            // The same monitor as closeWebView and closeWebViews, so creating and closing a view
            // for an Activity cannot interleave.
            synchronized (this) {
                return this.createWebView(activity, webUrl, whiteList, errorPageContent, pageFinishCallback);
            }
        } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
            // Every failure from createWebView, whatever its specific code, is reported to the app
            // as WEBVIEW_INITIALIZE_FAILED.
            SdkLogger
                    .LOG.beginEntry(logTag)
                    .appendEnum(ParameterErrorCode.WEBVIEW_INITIALIZE_FAILED)
                    .append("\n").appendThrowable(e).endLine();
            reportStatus(ParameterErrorCode.WEBVIEW_INITIALIZE_FAILED.code);
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream getHardenedDownload(URL url) {

        // A null URL, or one whose external form is null, is reported as PARAM_URL_IS_NULL, and
        // null is returned without a download.
        if (url != null && url.toExternalForm() != null) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("getHardenedDownload(")
                    .appendString(url.toExternalForm())
                    .append(" )")
                    .endLine();
        } else {
            LogHelper.logLine(SdkLogger.LOG, classLogTag, "getHardenedDownload(null)");

            listener.onReport(defaultDevice, ParameterErrorCode.PARAM_URL_IS_NULL.code);

            return null;
        }

        // Stays null unless startDownload2 returns normally, so every error path below ends with a
        // null stream.
        InputStream dataFromUrl = null;

        try {
            // The whitelist is taken from the app's configuration through the listener. A value
            // that is not a List fails the cast and is handled by the ClassCastException block
            // below.
            List<String> whiteList = (List<String>) listener.getAppConfigParameter(ConfigKey.WHITELIST);

            UrlDownloader downloader = new UrlDownloader(whiteList);

            // Returns the stream directly. Reading and closing it is left to the caller.
            dataFromUrl = downloader.startDownload2(url);

        } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
            // Whitelist and certificate rejections go to onUrlBlocked rather than onReport. Any
            // other SdkException is forwarded to the native side.
            if (e.errorCode == ErrorCode.DOWNLOADER_URL_BLOCKED.getCode()) {
                // A URL outside the whitelist is reported as a blocked URL with WHITE_LIST_ERROR.
                listener.onUrlBlocked(url.toExternalForm(), UrlBlockReason.WHITE_LIST_ERROR);
            } else if (e.errorCode == ErrorCode.DOWNLOADER_SSL_UNTRUSTED.getCode()) {
                // An untrusted SSL certificate is reported as a blocked URL with
                // CERTIFICATE_ERROR.
                listener.onUrlBlocked(url.toExternalForm(), UrlBlockReason.CERTIFICATE_ERROR);
            } else {
                SdkLogger.LOG.beginEntry(logTag).append("Unexpected Kobexception - ").appendThrowable(e).endLine();
                // Any other SdkException code is forwarded to native code with its own componentId
                // and the default device.
                alertError(defaultDevice, e.componentId, e.errorCode);
            }
        } catch (ClassCastException e) {
            SdkLogger.LOG.beginEntry(logTag).append("Invalid WhiteList type in AstDownloader - ")
                    .appendThrowable(e).endLine();
            // A whitelist of the wrong type is reported to the app as
            // PARAM_INVALID_WHITELIST_TYPE.
            listener.onReport(defaultDevice, ParameterErrorCode.PARAM_INVALID_WHITELIST_TYPE.code);
        } catch (Throwable er) {
            SdkLogger.LOG.beginEntry(logTag).append("Unhandled AstDownloader Exception - ").appendThrowable(er).endLine();
            // Every other Throwable, errors included, is caught and forwarded to native code as
            // DOWNLOADER_UNHANDLED_EXCEPTION with the WEBVIEW_MODEL component.
            reportErrorFromSource(defaultDevice, Component.WEBVIEW_MODEL,
                    ErrorCode.DOWNLOADER_UNHANDLED_EXCEPTION.getCode());
        }

        return dataFromUrl;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void pinRequired(HostDeviceType hostDeviceType, DialogResult dialogResult,
                            String password) {
        // Converts the password to a char array so that doPinRequired can wrap and clear it.
        doPinRequired(hostDeviceType, dialogResult, SecureString.toCharArray(password));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void pinUnblock(String pin, String puk) {
        // Converts both strings to char arrays and delegates to doPinUnblock.
        doPinUnblock(SecureString.toCharArray(pin), SecureString.toCharArray(puk));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MacroSdk getMacroSdk() {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> getMacroSdk()")
                    .endLine();

            // Returns the ActivationService created in the constructor, whether or not init has
            // run.
            return macroSdk;
        }
    }

    @Override
    public void login(HostDeviceType hostDeviceType1, String password, String transData) {
        // String convenience form of doLogin.
        doLogin(hostDeviceType1, SecureString.toCharArray(password), transData);
    }

    @Override
    public void transportPin(String pin, String puk) {
        // String convenience form of doTransportPin.
        doTransportPin(SecureString.toCharArray(pin), SecureString.toCharArray(puk));
    }

    @Override
    public void reactivate(String pin, String activationCode, String puk) {
        // String convenience form of doReactivation.
        doReactivation(SecureString.toCharArray(pin), activationCode, SecureString.toCharArray(puk));
    }

    @Override
    public void pinChange(HostDeviceType hostDeviceType1, DialogResult dialogResult2,
                          String password, String password2) {
        // The first string is the current PIN and the second the new one, in the order doPinChange
        // expects.
        doPinChange(hostDeviceType1, dialogResult2, SecureString.toCharArray(password), SecureString.toCharArray(password2));
    }

    /**
     * Connects a hardware device. Calls the native method.
     *
     * @param bdAddress address of the device
     */
    @Override
    public void connectHwDevice(String bdAddress) {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> doConnectHwDevice(")
            .appendString(bdAddress).append(")").endLine();

            // The address is passed to native code unchecked. The connection result comes back
            // through the native callbacks.
            nativeSdk.doConnectHwDevice(bdAddress);

            SdkLogger.LOG.beginEntry(classLogTag)
            .append("<- doConnectHwDevice()")
            .endLine();
        }
    }


    /* =====================================================================
	 * Private/Protected methods
	 * ===================================================================== */

    /**
     * Creates a web view as a {@link WebView} object. An existing web view of
     * the given activity is reused.
     *
     * @param contextActivity  activity to create the web view in
     * @param url              Url to load into the web view
     * @param whiteList        White list of URLs that may be loaded in the web view
     * @param errorPageContent content shown when a page could not be opened
     * @param callback         Callback for calling applications to perform further actions when a
     *                         URL is loaded
     * @return WebView to be used by calling application
     * @throws com.selrira.midapp.ast.sdk.sdkapi.SdkException
     */

    private WebView createWebView(Activity contextActivity,
                                  String url, List<String> whiteList,
                                  String errorPageContent, PageCallback callback)
            throws com.selrira.midapp.ast.sdk.sdkapi.SdkException {
        // If the Activity already has a controller, only the new URL is loaded. The whitelist,
        // error page and callback given here are not applied to the existing controller.
        if(webViews.get(contextActivity) != null) {
            LogHelper.logLine(SdkLogger.LOG, logTag, "reuse existing WebView");

            // Loading always carries the locale stored in client information, which initWithMode
            // fills.
            webViews.get(contextActivity).loadUrlWithLocale(url, SdkInformation.INSTANCE
                          .getClientInformation().getLocale());
            return webViews.get(contextActivity).getWebView();
        }
        // The whitelist is copied into a set, and a null list becomes an empty set.
        Set<String> whiteListSet;
        if (whiteList != null) {
            whiteListSet = new HashSet<String>(whiteList);
        }
        else {
            whiteListSet = new HashSet<String>();
        }
        try {
            // The controller is built with the whitelist set, the app listener for reporting and
            // the optional page callback.
            WebViewController webViewController = new WebViewController(contextActivity,
                    whiteListSet, listener, callback);
            // The error page content is handed to runJavaScript before any URL is loaded.
            webViewController.runJavaScript(errorPageContent);
            // With a null URL the controller is created and stored without loading a page.
            if(url != null) {
                // Validates the URL format
                new URL(url);
                webViewController.loadUrlWithLocale(url, SdkInformation.INSTANCE
                        .getClientInformation().getLocale());
            }
            // The controller is stored only after construction and the first load succeed, so a
            // failed attempt leaves no map entry.
            webViews.put(contextActivity, webViewController);
            return webViewController.getWebView();
        } catch (UnrecoverableKeyException e) {
            // Each checked or runtime failure while building the controller is mapped to its own
            // ERROR_MID_VIEW code with the router component. openWebView then reports them all as
            // one generic code.
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_MID_VIEW_UNRECOVERABLE_EXCEPTION.getCode());
        } catch (KeyManagementException e) {
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_MID_VIEW_KEY_MANAGEMENT_EXCEPTION.getCode());
        } catch (KeyStoreException e) {
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_MID_VIEW_KEY_STORE_EXCEPTION.getCode());
        } catch (NoSuchAlgorithmException e) {
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_MID_VIEW_NO_SUCH_ALGORITHM_EXCEPTION.getCode());
        } catch (IllegalArgumentException e) {
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_MID_VIEW_ILLEGAL_ARGUMENT_EXCEPTION
                            .getCode());
        } catch (ClassNotFoundException e) {
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_MID_VIEW_CLASS_NOT_FOUND_EXCEPTION.getCode());
        } catch (IllegalAccessException e) {
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_MID_VIEW_ILLEGAL_ACCESS_EXCEPTION.getCode());
        } catch (MalformedURLException e) {
            // A URL rejected by the URL constructor is mapped to ERROR_INVALID_URL_FORMAT.
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(routerSource,
                    ErrorCode.ERROR_INVALID_URL_FORMAT.getCode());
        }
    }

    /**
     * report a status to the listener
     * this is only for erros that are already managed by the sdk
     *
     */
    private void reportStatus(int code) {
        // Always reports against the default device, whatever device the failing command was
        // about.
        listener.onReport(defaultDevice, code);
    }

    /**
     * Report a native SDK in the facade
     *
     */
    private void reportNativeError(HostDeviceType hostDeviceType, int errcode) {
        // Forwards to native code with the router component's id.
        reportErrorFromSource(hostDeviceType, routerSource, errcode);
    }

    /**
     * forward an error to the native sdk
     *
     */
    private void alertError(HostDeviceType hostDeviceType1, int errModel, int errcode) {
        // The device code, component id and error code go to native doAlert, which decides how the
        // app is informed.
        nativeSdk.doAlert(hostDeviceType1.getCode(), errModel, errcode);
    }

    /**
     * Report a native SDK exception in the facade
     *
     */
    private void reportErrorFromSource(HostDeviceType hostDeviceType1, Component errModel, int errcode) {
        // Converts the Component to its numeric id before forwarding.
        alertError(hostDeviceType1, errModel.getComponentId(), errcode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AstStatus initWithMode(String appId, byte[] messageHeader,
                                  String client, CookieCleaningMode cookieCleaning) {

        synchronized (lock) {
            // The message header is logged as hex, together with appId and client.
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> init(")
                    .appendString(appId).append(", ")
                    .appendString(DebugUtils.toHex(messageHeader))
                    .append(", ").appendString(client)
                    .append(")").endLine();

            // Without the native library, init reports the error and returns INTERNAL_ERROR before
            // anything else.
            if (!NativeLibraryLoader.loaded) {
                SdkLogger.LOG.beginEntry(logTag).appendString(ParameterErrorCode.ERROR_NATIVE_LIBRARY_NOT_EXIST.toString());
                reportStatus(ParameterErrorCode.ERROR_NATIVE_LIBRARY_NOT_EXIST.getCode());
                SdkLogger.LOG.beginEntry(classLogTag).append("<- init(INTERNAL_ERROR)").endLine();
                return AstStatus.INTERNAL_ERROR;
            }

            // With cookie cleaning, the shared transfer channel state is reset before the
            // permission and device checks, so it is reset even when those checks fail.
            if (CookieCleaningMode.WITH_COOKIE_CLEANING.equals(cookieCleaning)) {
                SdkTransferChannel.reset();
            }

            // A permission failure is returned as it is, and the state stays UNINITIALIZED.
            AstStatus permissionError = deviceManager.checkReadPhonePermission();

            if (permissionError != AstStatus.OK) {
                SdkLogger.LOG.beginEntry(classLogTag).append("<- init(").appendEnum(permissionError).append(")").endLine();
                return permissionError;
            }

            // The host device policy check comes next. Any status other than OK is returned
            // without calling native init.
            AstStatus deviceAllowed = deviceManager.isHostDeviceAllowed2();
            if( deviceAllowed != AstStatus.OK ) {
                SdkLogger.LOG.beginEntry(classLogTag).append("<- init(")
                        .appendEnum(deviceAllowed).append(")").endLine();
                return deviceAllowed;
            }

            // Native init receives appId, the raw header bytes and the client name, and its code
            // is mapped to an AstStatus.
            AstStatus sdkInitStatus = AstStatus.fromCode(nativeSdk.init(
                    appId,
                    messageHeader,
                    client
            ));

            // When native init fails, client information and state are left untouched.
            if (sdkInitStatus != AstStatus.OK) {
                SdkLogger.LOG.beginEntry(classLogTag).append("<- init(")
                        .appendEnum(sdkInitStatus).append(")").endLine();
                return sdkInitStatus;
            }

            // appId is passed to setLocale. createWebView later reads the locale from the same
            // client information for URL loading.
            SdkInformation.INSTANCE.getClientInformation().setLocale(appId);

            // The header bytes are parsed into version information for client information.
            SdkInformation.INSTANCE.getClientInformation().setVersionInfo(
                    MessageHeader.parse(messageHeader));

            SdkInformation.INSTANCE.getClientInformation().setProductName(client);

            // The state becomes INITIALIZED before the Bluetooth set-up, so a Bluetooth failure
            // returns INVALID_PARAMETER while the state stays INITIALIZED.
            setState(SdkState.INITIALIZED);

            try {
                // Any policy other than SOFTWARE creates the Bluetooth manager and registers its
                // bridge classes with native code.
                if (deviceManager.getCertificatePolicy() != SdkConfiguration.CertificatePolicy.SOFTWARE) {
                    btDeviceHandler = new BluetoothDeviceManager(deviceManager);
                    BtDeviceBridge deviceBridge = new BtDeviceBridge(btDeviceHandler);
                    nativeSdk.setBtDevice(deviceBridge.collectBridgeClasses());
                }
            } catch (com.selrira.midapp.ast.sdk.sdkapi.SdkException e) {
                // A configuration error during Bluetooth set-up is reported against the default
                // device, and init returns INVALID_PARAMETER. The update registration and receiver
                // steps below are then skipped.
                listener.onReport(defaultDevice, e.errorCode);
                SdkLogger.LOG.beginEntry(classLogTag).append("<- init(INVALID_PARAMETER)").endLine();
                return AstStatus.INVALID_PARAMETER;
            }


            // Replays an update registration that registerUpdate cached before the SDK was
            // initialised.
            if (updateListener != null) {
                SdkLogger.LOG.beginEntry(classLogTag).append("registerUpdate called for cached UpdateListenerInterface").endLine();
                nativeSdk.registerUpdate(updateListener.getCallbackClasses(), UpdateApiHandler.createViewIntent());
            }

            //Register BroadcastReceiver
            if (connectivityReceiver != null) {
                // A receiver left over from an earlier init is unregistered first, so repeated
                // init calls never leave two receivers registered.
                ContextHolder.INSTANCE.getContext().unregisterReceiver(connectivityReceiver);
            }
            connectivityReceiver = new NetworkChangeReceiver();
            // Listens for the connectivity change broadcast from ConnectivityManager.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver uses the context that ContextHolder received in loadInitParameters2.
            // exitWithMode unregisters it through the same context.
            ContextHolder.INSTANCE.getContext().registerReceiver(connectivityReceiver, intentFilter);

            SdkLogger.LOG.beginEntry(classLogTag).append("<- init(").appendEnum(sdkInitStatus).append(")").endLine();
            // Only reached with the OK status from native init.
            return sdkInitStatus;
        }
    }

    @Override
    public AstStatus init(String appId, byte[] messageHeader, String client)
    {
        // Plain init always runs with cookie cleaning.
        return initWithMode(appId, messageHeader, client, CookieCleaningMode.WITH_COOKIE_CLEANING);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void exitWithMode(int returnCode, CookieCleaningMode cookieCleaningMode) {
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> exit()")
                    .endLine();

            // The receiver is unregistered through the same context that registered it, and the
            // field is set to null so a second exit skips this step.
            if (connectivityReceiver != null) {
                ContextHolder.INSTANCE.getContext().unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            } else {
                SdkLogger.LOG.beginEntry(classLogTag).append("ConnectionChangeListener not created").endLine();
            }

            // Client information filled by init is cleared, so locale, version and product name no
            // longer apply.
            SdkInformation.INSTANCE.getClientInformation().reset();

            ReceiverRegistry.INSTANCE.unregisterAll();

            // The native exit runs after the receivers are removed and before the Java state is
            // reset.
            nativeSdk.exit(returnCode);


            // After this, getAstChannel returns null and enableAtcResync reports
            // UNEXPECTED_COMMAND_STATE_UNINITIALIZED.
            setState(SdkState.UNINITIALIZED);

            // closing all opened AstChannels
            synchronized (astChannels) {
                // Every open channel is aborted, not closed, before the map is emptied. The map's
                // monitor is taken inside the lock, as in getAstChannel.
                Collection<AstChannel> values = astChannels.values();
                Iterator<AstChannel> iterator = values.iterator();
                while (iterator.hasNext()) {
                    ((SdkTransferChannel) iterator.next()).abort();
                }
                astChannels.clear();
            }

            // closeWebViews takes this object's monitor while the lock is still held.
            closeWebViews();

            // With cookie cleaning, the transfer channel state is reset as the last step.
            if (CookieCleaningMode.WITH_COOKIE_CLEANING.equals(cookieCleaningMode)) {
                SdkTransferChannel.reset();
            }

            SdkLogger.LOG.beginEntry(classLogTag).append("<- exit()").endLine();

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void enableAtcResync() {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> enableAtcResynchronizationDuringNextLogin()").endLine();
            // Before init nothing goes to the native side, and the caller gets
            // UNEXPECTED_COMMAND_STATE_UNINITIALIZED through onReport.
            if (getState() == SdkState.UNINITIALIZED) {
                // Reported against the default device. The enable flag is not stored for later.
                reportStatus(ParameterErrorCode.UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
                SdkLogger.LOG.beginEntry(classLogTag).append("<- enableAtcResynchronizationDuringNextLogin(AstStatus.INVALID_STATE)").endLine();
                return;
            }

            // The flag applies only to the next login, as the native method name says.
            nativeSdk.enableAtcResynchronizationDuringNextLogin();
            // The closing log line names INVALID_STATE even on the success path.
            SdkLogger.LOG.beginEntry(classLogTag).append("<- enableAtcResynchronizationDuringNextLogin(AstStatus.INVALID_STATE)").endLine();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void enableCookieSharing(boolean isEnabled) {
        synchronized (lock) {
            SdkLogger.LOG.beginEntry(classLogTag).append("-> enableCookieSharing(").appendBoolean(isEnabled).append(")").endLine();

            // Sets the cookie handling on SdkTransferChannel. It is not checked against the state,
            // so it can be changed before init.
            SdkTransferChannel.setCookieHandling(isEnabled);

            SdkLogger.LOG.beginEntry(classLogTag).append("<- enableCookieSharing()").endLine();
        }
    }

    /**
     * Perform SDK initialization activities
     *
     * @param context             application context
     * @param clientCallbackClass reference to client implementation of AstSdkListener
     */
    public void loadInitParameters2(Context context, LoggingSdkListener clientCallbackClass) {
        // Runs from the constructor after the native SDK and macroSdk exist, because both are
        // given the listener here.
        synchronized (lock) {
            SdkLogger
                    .LOG.beginEntry(classLogTag)
                    .append("-> loadInitParameters()")
                    .endLine();

            // ContextHolder is initialized first. initWithMode and exitWithMode later use its
            // context to register and unregister the receiver.
            ContextHolder.INSTANCE.initialize(context);

            // A null listener throws after ContextHolder has already been initialized.
            if (clientCallbackClass != null) {
                listener = clientCallbackClass;
            } else {
                throw new NullPointerException("AstSdkListener is null");
            }

            // The dispatcher and macroSdk are given the same listener that this class reports to.
            appLogger.setCallbackListener(this.listener);
            macroSdk.setSdkListener(this.listener);

            // Every later use of deviceManager, such as config reads, policy checks and permission
            // checks, depends on this object, which is built from the listener.
            this.deviceManager = new SdkConfiguration(this.listener);

            SdkLogger.LOG.beginEntry(classLogTag)
                    .append("<- loadInitParameters()").endLine();
        }
    }

    private void setState(SdkState state) {
        // No checks or notifications. The field is simply overwritten.
        this.state = state;
    }

    /**
     * Static registrations that link native callbacks to Java. The constructor calls this after
     * setJavaWrapperCallbacks and before logging the createSdk result.
     */
    private void initNativeLibraries() {
        // Java wrapper callbacks are registered first, before the dispatcher callbacks and the
        // native init.
        JavaWrapperCallbacks.registerCallbacks();
        // Initialize callbacks needed for 'C' sdk
        SdkCallbackDispatcher.dispatchCallbacks();
        // Native initialisation comes after the dispatcher callbacks are registered and before the
        // request/response, password, update, hardware and identity callbacks.
        SdkInterface.initNative();
        // Initialize req-response callbacks
        CallbackDispatcher.registerCallbacks();
        PasswordCallbackBridge.bindNativeCallbacks();
        // Register update callbacks (MacroSDK)
        UpdateDispatcher.registerNativeCallbacks();
        // Initialize hw callbacks for supported hardware devices
        BtDeviceBridge.initHwDevices();
        // Initialize identity result callbacks
        IdentityCallbackRouter.dispatchIdentityResults();
    }
}
