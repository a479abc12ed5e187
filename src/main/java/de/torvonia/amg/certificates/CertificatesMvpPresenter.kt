/*
 * Base for certificate MVP presenters. Each presenter resolves the navigator, insurance bundle
 * manager and certificate repositories from the global Koin container when it is constructed, so
 * subclasses use them as plain fields. showOverview delegates to the shared navigator.
 */
package de.torvonia.amg.certificates

import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateActiveCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateSearchRepository
import org.koin.java.KoinJavaComponent

abstract class CertificatesMvpPresenter<V : MvpViewContract> : BaseNetworkPresenter<V>() {

    /**
     * These fields are fetched eagerly and are mutable, so they can be replaced after
     * construction; a missing Koin definition makes construction itself throw.
     */
    var navigator: CertificatesNavigator = KoinJavaComponent.getKoin().get()
    var domainService: Navigator = KoinJavaComponent.getKoin().get()
    var bundleCustomizer: InsuranceBundleManager = KoinJavaComponent.getKoin().get()
    var certificateCustomizingRepository: CertificateActiveCustomizingRepository = KoinJavaComponent.getKoin().get()
    var activeFeaturesRepository: ActiveFeaturesRepository = KoinJavaComponent.getKoin().get()
    var certificatesRepository: CertificateSearchRepository = KoinJavaComponent.getKoin().get()

    fun showOverview() {
        navigator.showOverview()
    }
}
