/*
 * Builds a delete request for stored scan archive files and maps the service's reply into a
 * DeleteSelbeTro model. deleteScanArchives wraps each id in a file entity flagged true and sends
 * the list through selfServiceApi. mapResponse turns the returned entity and its files into model
 * objects, decoding each file's Base64 content into bytes.
 */
package de.torvonia.amg.repositories.selfservice.selbetro

import android.util.Base64
import de.torvonia.amg.odata.model.selbetro.DeleteSelbeTroEntity
import de.torvonia.amg.odata.model.selbetro.SelbeTroFileEntity
import de.torvonia.amg.repositories.BaseRepository
import app.common.guid.Guid
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single
import app.selbetro.SelbeTroFile
import app.selbetro.DeleteSelbeTro

@Singleton
class DeleteSelbeTroRepository @Inject constructor() :
    BaseRepository<DeleteSelbeTro, DeleteSelbeTroEntity>(
        cacheValues = true,
        shareParallelRequests = true
    ) {

    public override fun mapResponse(response: DeleteSelbeTroEntity): Single<DeleteSelbeTro> {
        return Single.just(
            DeleteSelbeTro(
                response.docId,
                response.context,
                response.creationDate,
                response.list?.map {
                    SelbeTroFile(
                        it.docId,
                        it.content?.let { plainBase64 ->
                            Base64.decode(
                                plainBase64,
                                Base64.DEFAULT
                            )
                        },
                        it.mimeType, it.noDisplay
                    )
                } ?: listOf()
            )
        )
    }

    fun deleteScanArchives(docIdsToRemove: List<Guid>): Single<DeleteSelbeTro> {
        return fetchFromSingle(
            selfServiceApi.get().deleteSelbeTro(
                DeleteSelbeTroEntity(
                    Guid.empty(),
                    null, null,
                    docIdsToRemove.map { SelbeTroFileEntity(it, null, null, true) })
            )
        )
    }
}
