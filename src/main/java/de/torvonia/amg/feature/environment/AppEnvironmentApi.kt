/*
 * Extends AppConfig with version, API-level, flavor and platform values, so one object can serve
 * both types.
 */
package de.torvonia.amg.feature.environment

import app.config3.AppConfig

interface AppEnvironmentApi: AppConfig {
    // VERSION
    val versionName: String
    val versionLabel: String
    val isApi26OrHigher: Boolean
    val isApi28OrHigher: Boolean
    val isApi29OrHigher: Boolean
    val clientName: String

    // FLAVOR
    val flavor: String
    val appPackage: String
    val buildVariant: String

    // OS
    val platform: String
}
