/*
 * Tracks the broadcast receivers registered through it on the context held by ContextHolder, so
 * they can be unregistered one by one or all at once. All public methods synchronize on the single
 * enum instance, and a receiver is tracked only after registerReceiver succeeds.
 */
package app.activation;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.selrira.midapp.ast.sdk.sdkapi.ContextHolder;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Broadcast Receiver Registry.
 * Simple class hold broadcast receivers and can unregister all receivers with one call.
 */
public enum ReceiverRegistry {
    INSTANCE;

    private final String tag = SdkLogger.getSimpleClassName(ReceiverRegistry.class);
    /**
     * Membership follows the receivers' equals and hashCode; the set is guarded by the enum
     * instance's monitor.
     */
    private Set<BroadcastReceiver> registeredReceivers = new HashSet<>();

    private synchronized boolean isRegistered(BroadcastReceiver receiver) {
        boolean result = registeredReceivers.contains(receiver);
        SdkLogger.LOG.beginEntry(tag)
                .append("isReceiverRegistered() is ").appendBoolean(result)
                .endLine();
        return result;
    }

    /**
     * Unregister all receivers.
     */
    public synchronized void unregisterAll() {
        // An empty set returns before any context is fetched.
        if (registeredReceivers.size() == 0) return;
        try {
            // The first failing unregister ends the loop. The finally block still clears the whole
            // set, so the remaining receivers are no longer tracked.
            for (BroadcastReceiver receiver : registeredReceivers) {
                ContextHolder.INSTANCE.getContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            SdkLogger.LOG.beginEntry(tag)
                    .append("unregisterAllReceivers() failed - ").appendString(e.getMessage())
                    .endLine();
        } finally {
            registeredReceivers.clear();
        }
    }

    /**
     * Unregister one receiver.
     * @param receiver receiver to unregister
     */
    public synchronized void unregister(BroadcastReceiver receiver) {
        // Untracked receivers are ignored; a tracked one is removed from the set even if the
        // context call fails.
        if (isRegistered(receiver)) {
            try {
                ContextHolder.INSTANCE.getContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                SdkLogger.LOG.beginEntry(tag)
                        .append("unregisterReceiver() failed - ").appendString(e.getMessage())
                        .endLine();
            } finally {
                registeredReceivers.remove(receiver);
            }
        }
    }

    /**
     * Register receiver.
     * @param receiver receiver to register
     * @param intentFilter intent filter of the receiver
     */
    public synchronized void register(BroadcastReceiver receiver, IntentFilter intentFilter) {
        // A receiver that is already tracked is not registered a second time. On failure it stays
        // untracked, so a later register call retries.
        if (!isRegistered(receiver)) {
            try {
                ContextHolder.INSTANCE.getContext().registerReceiver(receiver, intentFilter);
            } catch (Exception e) {
                SdkLogger.LOG.beginEntry(tag)
                        .append(String.format("registeredReceiver() failed (%s)", e.getMessage()))
                        .endLine();
                return;
            }
            registeredReceivers.add(receiver);
        }
    }

}
