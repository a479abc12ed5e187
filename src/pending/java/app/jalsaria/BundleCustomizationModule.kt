package app.jalsaria

import aj.f_2
import dagger.hilt.InstallIn
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import org.koin.java.KoinJavaComponent.getKoin
import p6.h_2
import p6.i_2

@InstallIn(b7.a_2::class)
@h_2
class BundleCustomizationModule {

    /**
     * Resolved from Koin, so it must be registered there first.
     */
    @f_2
    @i_2
    fun provideBundleCustomizer(): AppVersionChecker = getKoin().get()

}
