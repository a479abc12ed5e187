package com.selrira.midapp.ast.sdk.sdkapi;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the AST SDK's native core (the JNI bridge of libnb, which cannot be had here).
 *
 * <p>It plays the sign-in service behind the SDK in plain Java, for one device of this process:
 * activation of a user with an activation code and a PIN, login with the PIN giving a one-time
 * password (time-based, keyed with the activation code and the device id: see {@link #otp}, which the
 * backend stand-in computes alike for the codes it issued), PIN change, setting a property (the push token) and deactivation, and the crypto of
 * the device (media and message signatures and encryption, access tokens) with keys it holds in
 * memory. Like the native core it answers the sign-in calls through the callback handlers that
 * {@link #createSdk} receives ({@code {class, method name, signature}} rows, see
 * NativeLibraryLoader.getNativeMethodInfo): each result is delivered by calling the handler's
 * static method, on the caller's thread; the crypto calls return their status.</p>
 *
 * <p>Status codes are those of AstStatus (OK 0, INVALID_PIN 6, INVALID_ACTIVATION_CODE 8,
 * INVALID_STATE 23, INVALID_PARAMETER 25, INVALID_USER_ID 26, FAILED 50). Members that the sign-in jobs do not use answer
 * with no effect.</p>
 *
 * <p>A real device keeps this state with the app's data: {@link #createSdk} with a context whose files
 * dir differs from the last one (a new app install, such as the next test's app) forgets it
 * ({@link #resetDevice}).</p>
 */
public class SdkInterface {

    static final int OK = 0;
    static final int INVALID_PIN = 6;
    static final int INVALID_ACTIVATION_CODE = 8;
    static final int INVALID_STATE = 23;
    static final int INVALID_USER_ID = 26;
    static final int PIN_TRY_COUNT = 3;

    /** Handler methods by name, from the rows given to createSdk. */
    private static final Map<String, Method> handlers = new HashMap<>();
    /** Activated users (upper case) and their PINs, as the service and the device keep them. */
    private static final Map<String, String> pins = new HashMap<>();
    /** The activation code of each activated user (upper case), the key of its one-time passwords. */
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> properties = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final String deviceId = String.valueOf(100000 + random.nextInt(900000));
    private static String loggedInUser;
    private static int remainingTries = PIN_TRY_COUNT;
    private static boolean running;
    /** The files dir of the app that last created the SDK (its data, which holds the activations). */
    private static java.io.File appFilesDir;

    /** Forgets every activation (a fresh device), for a new run in the same process. */
    public static synchronized void resetDevice() {
        pins.clear();
        codes.clear();
        properties.clear();
        loggedInUser = null;
        remainingTries = PIN_TRY_COUNT;
        running = false;
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    // --- life cycle

    public int createSdk(Object[][] handlerClasses, Context context, AssetManager assets, Intent intent) {
        synchronized (SdkInterface.class) {
            java.io.File filesDir = context == null ? null : context.getFilesDir();
            if (!java.util.Objects.equals(filesDir, appFilesDir)) {
                resetDevice();
                appFilesDir = filesDir;
            }
            for (Object[] row : handlerClasses) {
                if (row == null || !(row[0] instanceof Class) || row[1] == null) {
                    continue;
                }
                for (Method method : ((Class<?>) row[0]).getDeclaredMethods()) {
                    if (method.getName().equals(row[1])) {
                        handlers.put((String) row[1], method);
                    }
                }
            }
        }
        return OK;
    }

    public void setJavaWrapperCallbacks(Object callbacks) {
    }

    /** Prepares the native side's static state; nothing to prepare here. */
    public static void initNative() {
    }

    /**
     * Starts a session: with activated users the SDK asks for a login, otherwise for an activation.
     */
    public int init(String appId, byte[] messageHeader, String client) {
        List<String> users;
        synchronized (SdkInterface.class) {
            running = true;
            loggedInUser = null;
            users = new ArrayList<>(pins.keySet());
        }
        // the device id is announced as client information (DeviceProperty 6)
        call("onInformationAvailable2", 1, 6, Integer.valueOf(deviceId), null, null);
        if (users.isEmpty()) {
            call("onActivationBegin2", 0);
        } else {
            call("onLoginBegin2", 0, users);
        }
        return OK;
    }

    public void exit(int returnCode) {
        synchronized (SdkInterface.class) {
            running = false;
            loggedInUser = null;
        }
    }

    public int resume() {
        return OK;
    }

    public void suspend() {
    }

    /** Version of the native library; -1 would mean a test build that dispatches every callback. */
    public int nb_15() {
        return 1;
    }

    public String[] nb_12(long handle) {
        return new String[6];
    }

    /** The SDK's log output. */
    public void nb_16(byte[] text) {
    }

    public void resetLogging() {
    }

    public void doAlert(int hostDeviceType, int component, int errorCode) {
        call("onAlert2", hostDeviceType, component, errorCode);
    }

    public int getSsmsNodeInformation(List<String> buffer) {
        buffer.add("127.0.0.1");
        return 0;
    }

    // --- the sign-in service

    /**
     * Activates userId on this device with its activation code and sets its PIN. An empty code is
     * refused; a user already activated gets the new PIN.
     */
    public void doActivation(int hostDeviceType, byte[] pin, String userId, byte[] activationCode) {
        int status;
        synchronized (SdkInterface.class) {
            if (!running) {
                status = INVALID_STATE;
            } else if (userId == null || userId.trim().isEmpty()) {
                status = INVALID_USER_ID;
            } else if (cString(activationCode).isEmpty() || cString(pin).isEmpty()) {
                status = INVALID_ACTIVATION_CODE;
            } else {
                pins.put(userId.toUpperCase(Locale.ROOT), cString(pin));
                codes.put(userId.toUpperCase(Locale.ROOT), cString(activationCode));
                remainingTries = PIN_TRY_COUNT;
                status = OK;
            }
        }
        call("onActivationEnd2", hostDeviceType, status);
    }

    public void doActivation(int hostDeviceType, byte[] pin, String userId, byte[] activationCode, byte[] activationPuk) {
        doActivation(hostDeviceType, pin, userId, activationCode);
    }

    /**
     * Logs userId in with its PIN; the answer carries a fresh six-digit one-time password.
     */
    public void doLogin(int hostDeviceType, byte[] pin, String userId) {
        int status;
        String otp = null;
        int tries;
        synchronized (SdkInterface.class) {
            String user = userId == null ? null : userId.toUpperCase(Locale.ROOT);
            String stored = user == null ? null : pins.get(user);
            if (!running) {
                status = INVALID_STATE;
            } else if (stored == null) {
                status = INVALID_USER_ID;
            } else if (!stored.equals(cString(pin))) {
                remainingTries = Math.max(0, remainingTries - 1);
                status = INVALID_PIN;
            } else {
                remainingTries = PIN_TRY_COUNT;
                loggedInUser = user;
                otp = otp(codes.get(user), deviceId, System.currentTimeMillis() / 30000);
                status = OK;
            }
            tries = remainingTries;
        }
        call("onLoginEnd2", hostDeviceType, status, otp, null, tries, 0);
    }

    public void doPinChangeRequest(int hostDeviceType) {
        int status;
        synchronized (SdkInterface.class) {
            status = loggedInUser != null ? OK : INVALID_STATE;
        }
        call("onPinChangeBegin2", hostDeviceType, status);
    }

    /**
     * Changes the logged-in user's PIN when the current PIN matches.
     */
    public void doPinChange(int hostDeviceType, int dialogResult, byte[] currentPin, byte[] newPin) {
        int status;
        int tries;
        synchronized (SdkInterface.class) {
            String stored = loggedInUser == null ? null : pins.get(loggedInUser);
            if (stored == null) {
                status = INVALID_STATE;
            } else if (!stored.equals(cString(currentPin))) {
                remainingTries = Math.max(0, remainingTries - 1);
                status = INVALID_PIN;
            } else {
                pins.put(loggedInUser, cString(newPin));
                remainingTries = PIN_TRY_COUNT;
                status = OK;
            }
            tries = remainingTries;
        }
        call("onPinChangeEnd2", hostDeviceType, status, tries);
    }

    /**
     * Removes the user's activation; the answer lists the users still activated.
     */
    public void doDeactivate(String userId) {
        int status;
        List<String> remaining;
        synchronized (SdkInterface.class) {
            String user = userId == null ? null : userId.toUpperCase(Locale.ROOT);
            status = user != null && pins.remove(user) != null ? OK : INVALID_USER_ID;
            if (user != null && user.equals(loggedInUser)) {
                loggedInUser = null;
            }
            remaining = new ArrayList<>(pins.keySet());
        }
        call("onDeactivateEnd2", status, remaining);
    }

    public void doSetPropertyRequest(int hostDeviceType) {
        call("onSetPropertyBegin2", hostDeviceType, OK);
    }

    public void doSetProperty(int hostDeviceType, byte[] name, byte[] content, int encoding, int owner, int validFrom, int validTill) {
        synchronized (SdkInterface.class) {
            properties.put(new String(name, java.nio.charset.StandardCharsets.ISO_8859_1), content);
        }
        call("onSetPropertyEnd2", hostDeviceType, OK, 0, 0);
    }

    public void doGetPropertyRequest(int hostDeviceType) {
        call("onGetPropertyBegin2", hostDeviceType, OK);
    }

    public void doGetProperty(int hostDeviceType, byte[] name, int owner) {
        byte[] value;
        synchronized (SdkInterface.class) {
            value = properties.get(new String(name, java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        call("onGetPropertyEnd2", hostDeviceType, value != null ? OK : 19, value, 3, value != null ? value.length : 0, 0);
    }

    public void doSetUserId(String userId) {
        call("onSetUserIdEnd2", OK);
    }

    // --- functions the sign-in jobs do not use: no effect

    public void doCheckServerReachable() {
    }

    public void doDetectHwDevices() {
    }

    public void doDisconnectHwDevice() {
    }

    public void doConnectHwDevice(String address) {
    }

    public void doPinRequired(int hostDeviceType, int dialogResult, byte[] pin) {
    }

    public void doPinUnblock(byte[] newPin, byte[] puk) {
    }

    public void doReactivation(byte[] pin, String activationCode, byte[] puk) {
    }

    public void doTransaction(int hostDeviceType, int dialogResult, String payload) {
    }

    public void doTransportPin(byte[] newPin, byte[] puk) {
    }

    public void doRegisterMessaging(Object[][] callbackClasses) {
    }

    public void registerKeystorage(Object[][] callbackClasses) {
    }

    public void doRegisterOfflineFunctions(Object[][] callbackClasses) {
    }

    public void registerUpdate(Object[][] callbackClasses, Intent viewIntent) {
    }

    public void setBtDevice(Object[][] bridgeClasses) {
    }

    public void enableAtcResynchronizationDuringNextLogin() {
    }

    public void doOpenKeystorage(byte[] password) {
    }

    public void doSetPassword(byte[] password) {
    }

    public void doResetPassword(byte[] password) {
    }

    public void doChangePassword(byte[] oldPassword, byte[] newPassword) {
    }

    public void doCreateIdentity() {
    }

    public void doDeleteIdentity() {
    }

    public void doExportIdentity(int mode, byte[] password) {
    }

    public void doImport(int mode, byte[] data, byte[] password) {
    }

    public void doGetCertificates() {
    }

    public void doGenerateOtp(byte[] challenge) {
    }

    public void doProvidePin(int dialogResult, byte[] pin) {
    }

    public void doGenerateSecureSequence(byte[] randomData) {
    }

    public void doGetReSynchronizationData() {
    }

    public void doStartUpdate(int hostDeviceType) {
    }

    public void doOpenInfoUrl(int hostDeviceType) {
    }

    public void setBtDeviceAlert(int errorCode) {
    }

    // --- the SDK's own HTTP channel and proxy: no server behind this stand-in

    /** Sends a request on the channel; 15 (internal error): there is no connection here. */
    public int nb_3a(long channel, byte[] url, byte[] data, int timeout, boolean post, String[] headers) {
        return 15;
    }

    /** Loads the trusted certificates of the channel. */
    public int nb_11(long channel, byte[] trustedCerts) {
        return 0;
    }

    /** Body of the last response of the channel. */
    public byte[] nb_4(long channel) {
        return null;
    }

    /** Whether the channel keeps cookies. */
    public void nb_13(boolean cookieHandling) {
    }

    public void nb_6a(long channel) {
    }

    public void nb_6b(long channel) {
    }

    /** Starts the local proxy; returns its port, 0: none. */
    public int nb_17(byte[] trustedCerts) {
        return 0;
    }

    /** Whether the proxy knows the domain. */
    public boolean nb_18(String domain) {
        return false;
    }

    public void nb_19(android.webkit.WebView view) {
    }

    public void nb_20(android.webkit.WebView view) {
    }

    public void nb_22() {
    }

    public byte[] getProxyPublicKey() {
        return null;
    }

    // --- the device's keys: media and access-token signatures, media and message encryption
    //
    // The core holds one EC key pair (P-256, signatures of 64 bytes, r || s) and two AES keys for
    // this device, made at the first use. Each context lives under a handle until destroyed.
    // Encrypted media is IV (16) || AES-CTR ciphertext || HMAC-SHA256 over IV and ciphertext (32);
    // a signed message is the data || its signature; an encrypted message is IV (12) || AES-GCM
    // ciphertext, with the additional data, when given, as associated data.

    static final int INVALID_PARAMETER = 25;
    static final int FAILED = 50;
    private static final int SIGNATURE_LENGTH = 64;
    private static final int MEDIA_IV_LENGTH = 16;
    private static final int MEDIA_TAG_LENGTH = 32;
    private static final int MESSAGE_IV_LENGTH = 12;

    private static final Map<Long, Object> contexts = new HashMap<>();
    private static long nextHandle = 1;
    private static java.security.KeyPair deviceKeys;
    private static javax.crypto.SecretKey mediaKey;
    private static javax.crypto.SecretKey messageKey;

    /** A media sign or verify context: the running signature, and for a verify the expected one. */
    private static final class SignContext {
        final boolean verify;
        java.security.Signature signature;
        byte[] expected;

        SignContext(boolean verify) {
            this.verify = verify;
        }
    }

    /** A media encrypt or decrypt context; a decrypt holds back the last bytes seen (the tag). */
    private static final class CipherContext {
        final boolean decrypt;
        javax.crypto.Cipher cipher;
        javax.crypto.Mac mac;
        byte[] header;
        byte[] held = new byte[0];

        CipherContext(boolean decrypt) {
            this.decrypt = decrypt;
        }
    }

    private static final class MessageContext {
    }

    private static final class AccessTokenContext {
    }

    private static synchronized long newContext(Object context) {
        long handle = nextHandle++;
        contexts.put(handle, context);
        return handle;
    }

    private static synchronized <T> T context(long handle, Class<T> type) {
        Object context = contexts.get(handle);
        return type.isInstance(context) ? type.cast(context) : null;
    }

    private static synchronized void destroyContext(long handle) {
        contexts.remove(handle);
    }

    private static synchronized java.security.KeyPair deviceKeys() throws java.security.GeneralSecurityException {
        if (deviceKeys == null) {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("EC");
            generator.initialize(new java.security.spec.ECGenParameterSpec("secp256r1"), random);
            deviceKeys = generator.generateKeyPair();
            javax.crypto.KeyGenerator aes = javax.crypto.KeyGenerator.getInstance("AES");
            aes.init(256, random);
            mediaKey = aes.generateKey();
            messageKey = aes.generateKey();
        }
        return deviceKeys;
    }

    private static java.security.Signature signer() throws java.security.GeneralSecurityException {
        java.security.Signature signature = java.security.Signature.getInstance("SHA256withECDSAinP1363Format");
        signature.initSign(deviceKeys().getPrivate(), random);
        return signature;
    }

    private static java.security.Signature verifier() throws java.security.GeneralSecurityException {
        java.security.Signature signature = java.security.Signature.getInstance("SHA256withECDSAinP1363Format");
        signature.initVerify(deviceKeys().getPublic());
        return signature;
    }

    private static javax.crypto.Mac mediaMac() throws java.security.GeneralSecurityException {
        deviceKeys();
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(mediaKey.getEncoded(), "HmacSHA256"));
        return mac;
    }

    private static javax.crypto.Cipher mediaCipher(int mode, byte[] iv) throws java.security.GeneralSecurityException {
        deviceKeys();
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, mediaKey, new javax.crypto.spec.IvParameterSpec(iv));
        return cipher;
    }

    private static void write(java.io.ByteArrayOutputStream out, byte[] bytes) {
        if (bytes != null) {
            out.write(bytes, 0, bytes.length);
        }
    }

    // media sign: init, update with the media, final writes the signature

    public long createNewMediaSign() {
        return newContext(new SignContext(false));
    }

    public int initMediaSign(long handle) {
        SignContext context = context(handle, SignContext.class);
        if (context == null || context.verify) {
            return INVALID_PARAMETER;
        }
        try {
            context.signature = signer();
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public int updateMediaSign(long handle, byte[] data) {
        SignContext context = context(handle, SignContext.class);
        if (context == null || context.verify || context.signature == null) {
            return INVALID_STATE;
        }
        try {
            context.signature.update(data);
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public int finalMediaSign(long handle, java.io.ByteArrayOutputStream signatureOut) {
        SignContext context = context(handle, SignContext.class);
        if (context == null || context.verify || context.signature == null) {
            return INVALID_STATE;
        }
        try {
            write(signatureOut, context.signature.sign());
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        } finally {
            context.signature = null;
        }
    }

    public void destroyMediaSign(long handle) {
        destroyContext(handle);
    }

    // media verify: init with the signature, update with the media, final checks it

    public long createNewMediaVerify() {
        return newContext(new SignContext(true));
    }

    public int initMediaVerify(long handle, byte[] signature) {
        SignContext context = context(handle, SignContext.class);
        if (context == null || !context.verify || signature == null || signature.length != SIGNATURE_LENGTH) {
            return INVALID_PARAMETER;
        }
        try {
            context.signature = verifier();
            context.expected = signature.clone();
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public int updateMediaVerify(long handle, byte[] data) {
        SignContext context = context(handle, SignContext.class);
        if (context == null || !context.verify || context.signature == null) {
            return INVALID_STATE;
        }
        try {
            context.signature.update(data);
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    /** OK when the media matches the signature given at init, FAILED otherwise; writes nothing. */
    public int finalMediaVerify(long handle, java.io.ByteArrayOutputStream out) {
        SignContext context = context(handle, SignContext.class);
        if (context == null || !context.verify || context.signature == null) {
            return INVALID_STATE;
        }
        try {
            return context.signature.verify(context.expected) ? OK : FAILED;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        } finally {
            context.signature = null;
        }
    }

    public void destroyMediaVerify(long handle) {
        destroyContext(handle);
    }

    // media encrypt: init makes the IV, update writes it (once) and the ciphertext, final the tag

    public long createNewMediaEncrypt() {
        return newContext(new CipherContext(false));
    }

    public int initMediaEncrypt(long handle) {
        CipherContext context = context(handle, CipherContext.class);
        if (context == null || context.decrypt) {
            return INVALID_PARAMETER;
        }
        try {
            byte[] iv = new byte[MEDIA_IV_LENGTH];
            random.nextBytes(iv);
            context.cipher = mediaCipher(javax.crypto.Cipher.ENCRYPT_MODE, iv);
            context.mac = mediaMac();
            context.mac.update(iv);
            context.header = iv;
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public int updateMediaEncrypt(long handle, byte[] data, java.io.ByteArrayOutputStream out) {
        CipherContext context = context(handle, CipherContext.class);
        if (context == null || context.decrypt || context.cipher == null) {
            return INVALID_STATE;
        }
        write(out, context.header);
        context.header = null;
        byte[] encrypted = context.cipher.update(data);
        if (encrypted != null) {
            context.mac.update(encrypted);
        }
        write(out, encrypted);
        return OK;
    }

    public int finalMediaEncrypt(long handle, java.io.ByteArrayOutputStream out) {
        CipherContext context = context(handle, CipherContext.class);
        if (context == null || context.decrypt || context.cipher == null) {
            return INVALID_STATE;
        }
        try {
            write(out, context.header);
            byte[] encrypted = context.cipher.doFinal();
            context.mac.update(encrypted);
            write(out, encrypted);
            write(out, context.mac.doFinal());
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        } finally {
            context.cipher = null;
            context.header = null;
        }
    }

    public void destroyMediaEncrypt(long handle) {
        destroyContext(handle);
    }

    // media decrypt: init with the IV, update with the rest (the tag is held back), final checks it

    public long createNewMediaDecrypt() {
        return newContext(new CipherContext(true));
    }

    public int initMediaDecrypt(long handle, byte[] iv) {
        CipherContext context = context(handle, CipherContext.class);
        if (context == null || !context.decrypt || iv == null || iv.length != MEDIA_IV_LENGTH) {
            return INVALID_PARAMETER;
        }
        try {
            context.cipher = mediaCipher(javax.crypto.Cipher.DECRYPT_MODE, iv);
            context.mac = mediaMac();
            context.mac.update(iv);
            context.held = new byte[0];
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public int updateMediaDecrypt(long handle, byte[] data, java.io.ByteArrayOutputStream out) {
        CipherContext context = context(handle, CipherContext.class);
        if (context == null || !context.decrypt || context.cipher == null) {
            return INVALID_STATE;
        }
        byte[] seen = new byte[context.held.length + data.length];
        System.arraycopy(context.held, 0, seen, 0, context.held.length);
        System.arraycopy(data, 0, seen, context.held.length, data.length);
        int ready = Math.max(0, seen.length - MEDIA_TAG_LENGTH);
        context.held = java.util.Arrays.copyOfRange(seen, ready, seen.length);
        if (ready > 0) {
            context.mac.update(seen, 0, ready);
            write(out, context.cipher.update(seen, 0, ready));
        }
        return OK;
    }

    /** OK when the held-back tag matches the media, FAILED otherwise. */
    public int finalMediaDecrypt(long handle) {
        CipherContext context = context(handle, CipherContext.class);
        if (context == null || !context.decrypt || context.cipher == null) {
            return INVALID_STATE;
        }
        try {
            return java.security.MessageDigest.isEqual(context.mac.doFinal(), context.held) ? OK : FAILED;
        } finally {
            context.cipher = null;
        }
    }

    public void destroyMediaDecrypt(long handle) {
        destroyContext(handle);
    }

    // access tokens: a token is the device's signature over the data

    public long createNewAccessTokenSecurity() {
        return newContext(new AccessTokenContext());
    }

    public int generateAccessToken(long handle, byte[] data, java.io.ByteArrayOutputStream tokenOut) {
        if (context(handle, AccessTokenContext.class) == null) {
            return INVALID_PARAMETER;
        }
        try {
            java.security.Signature signature = signer();
            signature.update(data);
            write(tokenOut, signature.sign());
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public int verifyAccessToken(long handle, byte[] data, byte[] token) {
        if (context(handle, AccessTokenContext.class) == null) {
            return INVALID_PARAMETER;
        }
        try {
            java.security.Signature signature = verifier();
            signature.update(data);
            return token != null && token.length == SIGNATURE_LENGTH && signature.verify(token) ? OK : FAILED;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public void destroyAccessTokenSecurity(long handle) {
        destroyContext(handle);
    }

    // message security: sign and verify signed messages, encrypt and decrypt messages

    public long createNewMessageSecurity() {
        return newContext(new MessageContext());
    }

    /** Writes the signed message: the data followed by the device's signature over it. */
    public int sign(long handle, byte[] data, java.io.ByteArrayOutputStream out) {
        if (context(handle, MessageContext.class) == null) {
            return INVALID_PARAMETER;
        }
        try {
            java.security.Signature signature = signer();
            signature.update(data);
            byte[] signed = signature.sign();
            write(out, data);
            write(out, signed);
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    /** Splits a signed message into its data and signature and checks the signature. */
    public int verify(long handle, byte[] message, java.io.ByteArrayOutputStream dataOut,
            java.io.ByteArrayOutputStream signatureOut) {
        if (context(handle, MessageContext.class) == null || message == null || message.length < SIGNATURE_LENGTH) {
            return INVALID_PARAMETER;
        }
        int split = message.length - SIGNATURE_LENGTH;
        byte[] data = java.util.Arrays.copyOfRange(message, 0, split);
        byte[] signed = java.util.Arrays.copyOfRange(message, split, message.length);
        try {
            java.security.Signature signature = verifier();
            signature.update(data);
            if (!signature.verify(signed)) {
                return FAILED;
            }
            write(dataOut, data);
            write(signatureOut, signed);
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    /** Encrypts data; each additional-data entry (a byte[]) is bound to it as associated data. */
    public int encrypt(long handle, byte[] data, Object[] additionalData, java.io.ByteArrayOutputStream out) {
        if (context(handle, MessageContext.class) == null) {
            return INVALID_PARAMETER;
        }
        try {
            deviceKeys();
            byte[] iv = new byte[MESSAGE_IV_LENGTH];
            random.nextBytes(iv);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, messageKey, new javax.crypto.spec.GCMParameterSpec(128, iv));
            if (additionalData != null) {
                for (Object entry : additionalData) {
                    if (!(entry instanceof byte[])) {
                        return INVALID_PARAMETER;
                    }
                    cipher.updateAAD((byte[]) entry);
                }
            }
            byte[] encrypted = cipher.doFinal(data);
            write(out, iv);
            write(out, encrypted);
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    /** Decrypts a message encrypted without additional data; FAILED when it was altered. */
    public int decrypt(long handle, byte[] message, java.io.ByteArrayOutputStream out) {
        if (context(handle, MessageContext.class) == null || message == null || message.length < MESSAGE_IV_LENGTH) {
            return INVALID_PARAMETER;
        }
        try {
            deviceKeys();
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, messageKey,
                    new javax.crypto.spec.GCMParameterSpec(128, message, 0, MESSAGE_IV_LENGTH));
            write(out, cipher.doFinal(message, MESSAGE_IV_LENGTH, message.length - MESSAGE_IV_LENGTH));
            return OK;
        } catch (java.security.GeneralSecurityException e) {
            return FAILED;
        }
    }

    public void destroyMessageSecurity(long handle) {
        destroyContext(handle);
    }

    /**
     * The Java side hands secrets over as C strings (SecureString appends a NUL byte): the text up
     * to the first NUL. Null gives an empty string.
     */
    /**
     * The one-time password of a device activated with activationCode for a 30-second time step:
     * HMAC-SHA256 keyed with the code (upper case, letters and digits only) over "deviceId:step",
     * its first four bytes (sign bit cleared) modulo 10^6, six digits.
     */
    static String otp(String activationCode, String deviceId, long step) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            String key = activationCode.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] h = mac.doFinal((deviceId + ":" + step).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            int value = ((h[0] & 0x7f) << 24) | ((h[1] & 0xff) << 16) | ((h[2] & 0xff) << 8) | (h[3] & 0xff);
            return String.format(Locale.ROOT, "%06d", value % 1000000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String cString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, java.nio.charset.StandardCharsets.UTF_8);
    }

    // --- answers through the handlers

    private static void call(String name, Object... args) {
        Method method;
        synchronized (SdkInterface.class) {
            method = handlers.get(name);
        }
        if (method == null) {
            return;
        }
        try {
            method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SDK callback " + name + " failed", e);
        }
    }
}
