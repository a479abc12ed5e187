/*
 * Abstracts where bundles come from. One call yields the archive as an InputStream, and the other
 * parses the config into the given BundleConfigJson subclass.
 */
package de.torvonia.common.bundle.download

import config.BundleConfigJson
import io.reactivex.Single
import java.io.InputStream

interface BundleRepository {
    fun fetchBundleStream(bundleName: String, version: Int): Single<InputStream>
    fun fetchConfig(bundleName: String, version: Int, configJsonClass: Class<out BundleConfigJson>): Single<out BundleConfigJson>
}
