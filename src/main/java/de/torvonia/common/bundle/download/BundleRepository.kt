package de.torvonia.common.bundle.download

import config.BundleConfig2
import io.reactivex.Single
import java.io.InputStream

/**
 * Supplies configs and bundle archives. BundleManager adds its own retry.
 */
interface BundleRepository {
    fun fetchBundleStream(bundleName: String, version: Int): Single<InputStream>
    fun fetchConfig(bundleName: String, version: Int, configJsonClass: Class<out BundleConfig2>): Single<out BundleConfig2>
}
