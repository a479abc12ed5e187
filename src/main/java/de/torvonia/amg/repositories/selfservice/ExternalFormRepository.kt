package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.odata.model.ExternalFormEntity
import de.torvonia.amg.odatamodel.model.ExternalForm
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

/**
 * Each lookup filters by the full URL from the email; a URL like a'b yields the filter id eq
 * 'a''b'.
 */
class ExternalFormRepository : BaseRepository<ExternalForm, ExternalFormEntity>(false, false) {
    // region type convertors
    override fun mapResponse(response: ExternalFormEntity): Single<ExternalForm> =
        Single.just(ExternalForm(response.escapedUrl))
    // endregion

    // region public interface
    fun fetchFormFromEmailUrl(formUrlFromEmail: String): Single<ExternalForm> =
        // Single quotes are doubled so the value stays a literal inside the OData filter
        fetchFromSingle(selfServiceApi.get().getExternalForms("id eq '${formUrlFromEmail.replace("'", "''")}'")
            .firstOf()
            )
    // endregion
}
