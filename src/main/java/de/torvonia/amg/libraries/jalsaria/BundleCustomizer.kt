/*
 * Reads and refreshes two stored config bundles, "root" and "insurance", through a BundleManager.
 * The read methods fetch the stored JSON config and map it, together with that bundle's directory,
 * into a domain config. Any throwable during a read is logged and turned into null, so callers see
 * "no config" and not an error. The update and delete methods return Completables whose errors are
 * replaced with BundleOperationException, so subscribers only have to handle that type.
 */
package de.torvonia.amg.libraries.jalsaria

import de.torvonia.common.bundle.BundleManager
import io.reactivex.Completable
import timber.log.Timber

class BundleCustomizer(private val bundleService: BundleManager) {
    
    companion object {
        const val ROOT_BUNDLE_NAME = "root"
        const val INSURANCE_BUNDLE_NAME = "insurance"

        /**
         * Both update methods pass this same version, so root and insurance bundles share one
         * version number.
         */
        private const val VERSION = 1
    }

    /**
     * Reset bundle service.
     */
    fun reset() {
        bundleService.clearAllBundles()
    }

    fun getInsuranceConfig() : InsuranceConfig? =
        try {
            // A null stored config short-circuits to null without calling the mapper, and
            // exceptions thrown by the mapper are caught below as well.
            bundleService.getStoredConfig(INSURANCE_BUNDLE_NAME, InsuranceConfigJson::class.java)?.let {
                InsuranceConfigMapper.toInsuranceConfig(
                    it,
                    bundleService.getBundleDirectory(INSURANCE_BUNDLE_NAME)
                )
            }
        } catch (e: Throwable){
            Timber.e(e, e.message ?: "")
            null
        }

    fun getRootConfig(): RootConfig? {
        var cfg: RootConfig? = null
        return try {
            bundleService.getStoredConfig(ROOT_BUNDLE_NAME, RootConfigJson::class.java)?.let {
                // The root config is mapped with the root bundle's directory, in the same way as
                // the insurance read above.
                cfg = RootConfigMapper.toRootConfig(
                    it,
                    bundleService.getBundleDirectory(ROOT_BUNDLE_NAME)
                )
                cfg
            } ?: run { -> null }
        } catch (e: Throwable){
            Timber.e(e, e.message ?: "")
            null
        }
    }

    fun logout() : Completable {
        return bundleService.deleteBundle(INSURANCE_BUNDLE_NAME)
            .onErrorResumeNext {
                // The original error is not passed as the cause here, and unlike the update
                // methods this one logs nothing.
                Completable.error(BundleOperationException("Failed logout"))
            }
    }

    /**
     * Updates the bundle with the provided insurance name and logs any error.
     */
    fun updateInsuranceBundle(insuranceName: String) : Completable {
        // The insurance bundle is stored as the insurance; the root bundle as the root.
        return bundleService.updateBundle(
            remoteBundleName = insuranceName,
            version = VERSION,
            configJsonClass = InsuranceConfigJson::class.java,
            insurance = true
        ).onErrorResumeNext {
                // The original failure is kept as the cause, so the log call below records both
                // the wrapped message and the underlying error.
                Completable.error(BundleOperationException("Failed to update $insuranceName bundle.", it))
            }.doOnError {
                Timber.e(it, it.message ?: "")
            }
    }

    fun updateRootBundle(): Completable {
        // The same flow as the insurance update, but with the fixed root name and insurance set to
        // false.
        return bundleService.updateBundle(
            remoteBundleName = ROOT_BUNDLE_NAME,
            version = VERSION,
            configJsonClass = RootConfigJson::class.java,
            insurance = false
        ).onErrorResumeNext {
                Completable.error(BundleOperationException("Failed to update root bundle.", it))
            }.doOnError {
                Timber.e(it, it.message ?: "")
            }
    }

    /**
     * This exception is thrown if some error occurs related to the BundleManager library.
     */
    class BundleOperationException(override val message: String, override val cause: Throwable? = null) : RuntimeException(message, cause)
}
