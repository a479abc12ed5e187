/*
 * Reads the user's postbox summary, the unread counts for archive and inbox plus storeDays, from
 * the self-service API. The API returns a list, but only its first element is used, and an empty
 * list fails with a RepositoryException. getPostboxOrFetch prefers the inherited cache, and
 * observePostbox exposes the inherited data-change stream, which is switched on by
 * observeDataChanges.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.odata.model.postbox.PostboxEntity
import de.torvonia.amg.odatamodel.model.PostBox
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional

class PostboxRepository :
    BaseRepository<PostBox, List<PostboxEntity>>(cacheValues = true, shareParallelRequests = true, observeDataChanges = true) {

    override fun mapResponse(response: List<PostboxEntity>): Single<PostBox>
            = if (response.isNotEmpty()) Single.just(response.first().toPostBox())
    else Single.error(RepositoryException("Expected at least one Element in Postbox set"))

    private fun PostboxEntity.toPostBox(): PostBox
            = PostBox(countUnreadArchiv, countUnreadInbox, storeDays)

    fun fetchPostbox(): Single<PostBox>
            = selfServiceApi.get().getPostboxes().fetchFromSingle()

    fun getPostboxOrFetch(): Single<PostBox>
            = if(cachedValues.isPresent) Single.just(cachedValues.get()) else fetchPostbox()

    fun observePostbox(): Observable<Optional<PostBox>> = observeData()

}
