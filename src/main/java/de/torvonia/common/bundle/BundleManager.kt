/*
 * Keeps unpacked data bundles under filesDir/bundles and refreshes them from a BundleRepository.
 * updateBundle drives the flow. It fetches the remote config and stores it in the
 * BundleConfigStore in place of the previous one. It then asks isUpdateNecessary whether the local
 * files must be replaced, and only then deletes the local bundle directory, downloads the archive
 * stream and unpacks it with BundleUnzipper. Each repository call goes through retryOnError, which
 * allows at most one retry. There are two local slots, root and insurance, so a newly selected
 * insurance bundle overwrites the previous one.
 */
package de.torvonia.common.bundle

import android.content.Context
import de.torvonia.common.bundle.download.BundleRepository
import de.torvonia.common.bundle.download.RetrofitBundleRepository
import de.torvonia.common.bundle.persistence.BundleConfigStore
import de.torvonia.common.bundle.persistence.BundleUnzipper
import config.BundleConfigJson
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.InputStream
import java.net.SocketTimeoutException

class BundleManager(
    private val context: Context,
    private val preferencesManager: BundleConfigStore,
    private val bundleRepository: BundleRepository,
    private val ioScheduler: Scheduler = Schedulers.io()
) {
    /**
     * Set to false by retryOnError when the repository reports a NoActiveBundleException.
     */
    private var hasActiveBundle: Boolean = false

    companion object {
        const val BUNDLES_DIR_NAME = "bundles"
        /**
         * Local name of the bundle that is used when no insurance bundle is requested.
         */
        const val ROOT_NAME = "root"
        /**
         * Local name of the bundle of the selected insurance; only one of them is stored at a time.
         */
        const val INSURANCE_NAME = "insurance"
    }

    /**
     * Wipes both the stored configs and every unpacked bundle, so a later updateBundle finds a
     * null previous config and downloads again.
     */
    internal fun clearAllBundles() {
        preferencesManager.clear()
        File(context.filesDir, BUNDLES_DIR_NAME).deleteRecursively()
    }

    /**
     * Runs only when subscribed. The Boolean result of deleteRecursively is ignored, so a partial
     * or missing delete still completes normally.
     */
    fun deleteBundle(bundleName: String): Completable = Completable.fromAction {
        File(context.filesDir, "bundles" + File.separator + bundleName).deleteRecursively()
    }

    /**
     * Creates the directory on demand and throws BundleDirectoryException if it neither exists nor
     * can be made. Callers such as hasBundleFiles and writeBundleFile can therefore throw it too.
     */
    internal fun getBundleDirectory(bundleName: String): File {
        val bundleDirectory: File = File(context.filesDir, "bundles" + File.separator + bundleName)
        if (!bundleDirectory.exists() && !bundleDirectory.mkdirs()) {
            throw BundleDirectoryException("Subdirectory for bundle files could not be created.")
        }
        return bundleDirectory
    }

    /**
     * Creates the directory as a side effect through getBundleDirectory. A null listing counts as
     * having no files.
     */
    internal fun hasBundleFiles(bundleName: String): Boolean = getBundleDirectory(bundleName).listFiles()?.let { it.size != 0 } ?: false

    internal fun <T : BundleConfigJson> getStoredConfig(name: String, configJsonClass: Class<out T>): T? = preferencesManager.loadConfig(name, configJsonClass)

    internal fun completeImmediately(): Completable = Completable.complete()

    /**
     * sharedPrefsName is the local slot name (root or insurance) as passed by updateBundle, not
     * the remote bundle name.
     */
    fun writeBundleFile(sharedPrefsName: String, inputStream: InputStream): Completable = BundleUnzipper.unzip(this.getBundleDirectory(sharedPrefsName), inputStream, true)

    class BundleDirectoryException(message: String) : RuntimeException(message)

    fun isUpdateNecessary(
        newestConfig: BundleConfigJson,
        previousConfig: BundleConfigJson?,
        insurance: Boolean,
        name: String,
        previousInsuranceName: String?
    ): Boolean {
        // True if any of these holds: no config was stored or the remote dataVersion is higher; an
        // insurance bundle is requested for a different company than last time; or the requested
        // slot holds no files. Example: previous dataVersion 5, new 5, same company, files present
        // gives false; a new dataVersion of 6 gives true.
        return isNewer(newestConfig, previousConfig) || (insurance && previousInsuranceName != name) || (!insurance && !hasBundleFiles(BundleManager.ROOT_NAME)) || (insurance && !hasBundleFiles(BundleManager.INSURANCE_NAME))
    }

    private fun isNewer(newestConfig: BundleConfigJson, previousConfig: BundleConfigJson?): Boolean =
        previousConfig == null || previousConfig.dataVersion < newestConfig.dataVersion

    private fun fetchBundleStream(remoteBundleName: String, version: Int): Single<InputStream> =
        bundleRepository.fetchBundleStream(remoteBundleName, version).retryOnError()

    private fun fetchConfig(remoteBundleName: String, version: Int, configJsonClass: Class<out BundleConfigJson>): Single<out BundleConfigJson> =
        bundleRepository.fetchConfig(remoteBundleName, version, configJsonClass).retryOnError()

    /**
     * Allows at most one retry, because attempt counts from 1 and only the first failure may be
     * retried. That retry happens only for NoActiveBundleException or SocketTimeoutException, and
     * every error is logged.
     */
    private fun <T : Any> Single<T>.retryOnError(): Single<T> {
        return retry { attempt, error ->
            Timber.e(error)
            when {
                attempt != 1 -> {
                    false
                }
                error is RetrofitBundleRepository.NoActiveBundleException -> {
                    hasActiveBundle = false
                    true
                }
                error is SocketTimeoutException -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    fun updateBundle(
        remoteBundleName: String,
        version: Int,
        configJsonClass: Class<out BundleConfigJson>,
        insurance: Boolean
    ): Completable {
        // The local slot name differs from the remote name, and all insurances share one slot.
        val bundleName = if (insurance) INSURANCE_NAME else ROOT_NAME

        // Written inside the map lambda, and stays null for root bundles.
        var previousInsuranceName: String? = null
        return fetchConfig(remoteBundleName, version, configJsonClass)
            .map {
                // The previous config must be read before saveConfig overwrites it. The new config
                // is saved before the download. If the download then fails after deleteBundle, the
                // emptied slot makes isUpdateNecessary return true on the next call.
                val previousConfig = preferencesManager.loadConfig(bundleName, configJsonClass)
                preferencesManager.saveConfig(bundleName, it)

                if (insurance) {
                    // The old company name is read before it is replaced, so the comparison uses
                    // the previous selection.
                    previousInsuranceName = preferencesManager.selectedInsuranceCompanyName
                    preferencesManager.selectedInsuranceCompanyName = remoteBundleName
                }

                return@map isUpdateNecessary(it, previousConfig, insurance, remoteBundleName, previousInsuranceName)
            }
            .flatMapCompletable { dataUpdateNecessary ->
                if (dataUpdateNecessary) {
                    // The stream is fetched only after the old directory is deleted, so files from
                    // the previous bundle are not mixed into the new one.
                    deleteBundle(bundleName)
                        .andThen(fetchBundleStream(remoteBundleName, version))
                        .flatMapCompletable { inputStream: InputStream ->
                            writeBundleFile(bundleName, inputStream)
                        }
                } else {
                    Completable.complete()
                }
            }.doOnError {
                Timber.e(it)
            }
            .subscribeOn(ioScheduler)
    }
}
