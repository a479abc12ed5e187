/*
 * Base for certificate view models, offering the Koin-provided navigator, bundle manager and
 * repositories as read-only delegates instead of mutable fields.
 */
package de.torvonia.amg.certificates

import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateActiveCustomizingRepository
import org.koin.java.KoinJavaComponent

abstract class CertificatesMvvmViewModel : BaseViewModel() {

    /**
     * inject() resolves on first read, so a missing definition throws only when the property is
     * used, not when the view model is built.
     */
    val navigator: CertificatesNavigator by KoinJavaComponent.getKoin().inject()
    val domainService2: Navigator by KoinJavaComponent.getKoin().inject()
    val bundleCustomizer: InsuranceBundleManager by KoinJavaComponent.getKoin().inject()
    val certificateCustomizingRepository:
        CertificateActiveCustomizingRepository by KoinJavaComponent.getKoin().inject()
    val activeFeaturesRepository:
        ActiveFeaturesRepository by KoinJavaComponent.getKoin().inject()

    fun showOverview() {
        navigator.showOverview()
    }
}
