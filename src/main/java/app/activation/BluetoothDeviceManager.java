/*
 * Manages the link to paired Bluetooth hardware whose name starts with "mIDentity": discovering
 * it, connecting to it, running an encrypted request/response exchange, and querying device
 * properties. connect and detectDevices first initialise lazily (transport, broadcast receivers,
 * adapter), then enable the adapter. The two broadcast receivers feed adapter and device events
 * back in by signalling lock conditions that the waiting methods block on, and by updating the
 * shared connection state and the set of detected names. The fair commLock serialises connect,
 * detectDevices, transceive and disconnect so that only one of them talks to the transport at a
 * time.
 */
package app.activation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.sdk.sdkapi.SdkException;
import com.selrira.midapp.ast.sdk.sdkapi.SdkInterface;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * State moves from UNINITIALIZED (constructor, disconnect) to UNCONNECTED (initialisation, ACL
 * disconnect, failed handshake) to CONNECTING and CONNECTED in connect, or to FINAL_STATE through
 * reportFailure; connect can start again from UNCONNECTED or FINAL_STATE.
 */
public class BluetoothDeviceManager {

    static final boolean DEBUG = false;
    private static final String TAG = SdkLogger.getSimpleClassName(BluetoothDeviceManager.class);

    private static final int STATUS_OK = 0x00;
    private static final int STATUS_ERROR = -1;
    private static final int MAX_ATTEMPTS = 15;

    private static final int LONG_TIMEOUT_MS = 10000;
    private static final int SHORT_TIMEOUT_MS = 3000;

    private SdkConfiguration config;

    private ConnectionState state;

    private BluetoothTransport transport;

    /**
     * Static, so every instance shares the adapter most recently obtained by any instance's
     * initializeDevice.
     */
    private static BluetoothAdapter bluetoothAdapter;
    private BluetoothAdapterController adapterHelper;

    /**
     * Set by the handshake in connect; transceive decrypts each outgoing request and encrypts each
     * response with it, so it must not be used before a successful connect.
     */
    CtrCipher session;
    BlockingQueue<byte[]> messageQueue = new LinkedBlockingQueue<byte[]>();
    /**
     * Filled by deviceReceiver on ACTION_FOUND and cleared on ACTION_DISCOVERY_STARTED; the set
     * drops duplicate names, so each device counts once however often it is found.
     */
    private Set<String> detectedDeviceNames = new HashSet<String>();

    final ReentrantLock stateLock = new ReentrantLock();
    final Condition stateChanged = stateLock.newCondition();
    /**
     * discoveryFinished is signalled by ACTION_DISCOVERY_FINISHED and by disconnect, and awaited
     * by cancelActiveDiscovery (5 s) and detectDevices (60 s).
     */
    final ReentrantLock discoveryLock = new ReentrantLock();
    final Condition discoveryFinished = discoveryLock.newCondition();
    /**
     * Fair, so waiting threads get the lock in arrival order; connect uses hasQueuedThreads on it
     * to step aside for a waiting caller.
     */
    final ReentrantLock commLock = new ReentrantLock(true);

    /**
     * Static conditions signalled when the adapter reports STATE_ON or STATE_OFF; this class only
     * signals them, and signal() wakes at most one waiting thread.
     */
    static ReentrantLock enableLock = new ReentrantLock();
    static Condition enableCondition = enableLock.newCondition();
    static ReentrantLock disableLock = new ReentrantLock();
    static Condition disableCondition = disableLock.newCondition();


    private SdkInterface sdkInterface = new SdkInterface();

    /**
     * Registered in initializeDevice and removed in disconnect; it turns adapter broadcasts into
     * condition signals and ignores every action not listed in adapterActions.
     */
    private final BroadcastReceiver adapterReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SdkLogger.LOG.beginEntry(TAG)
                    .append("BtAdapterReceiver action: ").appendString(action)
                    .endLine();

            if (!adapterActions().contains(action))
                return;

            // Wakes one thread waiting in cancelActiveDiscovery or detectDevices; the lock must be
            // held around signal(), or Condition throws IllegalMonitorStateException.
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                try {
                    discoveryLock.lock();
                    discoveryFinished.signal();
                } finally {
                    discoveryLock.unlock();
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // The names set is cleared here, when a new discovery starts, so each
                // detectDevices run reports only what that run found.
                try {
                    stateLock.lock();

                    stateChanged.signal();
                    detectedDeviceNames.clear();

                } finally {
                    stateLock.unlock();
                }
            } else if (BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE.equals(action)) {
            } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(action)) {
            } else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {

                // A broadcast without EXTRA_STATE yields Integer.MIN_VALUE, which matches no case
                // below and is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);

                switch (state) {

                    case BluetoothAdapter.STATE_OFF:
                        LogHelper.logLine(SdkLogger.LOG, TAG, "BluetoothAdapterState: Bluetooth off");
                        // Clears the controller's flag that it switched Bluetooth on before waking
                        // a thread waiting on disableCondition.
                        adapterHelper.setActivatedByUs(false);
                        try {
                            disableLock.lock();
                            disableCondition.signal();

                        } finally {
                            disableLock.unlock();
                        }
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        LogHelper.logLine(SdkLogger.LOG, TAG, "BluetoothAdapterState: Turning Bluetooth off...");
                        break;

                    case BluetoothAdapter.STATE_TURNING_ON:
                        LogHelper.logLine(SdkLogger.LOG, TAG, "BluetoothAdapterState: Turning Bluetooth on...");
                        break;

                    case BluetoothAdapter.STATE_ON:
                        LogHelper.logLine(SdkLogger.LOG, TAG, "BluetoothAdapterState: Bluetooth on");
                        try {
                            enableLock.lock();
                            enableCondition.signal();

                        } finally {
                            enableLock.unlock();
                        }

                        break;
                }
            }

        }
    };

    /**
     * Acts only on devices whose name starts with "mIDentity"; the others are dropped before their
     * address or name is read.
     */
    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogHelper.logLine(SdkLogger.LOG, TAG, String.format("BtDeviceReceiver action: %s", action));

            if (!deviceActions().contains(action))
                return;

            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (!isMidentityDevice(device))
                return;

            final String addressTmp;
            final String nameTmp;
            // If reading the address or name throws, the manager goes to FINAL_STATE through
            // reportFailure and the event is dropped.
            try {
                addressTmp = device.getAddress();
                nameTmp = device.getName();
            } catch (Exception e) {
                reportFailure(ErrorCode.DEVICE_ERROR_GENERAL_EXCEPTION.getCode());
                return;
            }

            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                LogHelper.logLine(SdkLogger.LOG, TAG, "ACTION_ACL_CONNECTED received, doing nothing.");

            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {

            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                LogHelper.logLine(SdkLogger.LOG, TAG, "ACTION_ACL_DISCONNECTED received");

                // After a link loss, transceive refuses requests until connect succeeds again.
                setState2(ConnectionState.UNCONNECTED);

            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {

            } else if (BluetoothDevice.ACTION_CLASS_CHANGED.equals(action)) {

            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // A found device is recorded only if its address equals that of a bonded device,
                // so unpaired mIDentity devices never appear in the result of detectDevices.
                Set<BluetoothDevice> boundedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice d : boundedDevices) {
                    String addressCompare = d.getAddress();
                    if (addressCompare.equals(addressTmp)) {
                        detectedDeviceNames.add(nameTmp);
                        SdkLogger.LOG.beginEntry(TAG)
                                .append("Paired mIDentity device detected: ").appendString(nameTmp)
                                .endLine();

                    }
                }

                // Counts the paired devices whose name starts with "mIDentity", to compare with
                // how many of them discovery has reported so far.
                Set<BluetoothDevice> detectedMidentityDevices = new HashSet<BluetoothDevice>();
                for (BluetoothDevice d : boundedDevices) {
                    if (isMidentityDevice(d)) {
                        detectedMidentityDevices.add(d);
                    }
                }

                // all paired mIDentity devices were found, no need to keep discovering
                if (detectedMidentityDevices.size() == detectedDeviceNames.size()) {
                    // Example: two paired mIDentity devices; after the first ACTION_FOUND the
                    // sizes are 2 and 1, and after the second distinct name they are 2 and 2, so
                    // discovery is cancelled and detectDevices' 60-second wait can end early.
                    bluetoothAdapter.cancelDiscovery();
                }

            } else if (BluetoothDevice.ACTION_NAME_CHANGED.equals(action)) {
            }
        }

    };

    /**
     * Nothing Bluetooth-related is set up here; the adapter, helper, transport and receivers are
     * created on the first connect or detectDevices.
     */
    public BluetoothDeviceManager(SdkConfiguration config) {
        this.config = config;
        setState2(ConnectionState.UNINITIALIZED);
    }

    /**
     * Builds a new set on every call; it is used both to filter incoming broadcasts and to build
     * the IntentFilter, so the two stay in step.
     */
    private Set<String> adapterActions() {
        Set<String> actions = new HashSet<String>();
        actions.add(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        actions.add(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        actions.add(BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED);
        actions.add(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        actions.add(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        actions.add(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        actions.add(BluetoothAdapter.ACTION_STATE_CHANGED);
        return actions;
    }

    private Set<String> deviceActions() {
        Set<String> actions = new HashSet<String>();
        actions.add(BluetoothDevice.ACTION_ACL_CONNECTED);
        actions.add(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        actions.add(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        actions.add(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        actions.add(BluetoothDevice.ACTION_CLASS_CHANGED);
        actions.add(BluetoothDevice.ACTION_FOUND);
        actions.add(BluetoothDevice.ACTION_NAME_CHANGED);
        return actions;
    }

    /**
     * Order matters: the transport and receivers come first, then the helper yields the static
     * adapter, and only then is the state UNCONNECTED, which stops connect and detectDevices from
     * initialising again.
     */
    private void initializeDevice() throws SdkException {
        transport = new BluetoothTransport(getDeviceType(), this);
        registerReceivers();
        adapterHelper = BluetoothAdapterController.configure(config, getDeviceType());
        bluetoothAdapter = adapterHelper.obtainDefaultAdapter();
        setState2(ConnectionState.UNCONNECTED);
    }

    /**
     * Frames the challenge from CtrCipher as a vendor request and sends it, then expects two
     * reads: the counter and a status reply that must pass the magic-header check, or
     * BT_GETCHALLENGE_COMMAND_FAILED is thrown.
     */
    private CtrCipher performHandshake() throws SdkException {
        final HidPacketCodec encoder = new HidPacketCodec(getDeviceType());
        encoder.frameMessage(HidMessageType.HID_MESSAGE_TYPE_VENDOR_REQUEST, CtrCipher.getChallenge());
        sendPackages(encoder);
        byte[] counter = transport.readResponse(LONG_TIMEOUT_MS);
        SdkLogger.LOG.beginEntry(TAG)
                .append("counter is ").appendString(DebugUtils.toHexString(counter, 16))
                .endLine();

        byte[] responseBytes = transport.readResponse(LONG_TIMEOUT_MS);
        boolean isOk = HidPacketCodec.isMagicHeader(responseBytes);
        if (!isOk) {
            throw new SdkException(getDeviceType(), ErrorCode.BT_GETCHALLENGE_COMMAND_FAILED.code);
        }
        SdkLogger.LOG.beginEntry(TAG).append("read: csw OK").endLine();
        // Arrays.copyOf keeps exactly 16 bytes of the counter, cutting a longer one and padding a
        // shorter one with zeros.
        return new CtrCipher(getDeviceType(), Arrays.copyOf(counter, 16));
    }

    /**
     * Reads raw chunks into a fresh decoder until it wants no more; when the finished package
     * carries a WTE marker, the exchange starts over with a new decoder and a timeout taken from
     * the WTE status, and only a package without WTE is returned.
     */
    private byte[] readResponsePackages() throws SdkException {
        int timeoutMillis = LONG_TIMEOUT_MS;
        HidPacketCodec decoder;

        do {
            int size = 0;
            decoder = new HidPacketCodec(getDeviceType());
            while (decoder.canAcceptMore()) {
                byte[] rawData = transport.readResponse(timeoutMillis);

                decoder.feedReceivedBytes(rawData);
                size = size + rawData.length;
                SdkLogger.LOG.beginEntry(TAG)
                        .append("read ").appendInt(rawData.length).append(" / ").appendInt(size)
                        .endLine();

            }
            SdkLogger.LOG.beginEntry(TAG)
                    .append("package complete: isWTE==").appendBoolean(decoder.isWteFound())
                    .endLine();
            if (decoder.isWteFound()) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("set timeout to ").appendInt(decoder.getWteStatus()).append(" seconds")
                        .endLine();
                // Example: a WTE status of 3 sets the next read timeout to 3 * 10000 = 30000 ms;
                // the first round always uses LONG_TIMEOUT_MS.
                timeoutMillis = decoder.getWteStatus() * 10000;
            }
        }
        while (decoder.isWteFound());

        // Only the last, non-WTE decoder's payload is returned; payloads of WTE rounds are
        // discarded.
        return decoder.takePayload();
    }

    private void registerAdapterReceiver() {
        SdkLogger.LOG.beginEntry(TAG).append("register BluetoothAdapterReceiver").endLine();
        IntentFilter adapterFilter = new IntentFilter();
        for (String action : adapterActions()) {
            adapterFilter.addAction(action);
        }
        // The same filter actions come from adapterActions, so every registered action also passes
        // the check inside onReceive.
        ReceiverRegistry.INSTANCE.register(adapterReceiver, adapterFilter);
    }

    private void registerDeviceReceiver() {
        SdkLogger.LOG.beginEntry(TAG).append("register BluetoothDeviceReceiver").endLine();
        IntentFilter deviceFilter = new IntentFilter();
        for (String action : deviceActions()) {
            deviceFilter.addAction(action);
        }
        ReceiverRegistry.INSTANCE.register(deviceReceiver, deviceFilter);
    }

    private void registerReceivers() {
        registerAdapterReceiver();
        registerDeviceReceiver();
    }

    private void unregisterAdapterReceiver() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "unregister BluetoothAdapterReceiver");
        ReceiverRegistry.INSTANCE.unregister(adapterReceiver);
    }

    private void unregisterDeviceReceiver() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "unregister BluetoothDeviceReceiver");
        ReceiverRegistry.INSTANCE.unregister(deviceReceiver);
    }

    private void unregisterReceivers() {
        unregisterAdapterReceiver();
        unregisterDeviceReceiver();
    }

    /**
     * Besides alerting with the given code, this moves the state to FINAL_STATE, which makes
     * transceive refuse requests until the next connect.
     */
    private void reportFailure(int errorAlert) {
        setState2(ConnectionState.FINAL_STATE);
        sdkInterface.doAlert(HostDeviceType.MIDENTITY.getCode(), getDeviceType().getComponentId(), errorAlert);
    }

    /**
     * Synchronised on this instance so concurrent transitions from receivers and callers are
     * applied one at a time, with each change logged as old -> new.
     */
    private synchronized void setState2(ConnectionState desiredNewState) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("setState() ").appendEnum(state).append(" -> ").appendEnum(desiredNewState)
                .endLine();
        state = desiredNewState;
    }

    /**
     * Sends packages one at a time and waits up to LONG_TIMEOUT_MS for each acknowledgement before
     * sending the next; a missing acknowledgement ends the loop with the SdkException from
     * awaitAck.
     */
    private void sendPackages(HidPacketCodec encoder) throws SdkException {
        byte[] currentPackage;
        while ((currentPackage = encoder.nextOutgoingPackage()) != null) {
            this.transport.write(currentPackage);
            this.transport.awaitAck(LONG_TIMEOUT_MS);
        }
    }

    /**
     * A device without a name counts as not matching; matching is a case-sensitive prefix test on
     * "mIDentity".
     */
    public static boolean isMidentityDevice(BluetoothDevice device) {
        String deviceName = device.getName();
        if (deviceName == null)
            return false;
        return deviceName.startsWith("mIDentity");
    }

    /**
     * Looks only among bonded devices, compares the exact name, and returns the first match or
     * null; an unpaired device is never returned.
     */
    private BluetoothDevice findBondedDevice(String deviceNameToConnect) {
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : bondedDevices) {
            if (deviceNameToConnect.equals(device.getName())) {
                return device;
            }
        }
        return null;
    }

    /**
     * Does nothing when no discovery is running; otherwise cancels it and waits up to 5 s for the
     * DISCOVERY_FINISHED signal, carrying on after the timeout or an interrupt.
     */
    private void cancelActiveDiscovery() {
        if (bluetoothAdapter.isDiscovering()) {
            LogHelper.logLine(SdkLogger.LOG, TAG, "cancel active DeviceDiscovery");
            bluetoothAdapter.cancelDiscovery();
            try {
                discoveryLock.lock();
                discoveryFinished.await(5, TimeUnit.SECONDS);
                SdkLogger.LOG.beginEntry(TAG)
                        .append("DeviceDiscovery cancelled")
                        .endLine();
            } catch (InterruptedException e) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("mAdapter.cancelDiscovery() interrupt exception ").appendThrowable(e)
                        .endLine();
            } finally {
                discoveryLock.unlock();
            }
        }
    }

    /**
     * Returns -1 without contacting the device when the helper reports no enable request; a null
     * name sends an empty name.
     */
    public int setDeviceName(String deviceName) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("handleDoSetDeviceName deviceName: ").appendString(deviceName)
                .endLine();

        if (!adapterHelper.isEnableRequested())
            return -1;

        byte[] deviceNameBytes = new byte[0];
        byte payloadLength = 0;
        if (deviceName != null) {
            try {
                deviceNameBytes = deviceName.getBytes("UTF-8");
                payloadLength = (byte) deviceNameBytes.length;

            } catch (UnsupportedEncodingException e) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("cannot convert deviceName to UTF-8")
                        .appendThrowable(e)
                        .endLine();
                sdkInterface.setBtDeviceAlert(ErrorCode.DEVICE_ERROR_SET_DEVICE_ENCODING.getCode());
                return STATUS_ERROR;
            }
        }
        // Example: "AB" encodes to 2 UTF-8 bytes, so size is 5 and the payload is 0xdf, 0x31, 2,
        // then the two name bytes.
        int size = payloadLength + 3;
        byte[] payloadDeviceName = new byte[size];
        payloadDeviceName[0] = (byte) 0xdf;
        payloadDeviceName[1] = 0x31;
        payloadDeviceName[2] = payloadLength;

        // Copies payloadLength bytes, which is 0 for a null name, so the empty deviceNameBytes
        // array is not read.
        System.arraycopy(deviceNameBytes, 0, payloadDeviceName, 3, payloadLength);

        SdkLogger.LOG.beginEntry(TAG)
                .append("deviceNameBytes: ").appendString(new String(deviceNameBytes))
                .append("payloadDeviceName: ").appendString(new String(payloadDeviceName))
                .endLine();

        BtVendorRequests vr = new BtVendorRequests(this.getDeviceType(), this.transport, LONG_TIMEOUT_MS);
        try {
            vr.setParameter(payloadDeviceName);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .append("doVendorRequestSetParameter: ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                    .endLine();
            sdkInterface.setBtDeviceAlert(e.errorCode);
            return STATUS_ERROR;
        }
        return STATUS_OK;
    }

    /**
     * Uses the 3 s SHORT_TIMEOUT_MS; unlike the other property queries, a failure here goes
     * through reportFailure and so leaves the manager in FINAL_STATE.
     */
    public void checkBattery() {
        BtVendorRequests vr = new BtVendorRequests(this.getDeviceType(), this.transport, BluetoothDeviceManager.SHORT_TIMEOUT_MS);
        try {
            vr.getProperty(BtVendorRequests.Property2.CheckBattery);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .append("doVendorRequestIN: ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                    .endLine();
            reportFailure(e.errorCode);
        }
    }

    /**
     * Only CONNECTING and CONNECTED (and any other state not checked below) reach the exchange;
     * each failure alerts and returns null instead of throwing.
     */
    public byte[] transceive(byte[] request) {
        if (this.state == ConnectionState.UNINITIALIZED) {
            SdkLogger.LOG.beginEntry(TAG)
                    .appendEnum(ErrorCode.ERROR_UNEXPECTED_COMMAND_STATE_UNINITIALIZED)
                    .endLine();
            sdkInterface.setBtDeviceAlert(ErrorCode.ERROR_UNEXPECTED_COMMAND_STATE_UNINITIALIZED.getCode());
            return null;
        }

        if (this.state == ConnectionState.UNCONNECTED || this.state == ConnectionState.FINAL_STATE) {
            SdkLogger.LOG.beginEntry(TAG)
                    .appendEnum(ErrorCode.ERROR_UNEXPECTED_COMMAND_STATE_UNCONNECTED)
                    .endLine();
            sdkInterface.setBtDeviceAlert(ErrorCode.ERROR_UNEXPECTED_COMMAND_STATE_UNCONNECTED.getCode());
            return null;
        }

        if (request == null) {
            SdkLogger.LOG.beginEntry(TAG)
                    .appendEnum(ErrorCode.ERROR_BT_TAKE_FROM_MESSAGE_QUEUE_NULL)
                    .endLine();
            sdkInterface.setBtDeviceAlert(ErrorCode.ERROR_BT_TRANSFER_DATA.getCode());
            return null;
        }

        HidPacketCodec encoder = new HidPacketCodec(this.getDeviceType());
        try {
            // The caller's request is decrypted with the session before framing, and the device's
            // reply is encrypted before it is returned.
            byte[] payload = this.session.decrypt(request);
            encoder.frameMessage(HidMessageType.HID_MESSAGE_TYPE_ASM, payload);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .appendEnum(ErrorCode.ERROR_BT_TAKE_FROM_MESSAGE_QUEUE_NULL)
                    .endLine();
            sdkInterface.setBtDeviceAlert(ErrorCode.ERROR_BT_TRANSFER_DATA.getCode());
            return null;
        }
        try {
            // Held for the send and the whole read so that another exchange, connect or disconnect
            // cannot interleave packages on the transport.
            commLock.lock();
            sendPackages(encoder);
            byte[] response = readResponsePackages();
            return this.session.encrypt(response);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .appendEnum(ErrorCode.ERROR_BT_TAKE_FROM_MESSAGE_QUEUE_NULL)
                    .endLine();
            sdkInterface.setBtDeviceAlert(e.errorCode);
            return null;
        } finally {
            commLock.unlock();
        }
    }

    /**
     * Returns STATUS_OK only after the transport connects and the handshake yields a session; on a
     * SdkException from the handshake or connection the state falls back to UNCONNECTED, then
     * reportFailure sets FINAL_STATE.
     */
    public int connect(String deviceName) {

        SdkLogger.LOG.beginEntry(TAG)
                .append("startConnectHwDevice() with deviceName ").appendString(deviceName)
                .endLine();

        try {
            // Held through initialisation, connection and handshake, so disconnect and transceive
            // wait until this attempt ends.
            commLock.lock();
            if (this.state == ConnectionState.UNINITIALIZED) {
                try {
                    initializeDevice();
                } catch (SdkException e) {
                    SdkLogger.LOG.beginEntry(TAG)
                            .append("error while doInitializeDevice(): ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                            .endLine();
                    sdkInterface.setBtDeviceAlert(e.errorCode);
                    return STATUS_ERROR;
                }
            }

            try {
                adapterHelper.enableBluetoothAdapter2();
            } catch (SdkException e) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("error while enableBluetoothAdapter(): ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                        .endLine();
                sdkInterface.setBtDeviceAlert(e.errorCode);
                return STATUS_ERROR;
            }

            // detectDevices calls scheduleDisable on the same helper; this call cancels that timer
            // before a connection is made.
            adapterHelper.cancelDisableTimer();
            BluetoothDevice device = findBondedDevice(deviceName);
            if (device == null) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("BtDevice error: ").appendEnum(this.getDeviceType()).append("-").appendEnum(ErrorCode.ERROR_BT_CONNECT_TO_SOCKET_FAILED)
                        .endLine();
                sdkInterface.setBtDeviceAlert(ErrorCode.ERROR_BT_CONNECT_TO_SOCKET_FAILED.getCode());
                return STATUS_ERROR;
            }

            // another caller is waiting for the device, give up this connect attempt
            if (commLock.hasQueuedThreads()) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("BtDevice shutdown: ").appendEnum(this.getDeviceType()).append("-").appendEnum(ErrorCode.ERROR_BT_CONNECT_TO_SOCKET_FAILED)
                        .endLine();
                sdkInterface.setBtDeviceAlert(ErrorCode.ERROR_BT_CONNECT_TO_SOCKET_FAILED.getCode());
                return STATUS_ERROR;
            }

            // CONNECTING is set only once a bonded device is found, so earlier failures leave the
            // previous state unchanged.
            setState2(ConnectionState.CONNECTING);
            SdkLogger.LOG.beginEntry(TAG)
                    .append("mIDentity Air found, connect with device ").appendString(device.getName())
                    .endLine();

            // Runs before transport.connect, so a discovery started by detectDevices is stopped
            // first.
            cancelActiveDiscovery();

            boolean connectSuccess = transport.connect(device);
            if (connectSuccess) {
                // The session is stored before the state becomes CONNECTED, so transceive never
                // sees CONNECTED without a session from this connection.
                this.session = performHandshake();
                setState2(ConnectionState.CONNECTED);
                return STATUS_OK;
            } else {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("BtDevice error during connect: ").appendEnum(this.getDeviceType()).append("-").appendEnum(ErrorCode.ERROR_BT_CONNECT_TO_SOCKET_FAILED)
                        .endLine();
                sdkInterface.setBtDeviceAlert(ErrorCode.ERROR_BT_CONNECT_TO_SOCKET_FAILED.getCode());
                return STATUS_ERROR;
            }
        } catch (SdkException e) {
            setState2(ConnectionState.UNCONNECTED);
            SdkLogger.LOG.beginEntry(TAG)
                    .append("BtDevice error during connect: ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                    .endLine();
            reportFailure(e.errorCode);
            return STATUS_ERROR;
        } finally {
            commLock.unlock();
        }
    }

    /**
     * Returns null when the helper reports no enable request or when the vendor request fails; the
     * result passes through DebugUtils.appendNullByte, as for the firmware version and serial
     * number.
     */
    public byte[] getBluetoothVersion() {
        if (!adapterHelper.isEnableRequested())
            return null;

        BtVendorRequests vr = new BtVendorRequests(this.getDeviceType(), this.transport, LONG_TIMEOUT_MS);
        byte[] responseBytes;
        try {
            responseBytes = vr.getProperty(BtVendorRequests.Property2.BluetoothVersion);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .append("doVendorRequestIN: ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                    .endLine();
            sdkInterface.setBtDeviceAlert(e.errorCode);
            return null;
        }

        return DebugUtils.appendNullByte(responseBytes);
    }

    /**
     * Unlike the other property queries, the raw response is returned without going through
     * appendNullByte.
     */
    public byte[] getDeviceName() {
        if (!adapterHelper.isEnableRequested())
            return null;

        BtVendorRequests vr = new BtVendorRequests(this.getDeviceType(), this.transport, LONG_TIMEOUT_MS);
        byte[] responseBytes;
        try {
            responseBytes = vr.getProperty(BtVendorRequests.Property2.DeviceName);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .append("doVendorRequestIN: ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                    .endLine();
            sdkInterface.setBtDeviceAlert(e.errorCode);
            return null;
        }

        SdkLogger.LOG.beginEntry(TAG)
                .append("read Device Name -> ").appendString(DebugUtils.toHex(responseBytes))
                .endLine();

        return responseBytes;
    }

    public byte[] getFirmwareVersion() {
        if (!adapterHelper.isEnableRequested())
            return null;

        BtVendorRequests vr = new BtVendorRequests(getDeviceType(), this.transport, LONG_TIMEOUT_MS);
        byte[] responseBytes;
        try {
            responseBytes = vr.getProperty(BtVendorRequests.Property2.FirmwareVersion);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .append("doVendorRequestIN: ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                    .endLine();
            sdkInterface.setBtDeviceAlert(e.errorCode);
            return null;
        }
        return DebugUtils.appendNullByte(responseBytes);
    }

    /**
     * Component id used when building codecs, vendor requests, exceptions and alerts throughout
     * this class.
     */
    protected Component getDeviceType() {
        return Component.HARDWARE_DEVICE;
    }

    public byte[] getSerialNumber() {
        if (!adapterHelper.isEnableRequested())
            return null;

        BtVendorRequests vr = new BtVendorRequests(this.getDeviceType(), this.transport, LONG_TIMEOUT_MS);
        byte[] responseBytes;
        try {
            responseBytes = vr.getProperty(BtVendorRequests.Property2.SerialNumber);
        } catch (SdkException e) {
            SdkLogger.LOG.beginEntry(TAG)
                    .append("doVendorRequestIN: ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                    .endLine();
            sdkInterface.setBtDeviceAlert(e.errorCode);
            return null;
        }

        SdkLogger.LOG.beginEntry(TAG)
                .append("read serial no. -> ").appendString(DebugUtils.toHex(responseBytes))
                .endLine();

        return DebugUtils.appendNullByte(responseBytes);
    }

    /**
     * Reads the state without synchronisation and is true only in CONNECTED, not while CONNECTING.
     */
    public boolean isConnected() {
        return this.state == ConnectionState.CONNECTED;
    }

    /**
     * Does nothing beyond logging when already UNINITIALIZED; otherwise it leaves the manager
     * ready for a fresh initialisation on the next connect or detectDevices.
     */
    public void disconnect() {
        if (this.state != ConnectionState.UNINITIALIZED) {
            try {
                stateLock.lock();

                stateChanged.signal();

            } finally {
                stateLock.unlock();
            }

            // detectDevices waits on discoveryFinished while holding commLock; signalling first
            // wakes it so the commLock acquisition below does not block for up to 60 s.
            try {
                discoveryLock.lock();

                discoveryFinished.signal();

            } finally {
                discoveryLock.unlock();
            }

            try {
                commLock.lock();

                this.transport.disconnect();
                adapterHelper.disableBluetoothAdapter2();

            } finally {
                commLock.unlock();
            }

            // Set to UNINITIALIZED after the transport is closed, so the next connect or
            // detectDevices rebuilds the transport and registers the receivers again.
            setState2(ConnectionState.UNINITIALIZED);
            unregisterReceivers();
        } else {
            LogHelper.logLine(SdkLogger.LOG, TAG, "BtDevice was already disconnected and shutdown!");
        }
    }

    /**
     * Returns the names collected during the scan, possibly empty, or null if initialisation or
     * enabling the adapter fails.
     */
    public Object[] detectDevices() {

        SdkLogger.LOG.beginEntry(TAG)
                .append("startDetectHwDevices() ->").appendEnum(this.state)
                .endLine();

        try {
            commLock.lock();
            if (this.state == ConnectionState.UNINITIALIZED) {
                try {
                    initializeDevice();
                } catch (SdkException e) {
                    SdkLogger.LOG.beginEntry(TAG)
                            .append("error while doInitializeDevice(): ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                            .endLine();
                    sdkInterface.setBtDeviceAlert(e.errorCode);
                    return null;
                }
            }

            try {
                adapterHelper.enableBluetoothAdapter2();
            } catch (SdkException e) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("error while enableBluetoothAdapter(): ").appendInt(e.componentId).append("-").appendInt(e.errorCode)
                        .endLine();
                sdkInterface.setBtDeviceAlert(e.errorCode);
                return null;
            }

            // The helper's disable is scheduled before the scan; connect cancels it with
            // cancelDisableTimer.
            adapterHelper.scheduleDisable();
            cancelActiveDiscovery();

            // Starting discovery broadcasts DISCOVERY_STARTED, which clears the names set in
            // adapterReceiver before new results arrive.
            bluetoothAdapter.startDiscovery();

            // wait until discovery finishes or all paired devices were found
            try {
                discoveryLock.lock();
                // Ends on DISCOVERY_FINISHED, which follows when deviceReceiver cancels discovery
                // after finding every paired mIDentity device, on a signal from disconnect, or
                // after 60 s.
                discoveryFinished.await(60, TimeUnit.SECONDS);

            } catch (InterruptedException e) {
                SdkLogger.LOG.beginEntry(TAG)
                        .append("mAdapter.startDiscovery() interrupt exception ").appendThrowable(e)
                        .endLine();

            } finally {
                discoveryLock.unlock();
            }

        } finally {
            commLock.unlock();
        }

        SdkLogger.LOG.beginEntry(TAG)
                .append("startDetectHwDevices() finished, mIDentity devices detected: ").appendInt(detectedDeviceNames.size())
                .endLine();

        // Read after commLock is released, so the array is whatever the set holds at this moment.
        return detectedDeviceNames.toArray();
    }

}
