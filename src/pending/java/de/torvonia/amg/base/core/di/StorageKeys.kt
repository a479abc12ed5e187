package de.torvonia.amg.base.core.di

import qualifier.namedQualifier

/**
 * Named qualifiers keep bindings of the same type, such as several preference stores, apart.
 */
val bundleKey = namedQualifier("bundle")
val sharedPreferencesBundleKey = namedQualifier("sharedPreferencesBundle")
val sharedPreferencesAmgKey = namedQualifier("sharedPreferencesAmg")
val sharedPreferencesSecondFactorKey = namedQualifier("sharedPreferencesSecondFactor")
