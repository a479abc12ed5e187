/*
 * Builds one flat Koin module array by spreading in the module arrays of the main list and both
 * profile settings features.
 */
package app.modules

import de.torvonia.amg.mydata.mainlist.di.mainListModules
import de.torvonia.amg.mydata.profilesettings.di.modules as profileSettingsModules
import de.torvonia.amg.mydata.profilesettingsv27.di.getModules as profileSettingsV27Modules
import org.koin.core.module.Module as KoinModule

fun getModules(): Array<KoinModule> = arrayOf(
    *mainListModules(),
    *profileSettingsModules(),
    *profileSettingsV27Modules(),
)
