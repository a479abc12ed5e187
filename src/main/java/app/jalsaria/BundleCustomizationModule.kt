/*
 * Bridges Koin into Hilt: the singleton AppVersionChecker is fetched from the global Koin
 * container, so Koin must be started before Hilt first needs it.
 */
package app.jalsaria

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import javax.inject.Singleton
import org.koin.java.KoinJavaComponent.getKoin

@InstallIn(SingletonComponent::class)
@Module
class BundleCustomizationModule {

    @Singleton
    @Provides
    fun provideBundleCustomizer(): AppVersionChecker = getKoin().get()

}
