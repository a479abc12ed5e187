package app.csrf

import de.torvonia.common.network.client.metadata.MetadataFetcher
import timber.log.Timber

class CsrfTokenFetcher(
    private val metadataRepository: MetadataFetcher,
) {

    /**
     * We are fetching a metadata resource to receive a CSRF token.
     */
    fun fetchCsrfToken(): Boolean {
        // Any exception from the fetch or from blockingAwait() is logged and turned into false. The
        // response itself is not inspected.
        return runCatching {
            metadataRepository.fetchMetadata().blockingAwait()
        }.onFailure {
            Timber.e(it, "Failed fetching metadata to get CSRF-token.")
        }.isSuccess
    }
}
