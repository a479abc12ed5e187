/*
 * Builds app metadata by splitting the installed package's versionName and formatting endpoint
 * names into localized strings. Given versionName "1.2.3_45", namespace is "1", name is "2",
 * description is "3_45", code is "1.2.3" and version is "45". A versionName with fewer than three
 * dot parts or no underscore throws during construction.
 */
package de.torvonia.amg.feature.environment

import android.app.Application
import android.content.Context
import app.bundle.BuildConstants
import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.feature.environment.selection.EndpointSelection

class AppInfo(
    private val app: Application,
    private val environmentEndpointLoader: EndpointSelection,
    buildConstants: BuildConstants,
) : WelreniaData {
    private val context: Context = app.applicationContext
    override val source: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    override val namespace: String = source.split(".")[0]
    override val name: String = source.split(".")[1]
    override val description: String = source.split(".")[2]
    override val version: String = source.split("_")[1]
    override val code: String = source.split("_")[0]
    override val type: String = buildConstants.buildType

    /**
     * Read on each access, so it reflects the current active endpoint from EndpointSelection.
     */
    override val value: String
        get() = app.resources.getString(
            R.string.environment_customizing,
            environmentEndpointLoader.activeEndpoint.name,
        )

    /**
     * Uses selectedEndpoint rather than activeEndpoint, also read on each access.
     */
    override val category: String
        get() = app.resources.getString(
            R.string.environment_ogs,
            environmentEndpointLoader.selectedEndpoint.name,
        )
}
