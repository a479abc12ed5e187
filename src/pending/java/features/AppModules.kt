package features

import de.torvonia.amg.mydata.mainlist.di.mainListModules
import de.torvonia.amg.mydata.profilesettings.di.profileSettingsModules
import de.torvonia.amg.mydata.profilesettingsv27.di.profileSettingsV27Modules
import org.koin.core.module.Module as KoinModule

fun featureModules(): Array<KoinModule> = arrayOf(
    *mainListModules(),
    *profileSettingsModules(),
    *profileSettingsV27Modules(),
)
