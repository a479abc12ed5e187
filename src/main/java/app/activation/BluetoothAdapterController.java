/*
 * Keeps one shared controller that switches the default Bluetooth adapter on and off, and
 * remembers whether it was the one that switched it on, so it only turns off what it turned on.
 * obtainDefaultAdapter must set the adapter before enableBluetoothAdapter2 runs. Enable and
 * disable block on BluetoothDeviceManager's enable and disable conditions until the state change
 * is signalled or a wait limit passes. scheduleDisable arms a Timer that later runs the disable
 * path, and enabling cancels any armed timer. stateLock serialises the enable and disable
 * sequences and guards the timer field.
 */
package app.activation;

import android.bluetooth.BluetoothAdapter;

import com.selrira.midapp.ast.sdk.sdkapi.SdkException;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BluetoothAdapterController {
    /**
     * Eager singleton that configure returns, so the adapter, the timer and the flags are shared
     * by every caller in the process.
     */
    private static BluetoothAdapterController instance = new BluetoothAdapterController();
    private BluetoothAdapter adapter;
    private Timer disableTimer;
    /**
     * Static and written by configure; it is reported in each SdkException, and HARDWARE_DEVICE is
     * used until configure replaces it.
     */
    private static Component deviceType = Component.HARDWARE_DEVICE;

    // timeout in seconds
    private static int disableTimeoutSeconds = 30;

    private final String tag = "BtAdapterController";
    /**
     * Monitor for the enable and disable sequences and for timer cancellation. Java monitors are
     * reentrant, so cancelDisableTimer can run while a caller already holds it.
     */
    private final Object stateLock = new Object();
    // true if we have activated bluetooth
    private boolean activatedByUs = false;
    /**
     * Set true at the start of every enable call and false at the start of every disable call,
     * whatever the outcome of either.
     */
    private boolean enableRequested = false;


    // this timespan is waited between two attempts to enable bluetooth
    private int enableRetryDelayMs = 5000;

    // time in seconds to wait for the enable-condition to trigger
    private int enableWaitSeconds = 20;

    // time in seconds to wait for the disable-condition to trigger
    private int disableWaitSeconds = 10;


    private BluetoothAdapterController() {
        // no public constructor allowed
    }

    /**
     * Stores the timeout and device type in static fields and returns the single instance; calling
     * it again overwrites both for all users.
     */
    public static BluetoothAdapterController configure(SdkConfiguration config, Component thisDeviceType) throws SdkException {

        disableTimeoutSeconds = config.getBluetoothDisableTimeout();
        deviceType = thisDeviceType;
        return instance;
    }

    /**
     * Disables the bluetooth adapter and waits for the switched-off event.
     *
     * @return true if the switched-off event arrived or waiting was interrupted
     */
    private boolean disableAdapter() {
        // Returns true after the off event arrives, and also after an interrupted wait, and in
        // both cases cancels any disable timer. Returns false on timeout or when no adapter has
        // been obtained.
        if (adapter != null) {
            adapter.disable();

            try {
                // await requires the caller to hold the lock that owns the condition, so the lock
                // is taken before waiting and released in finally on every path, including the
                // early return.
                BluetoothDeviceManager.disableLock.lock();

                SdkLogger.LOG.beginEntry(tag).append("disableBluetoothAdapterLoop await on switching bluetooth off event for 10 seconds").endLine();
                // Waits at most disableWaitSeconds (10) for another component to signal
                // disableCondition.
                boolean waitSuccess = BluetoothDeviceManager.disableCondition.await(disableWaitSeconds, TimeUnit.SECONDS);

                if (!waitSuccess) {
                    SdkLogger.LOG.beginEntry(tag).append("bluetoothAdapter could not be disabled after waiting 10 seconds").endLine();
                    return false;
                }
            } catch (InterruptedException e) {
                SdkLogger.LOG.beginEntry(tag).append("interrupt exception ").appendThrowable(e).endLine();
            } finally {
                BluetoothDeviceManager.disableLock.unlock();
            }
            cancelDisableTimer();
            return true;
        } else {
            SdkLogger.LOG.append("mAdapter was null").endLine();
        }
        return false;
    }

    private Component getDeviceType() {
        return deviceType;
    }

    /**
     * cancel stops the Timer's thread and its pending task, purge drops cancelled tasks, and
     * nulling the field lets scheduleDisable and the timer task tell whether a timer is still
     * armed.
     */
    protected void cancelDisableTimer() {
        synchronized (stateLock) {
            if (disableTimer != null) {
                SdkLogger.LOG.append("BtDisableTimer cancelled").endLine();
                disableTimer.cancel();
                disableTimer.purge();
                disableTimer = null;
            }
        }
    }

    /**
     * Stores whether "we" have activated BT, so that it is only disabled later on if we switched it on.
     *
     * @param activatedByUs Information, whether "we" have activated BT or not
     */
    public void setActivatedByUs(boolean activatedByUs) {
        SdkLogger.LOG.beginEntry(tag).append("set mWeHaveActivatedBT to " + activatedByUs).endLine();
        this.activatedByUs = activatedByUs;
    }


    /**
     * Disables only when activatedByUs is set. On success the flag is cleared; on failure it stays
     * set, so a later call tries again. Runs under stateLock, so it waits for an enable in
     * progress to finish.
     */
    protected void disableBluetoothAdapter2() {
        synchronized (stateLock) {
            enableRequested = false;
            String logString;

            SdkLogger.LOG.append("-> disableBluetoothAdapter()").endLine();

            if (activatedByUs) {
                SdkLogger.LOG.append("we have activated bluetooth, disable ... ").endLine();
                if (disableAdapter()) {
                    setActivatedByUs(false);
                    logString = "<- disableBluetoothAdapter() successfully disabled bluetooth";
                } else {
                    logString = "<- disableBluetoothAdapter() not successful!";
                }
            } else {
                logString = "<- disableBluetoothAdapter() mAdapter = null or we have not activated BT";
            }

            SdkLogger.LOG.append(logString).endLine();
        }
    }

    /**
     * Precondition: adapter must already be set by obtainDefaultAdapter. Holds stateLock for the
     * whole sequence, which can block for about 25 seconds: a 5000 ms pause before the second
     * enable attempt plus up to 20 seconds waiting for the on event.
     */
    protected void enableBluetoothAdapter2() throws SdkException {
        synchronized (stateLock) {
            enableRequested = true;
            // Cancelled first so that an armed disable timer cannot switch Bluetooth off right
            // after it has been requested on.
            cancelDisableTimer();

            String logString;

            SdkLogger.LOG.beginEntry(tag).append("-> enableBluetoothAdapter()").endLine();


            // Bluetooth is off, enable it.
            if (!adapter.isEnabled()) {
                try {
                    SdkLogger.LOG.beginEntry(tag).append("now enabling bluetooth").endLine();
                    // A false result means the request could not be started; the actual on state
                    // is reported later through enableCondition.
                    boolean enable = adapter.enable();

                    if (!enable) {
                        try {
                            SdkLogger.LOG.beginEntry(tag).append("enable Bluetooth adapter failed, trying again after timeout").endLine();
                            Thread.sleep(enableRetryDelayMs);
                        } catch (InterruptedException e) {
                            // the second attempt follows right away
                        } finally {
                            // Because this is in finally, the second attempt runs whether the
                            // pause ended normally or was interrupted; if it also fails, the call
                            // ends with BT_ENABLE_ADAPTER_FAILED.
                            if (!adapter.enable()) {
                                logString = "<- enableBluetoothAdapter() enable bluetooth failed";
                                SdkLogger.LOG.beginEntry(tag).append(logString).endLine();


                                SdkLogger.LOG.beginEntry(tag).appendString(ErrorCode.BT_ENABLE_ADAPTER_FAILED.toString()).endLine();
                                throw new SdkException(getDeviceType(), ErrorCode.BT_ENABLE_ADAPTER_FAILED.code);
                            }
                        }
                    }

                    try {
                        BluetoothDeviceManager.enableLock.lock();

                        SdkLogger.LOG.beginEntry(tag).append("enableBluetoothAdapter await on bluetooth on event for 10 seconds").endLine();
                        // Waits at most enableWaitSeconds (20). A timeout is only logged, because
                        // the isEnabled check below decides the outcome.
                        boolean waitSuccess = BluetoothDeviceManager.enableCondition.await(enableWaitSeconds, TimeUnit.SECONDS);

                        if (!waitSuccess) {
                            SdkLogger.LOG.beginEntry(tag).append("bluetoothAdapter could not be enabled after waiting 10 seconds").endLine();
                        }
                    } catch (InterruptedException e) {
                        SdkLogger.LOG.beginEntry(tag).append("interrupt exception ").appendThrowable(e).endLine();
                    } finally {
                        BluetoothDeviceManager.enableLock.unlock();
                    }
                } catch (SecurityException e) {
                    // Only a SecurityException from the adapter calls lands here; SdkExceptions
                    // thrown inside the try pass through unchanged.
                    SdkLogger.LOG.beginEntry(tag).appendString(ErrorCode.BT_DEVICE_PERMISSIONS.toString()).appendThrowable(e).endLine();
                    throw new SdkException(getDeviceType(), ErrorCode.BT_DEVICE_PERMISSIONS.code);
                }

                if (!adapter.isEnabled()) {
                    logString = "<- enableBluetoothAdapter() was not successful ... ";
                    SdkLogger.LOG.beginEntry(tag).append(logString).endLine();
                    SdkLogger.LOG.beginEntry(tag).appendString(ErrorCode.BT_ENABLE_ADAPTER_FAILED.toString()).endLine();
                    throw new SdkException(getDeviceType(), ErrorCode.BT_ENABLE_ADAPTER_FAILED.code);
                } else {
                    // Only a switch-on made here sets activatedByUs. If Bluetooth was already on,
                    // the flag is left unchanged, so disable does not switch off an adapter this
                    // path did not turn on.
                    setActivatedByUs(true);
                    logString = "<- enableBluetoothAdapter() was successful ... ";
                    SdkLogger.LOG.beginEntry(tag).append(logString).endLine();
                }
            } else {
                logString = "<- enableBluetoothAdapter() bluetooth is already enabled";
                SdkLogger.LOG.beginEntry(tag).append(logString).endLine();
            }
        }
    }

    BluetoothAdapter obtainDefaultAdapter() throws SdkException {
        // Caches the adapter for the enable and disable paths; null means the device has no
        // Bluetooth and is reported as ERROR_BT_NO_BLUETOOTH_ADAPTER_DETECTED.
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            SdkLogger.LOG.beginEntry(tag).append("ERROR, Could not obtain default-adapter!").endLine();
            throw new SdkException(getDeviceType(), ErrorCode.ERROR_BT_NO_BLUETOOTH_ADAPTER_DETECTED.code);
        }
        return adapter;
    }


    public boolean isEnableRequested() {
        return enableRequested;
    }

    /*
     * Schedules a timer that disables bluetooth after the configured timeout (30 seconds by default).
     * A timer that is already running is cancelled first.
     */
    protected void scheduleDisable() {

        cancelDisableTimer();

        // Each call makes a fresh Timer. The task compares the field with this local reference, so
        // it clears the field only when no newer timer has replaced it.
        final Timer timer = new Timer();
        disableTimer = timer;

        TimerTask disableBluetoothTask = new TimerTask() {
            @Override
            public void run() {
                SdkLogger.LOG.append("BtDisable timeout reached. Disabling bluetooth").endLine();
                disableBluetoothAdapter2();
                // A successful disableAdapter() has already cancelled and cleared the timer from
                // inside this task. The field is cleared here only if it still holds this timer,
                // and this timer is cancelled in either case.
                synchronized (stateLock) {
                    if (disableTimer == timer) {
                        disableTimer = null;
                    }
                }
                timer.cancel();
            }

        };

        SdkLogger.LOG.append("BtDisableTimer startet with ").appendInt(disableTimeoutSeconds).append(" seconds time out").endLine();
        // The delay is in milliseconds: with the default 30 seconds, 30 * 1000 = 30000 ms.
        timer.schedule(disableBluetoothTask, disableTimeoutSeconds * 1000);
    }
}
