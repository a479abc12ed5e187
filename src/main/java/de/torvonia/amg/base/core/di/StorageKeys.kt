/*
 * Groups the Koin named qualifiers, so bindings and lookups for the bundle and shared-preferences
 * storages use the same names.
 */
package de.torvonia.amg.base.core.di

import org.koin.core.qualifier.named as namedQualifier

object StorageKeys {
    val bundleKey = namedQualifier("bundle")
    val sharedPreferencesBundleKey = namedQualifier("sharedPreferencesBundle")
    val sharedPreferencesAmgKey = namedQualifier("sharedPreferencesAmg")
    val sharedPreferencesSecondFactorKey = namedQualifier("sharedPreferencesSecondFactor")
}
