/*
 * Base presenter for the my-data screens. It supplies the navigator, the Welrenia repository and
 * the active-features repository, and each one is fetched from Koin only on its first access. It
 * also offers a feature check built on the active features.
 */
package de.torvonia.amg.mydata

import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import org.koin.java.KoinJavaComponent

abstract class MyDataBasePresenter<V : MvpViewContract>() : BaseNetworkPresenter<V>() {
    /**
     * Koin is not asked until the property is first read, so constructing a subclass never
     * triggers a lookup.
     */
    private val navigatorLazy = lazy { KoinJavaComponent.getKoin().get<MyDataNavigator>() }
    private val welreniaRepositoryLazy = lazy { KoinJavaComponent.getKoin().get<WelreniaRepository>() }
    private val activeFeaturesLazy = lazy { KoinJavaComponent.getKoin().get<ActiveFeaturesRepository>() }

    val navigator by navigatorLazy

    val welreniaRepository by welreniaRepositoryLazy

    val activeFeatures by activeFeaturesLazy

    protected fun isFeatureEnabled(): Boolean {
        // Returns true only when hasCrNumber accepts the fixed code "15501".
        return activeFeatures.hasCrNumber("15501")
    }
}
