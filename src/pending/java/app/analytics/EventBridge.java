package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.annotations.DeferredApi;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contract for logging events, setting and reading user properties, and listening for events. The
 * only length rules stated here come from the Size annotations. getMaxUserProperties needs an
 * origin of at least 1 character. setDefaultEventParameters takes an origin of 1 to 24 characters.
 * The prefix for getConditionalUserProperties may be null, but when given it is 1 to 23
 * characters. registerEventListener may return null, so callers check the Registration before
 * calling resume, setKeys or cancel. EventListener.onEvent receives an int in its origin
 * parameter, not the String origin used by the other methods. ConditionalUserProperty is a mutable
 * holder with public fields and no constructor logic. Its origin and name are marked non-null only
 * by annotation, so whoever fills one in sets both before passing it to
 * setConditionalUserProperty.
 */
public interface EventBridge {

    /**
     * Logs an app event.
     *
     * @param origin Origin of event.
     * @param name   Name of event.
     * @param params Params of event.
     */
    @KeepForSdk
    void logEvent(@NonNull String origin, @NonNull String name,
                  @Nullable Bundle params);

    /**
     * Sets user property.
     *
     * @param origin Origin of property.
     * @param name   Name of property.
     * @param value  Value of property.
     */
    @KeepForSdk
    void setUserProperty(@NonNull String origin, @NonNull String name,
                         @NonNull Object value);

    /**
     * Fetches user properties.
     *
     * @param includeInternalUserProperties Whether or not to include internal properties.
     * @return a map of user attributes, where each key is the attribute name and each value is the
     * value of that attribute.
     */
    @WorkerThread
    @KeepForSdk
    @NonNull
    Map<String, Object> getUserProperties(
            boolean includeInternalUserProperties);

    /**
     * Gets the maximum number of user properties for the given origin.
     *
     * @param origin The package origin of the user property.
     * @return The maximum number of user properties.
     */
    @KeepForSdk
    @WorkerThread
    int getMaxUserProperties(@Size(min = 1) @NonNull String origin);

    /**
     * Passes a name of 1 to 24 characters with an optional event name and params.
     *
     * @param origin The name, 1 to 24 characters long.
     * @param name   Optional event name.
     * @param params Optional event params.
     */
    @KeepForSdk
    void setDefaultEventParameters(@Size(min = 1, max = 24) @NonNull String origin, @Nullable String name,
                                   @Nullable Bundle params);

    /**
     * Fetches the list of conditional user properties.
     *
     * @param origin The package origin of the user property.
     * @param prefix The prefix to query with.
     * @return a {@link List} of {@link ConditionalUserProperty} with names that start with
     * {@code prefix}.
     */
    @KeepForSdk
    @WorkerThread
    @NonNull
    List<ConditionalUserProperty> getConditionalUserProperties(
            @NonNull String origin,
            @Size(min = 1, max = 23) @Nullable String prefix);

    /**
     * Sets the conditional user property.
     *
     * @param conditionalUserProperty The new user property to be added.
     */
    @KeepForSdk
    void setConditionalUserProperty(
            @NonNull ConditionalUserProperty conditionalUserProperty);

    /**
     * Registers an event listener.
     *
     * @param origin   The package origin of the listener.
     * @param listener The {@link EventListener} to be added.
     * @return The {@link Registration} for this {@link EventListener}.
     */
    @KeepForSdk
    @Nullable
    @DeferredApi
    Registration registerEventListener(@NonNull String origin, @NonNull EventListener listener);

    /**
     * Listener for app events.
     */
    @KeepForSdk
    interface EventListener {
        /**
         * Called with an event identifier and optional params.
         *
         * @param origin The event identifier.
         * @param params The event params.
         */
        @KeepForSdk
        void onEvent(int origin, @Nullable Bundle params);
    }

    /**
     * A model class for a conditional user property.
     */
    @KeepForSdk
    public static class ConditionalUserProperty {
        /**
         * The app that created the conditional user property.
         */
        @NonNull
        @KeepForSdk
        public String origin;

        /**
         * The time the conditional user property was created.
         */
        @KeepForSdk
        public long creationTimestamp;

        /**
         * The name of the user property.
         */
        @NonNull
        @KeepForSdk
        public String name;

        /**
         * The value of the user property.
         */
        @Nullable
        @KeepForSdk
        public Object value;

        /**
         * The optional name of the event that will activate the conditional user property.
         */
        @KeepForSdk
        @Nullable
        public String triggerEventName;

        /**
         * The optional timeout of the trigger.
         */
        @KeepForSdk
        public long triggerTimeout;

        /**
         * The name of the event for a timed out conditional user property.
         */
        @Nullable
        @KeepForSdk
        public String timedOutEventName;

        /**
         * The event params logged if this conditional user property times out.
         */
        @Nullable
        @KeepForSdk
        public Bundle timedOutEventParams;

        /**
         * The name of the event for a triggered conditional user property.
         */
        @Nullable
        @KeepForSdk
        public String triggeredEventName;

        /**
         * The event params logged if this conditional user property is triggered.
         */
        @Nullable
        @KeepForSdk
        public Bundle triggeredEventParams;

        /**
         * The timestamp of the last time this conditional user property was triggered.
         */
        @KeepForSdk
        public long triggeredTimestamp;

        /**
         * The time to live of the conditional user property.
         */
        @KeepForSdk
        public long timeToLive;

        /**
         * The name of the event for an expired conditional user property.
         */
        @Nullable
        @KeepForSdk
        public String expiredEventName;

        /**
         * The event params logged if this conditional user property is expired.
         */
        @Nullable
        @KeepForSdk
        public Bundle expiredEventParams;

        /**
         * Whether or not this conditional user property is active.
         */
        @KeepForSdk
        public boolean active;
    }

    /**
     * Handle returned when registering an {@link EventListener}.
     */
    @KeepForSdk
    interface Registration {
        /**
         * Resumes the registered {@link EventListener}.
         */
        @KeepForSdk
        void resume();

        /**
         * Sets the event names for the registered {@link EventListener}.
         */
        @KeepForSdk
        void setKeys(@NonNull Set<String> triggerEventNames);

        /**
         * Cancels a registered {@link EventListener}.
         */
        @KeepForSdk
        void cancel();
    }
}
