/*
 * Base for SDK fragments that passes cancel and license errors up to the hosting activity and
 * fetches a dependency component from it. Both forwards need the host to implement the matching
 * interface, as BaseActivity and BaseCameraActivity do, or they throw IllegalStateException.
 */
package io.gallero.sdk.ui.view.base

import androidx.fragment.app.Fragment
import javax.inject.Inject
import io.gallero.sdk.ui.camera.CameraUiSettings
import app.annotations2.Provider

abstract class BaseFragment : Fragment(), Cancellable, LicenseErrorListener {

    /**
     * Filled in by the injector; reading it before injection throws.
     */
    @Inject
    lateinit var cameraUiSettings: CameraUiSettings

    override fun cancel() {
        // requireActivity throws if the fragment is detached, so cancel only works while attached.
        val parent = requireActivity()
        if (parent is Cancellable) {
            parent.cancel()
        } else {
            throw IllegalStateException(
                "Activity hosting this fragment does not implement ${Cancellable::class.simpleName}!. " +
                        "Should be ${BaseActivity::class.simpleName} or it's descendant"
            )
        }
    }

    override fun onLicenseError() {
        // Same host rule as cancel: a host without LicenseErrorListener throws.
        val parent = requireActivity()
        if (parent is LicenseErrorListener) {
            parent.onLicenseError()
        } else {
            throw IllegalStateException(
                "Activity hosting this fragment does not implement ${LicenseErrorListener::class.simpleName}!. " +
                        "Should be ${BaseActivity::class.simpleName} or it's descendant"
            )
        }
    }

    protected fun <C> getSDKUIComponent(componentType: Class<C>): C {
        val componentProvider = activity as Provider<C>
        // The cast is unchecked: a host without Provider fails with ClassCastException, and a
        // null provide() fails on !!.
        return componentType.cast(componentProvider.provide())!!
    }
}
