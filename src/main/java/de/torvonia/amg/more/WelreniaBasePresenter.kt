/*
 * Base for the network presenters of the more section. When a presenter is constructed, it takes
 * an InsuranceBundleManager and a WelreniaRepository from the global Koin container; both are vars
 * and can be reassigned afterwards.
 */
package de.torvonia.amg.more

import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import org.koin.java.KoinJavaComponent

abstract class WelreniaBasePresenter<V : MvpViewContract> : BaseNetworkPresenter<V>() {
  var bundleCustomizer: InsuranceBundleManager = KoinJavaComponent.getKoin().get()
  var welreniaRepository: WelreniaRepository = KoinJavaComponent.getKoin().get()
}
