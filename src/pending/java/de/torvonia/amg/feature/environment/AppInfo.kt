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
    override val versionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    override val majorVersion: String = versionName.split(".")[0]
    override val minorVersion: String = versionName.split(".")[1]
    override val patchVersion: String = versionName.split(".")[2]
    override val versionSuffix: String = versionName.split("_")[1]
    override val baseVersion: String = versionName.split("_")[0]
    override val buildFlavor: String = buildConstants.buildType

    override val customizingEnvironment: String
        get() = app.resources.getString(
            R.string.environment_customizing,
            environmentEndpointLoader.customizingEndpoint.name,
        )

    override val backendEnvironment: String
        get() = app.resources.getString(
            R.string.environment_ogs,
            environmentEndpointLoader.backendEndpoint.name,
        )
}
