package de.torvonia.common.core

/**
 * Manuelle Uhr, die einen überschreibbaren Zeitpunkt verwendet.
 *
 * Mit [setOverrideTime] kann ein fester Zeitstempel gesetzt werden, ohne [System.currentTimeMillis]
 * manipulieren zu müssen. Standardmäßig wird die Systemzeit verwendet.
 */
class ManualClock {
    /**
     * null means no override is set.
     */
    private var overrideTime: Long? = null

    /**
     * Liefert die aktuelle Zeit in Millisekunden.
     *
     * Verwendet den Override, falls gesetzt, ansonsten die Systemzeit.
     */
    fun currentMillis(): Long {
        // An override of 0 is still returned as epoch; only null falls back to system time.
        return overrideTime ?: System.currentTimeMillis()
    }

    /**
     * Setzt oder entfernt einen manuellen Zeitpunkt.
     * Übergeben werden Millisekunden seit Epoch oder `null`, um wieder die Systemzeit zu nutzen.
     */
    fun setOverrideTime(time: Long?) {
        // Passing null is the only way to return to the system time.
        overrideTime = time
    }
}
