/*
 * Wraps a primary SharedPreferences with an optional fallback store. Typed getters first move a
 * key that exists only in the fallback into the primary, then read from the primary. setValue and
 * remove write to the primary and then drop the fallback's copy, so a key never stays in both
 * stores after a write. clearAll applies the subclass's logout edits to both stores inside a
 * Completable, which does nothing until it is subscribed.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import de.torvonia.amg.base.core.domain.AppLogger
import io.reactivex.Completable

open class PreferenceStore(sharedPreferences: SharedPreferences,
                           fallbackSharedPreferences: SharedPreferences? = null) {
    private val preferences: SharedPreferences = sharedPreferences
    private val fallbackPreferences: SharedPreferences? = fallbackSharedPreferences

    /** Lets subclasses add edits that are applied on logout; by default none. */
    open fun SharedPreferences.Editor.editForLogout(): SharedPreferences.Editor {
        return this
    }

    fun getPreferences(): SharedPreferences = preferences

    fun remove(key: String) {
        // The primary is edited only when it holds the key, but the fallback is cleared either
        // way.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply()
        }
        removeFromFallback(key)
    }

    fun removeFromFallback(key: String) {
        fallbackPreferences?.let { prefs ->
            if (prefs.contains(key)) {
                prefs.edit().remove(key).apply()
            }
        }
    }

    /**
     * Called by a subclass after it wrote [key] through its own editor. SharedPreferences has
     * told its listeners already; like [setValue], the copy in the fallback store is dropped.
     */
    protected fun notifyChanged(key: String) {
        removeFromFallback(key)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        // Example: the primary lacks "k" and the fallback holds 1.5f; 1.5f is copied into the
        // primary, removed from the fallback, and then returned.
        migrateFromFallbackIfNeeded<Float>(
            key,
            fallbackGetter = { it.getFloat(key, defaultValue) }
        )

        return preferences.getFloat(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        migrateFromFallbackIfNeeded<Int>(
            key,
            fallbackGetter = { it.getInt(key, defaultValue) }
        )
        return preferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        migrateFromFallbackIfNeeded<Long>(
            key,
            fallbackGetter = { it.getLong(key, defaultValue) }
        )

        return preferences.getLong(key, defaultValue)
    }



    fun getBoolean(key: String, defaultValue: Boolean = false) : Boolean {
        migrateFromFallbackIfNeeded<Boolean>(
            key,
            fallbackGetter = { it.getBoolean(key, defaultValue) }
        )

        return preferences.getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        migrateFromFallbackIfNeeded<String>(
            key,
            fallbackGetter = { it.getString(key, defaultValue) }
        )

        return preferences.getString(key, defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    inline fun <reified T : Any> setValue( key: String, value: T?, commitSynchronously: Boolean = false) {
        val edit = getPreferences().edit()
        when (value) {
            is String -> edit.putString(key, value)
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            is Float -> edit.putFloat(key, value)
            is Boolean -> edit.putBoolean(key, value)
            null -> edit.remove(key)
            else -> {
                AppLogger.e("Unhandled type for $key")
                throw UnsupportedOperationException("Unhandled type for $key")
            }
        }

        // commit writes to disk and blocks; apply updates memory at once and writes later.
        if (commitSynchronously) {
            edit.commit()
        } else {
            edit.apply()
        }
        // Without this, storing null would only clear the primary, and the next getter would
        // migrate the stale fallback value back.
        removeFromFallback(key)
    }

    // Moves a value that only exists in the fallback store into the primary store.
    private inline fun <reified T : Any> migrateFromFallbackIfNeeded(
        key: String,
        fallbackGetter: (SharedPreferences) -> T?
    ) {
        val fallback = fallbackPreferences
        // The primary always wins: migration runs only when the primary lacks the key.
        if (!preferences.contains(key) && fallback != null && fallback.contains(key)) {
            // This uses apply, but the primary's in-memory map updates immediately, so the
            // caller's following read sees the migrated value.
            setValue(key, fallbackGetter(fallback))
        }


    }


    fun clearAll(): Completable {
      return Completable.fromRunnable {
          // The default editForLogout adds no edits, so this applies an empty edit unless a
          // subclass overrides it.
          preferences.edit().editForLogout().apply()
          fallbackPreferences?.edit()?.editForLogout()?.apply()
      }

    }
}
