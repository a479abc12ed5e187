/*
 * The common parcelable parent of the Encryption and Decryption outcome hierarchies.
 */
package de.torvonia.amg.biometric

import android.os.Parcelable

sealed interface BiometricResult : Parcelable
