/*
 * Loads one scanned file by its Guid and exposes it as a SelbeTroFile with decoded bytes. getFile
 * checks cachedValues before calling fetchFile, which requests the file by the Guid's string form.
 * mapResponse copies the id, MIME type and noDisplay flag and decodes the Base64 content.
 */
package de.torvonia.amg.repositories.selfservice.selbetro

import android.util.Base64
import de.torvonia.amg.odata.model.selbetro.SelbeTroFileEntity
import de.torvonia.amg.repositories.BaseRepository
import app.common.guid.Guid
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single
import app.selbetro.SelbeTroFile

@Singleton
class SelbeTroFileRepository @Inject constructor() :
    BaseRepository<SelbeTroFile, SelbeTroFileEntity>(
        cacheValues = true,
        shareParallelRequests = true
    ) {

    private fun fetchFile(guid: Guid) =
        fetchFromSingle(selfServiceApi.get().getScanFile(guid.toString()))

    override fun mapResponse(response: SelbeTroFileEntity): Single<SelbeTroFile> {
        return Single.just(
            SelbeTroFile(
                response.docId,
                response.content?.let { base64V -> Base64.decode(base64V, Base64.DEFAULT) },
                response.mimeType, response.noDisplay
            )
        )
    }

    fun getFile(guid: Guid): Single<SelbeTroFile> {
        // The cache holds a single file, so it is only used when it matches the requested id
        return if (cachedValues.isPresent && cachedValues.get().docId == guid) Single.just(cachedValues.get())
        else fetchFile(guid)
    }
}
