/*
 * Top-level constants and values shared by the environment package. AppEnvironment reads
 * appPackage, and osVersionRange describes API level O_MR1 with its deprecated and minimum
 * supported version labels.
 */
package de.torvonia.amg.feature.environment

import android.os.Build
import app.credentials.Username
import de.torvonia.amg.base.core.domain.StringCipher
import de.torvonia.common.core.android.model.Password
import app.ui.model.DeprecatedAndroidVersion

// Base
const val appPackage = "com.example.app"
const val appId = "exampleapp"
val logger = Username("BundleLoader", false)
val defaultPassword = Password.fromString(StringCipher.decode(""))

// OS
val osVersionRange = DeprecatedAndroidVersion(
    sdkLevel = Build.VERSION_CODES.O_MR1,
    deprecatedVersion = "8",
    minSupportedVersion = "9"
)
