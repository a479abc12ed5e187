package app.modules

import de.torvonia.amg.mydata.mainlist.di.mainListModules
import de.torvonia.amg.mydata.profilesettings.di.profileSettingsModules
import de.torvonia.amg.mydata.profilesettingsv27.di.profileSettingsV27Modules
import app.scanner.text.KoinModule

fun getModules(): Array<KoinModule> = arrayOf(
    *mainListModules(),
    *profileSettingsModules(),
    *profileSettingsV27Modules(),
)
