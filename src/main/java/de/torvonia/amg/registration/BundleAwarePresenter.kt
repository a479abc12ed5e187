/*
 * Gives subclass presenters a field-injected InsuranceBundleManager and a shortcut to the document
 * scanner through the inherited errorNavigator.
 */
package de.torvonia.amg.registration

import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import javax.inject.Inject

/**
 * Base presenter for screens that need access to the [InsuranceBundleManager].
 */
abstract class BundleAwarePresenter<V : MvpViewContract> : BaseNetworkPresenter<V>() {

    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bundleManager: InsuranceBundleManager

    fun openDocumentScanner() {
        errorNavigator.navigateToDocumentScanner()
    }
}
