package de.torvonia.amg.base.core.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf

/**
 * Request-Key, der beim Senden eines Fragment-Ergebnisses mit [setFragmentResult] verwendet wird
 */
const val requestKey = "amg-fragment-request-key"

/**
 * Der Schlüssel, der zum Speichern eines neuen Outputwertes verwendet wird
 */
const val outputValueKey = "amg-fragment-output-value-key"

/**
 * Der Schlüssel, der zum Speichern eines neuen Eingabewertes verwendet wird
 */
const val inputValueKey = "amg-fragment-input-value-key"

/**
 * Erweiterungsfunktion zum Abrufen eines [Parcelable] aus den Argumenten eines [Fragment]
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.getInputValue(): T? = arguments?.getParcelable<Parcelable>(inputValueKey) as T?

/**
 * Erweiterungsfunktion zum Senden eines [Parcelable]-Ergebnisausgabewerts ([setFragmentResult])
 * for this [Fragment].
 */
fun <T : Parcelable> Fragment.setOutputValue(result: T?) {
    // All results share requestKey, so a listener registered for that key gets the output of every
    // fragment using this function. The value is stored under outputValueKey.
    setFragmentResult(requestKey, bundleOf(outputValueKey to result))
}
