/*
 * Turns the self-service API's message category entities into MessageCategory models, copying each
 * field and renaming email to mail and geschaeftsvorfall to businessCase. fetchMessageCategories
 * always requests the list anew, while getMessageCategoriesOrFetch first checks the inherited
 * cache.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.odata.model.messages.MessageCategoryEntity
import de.torvonia.amg.odatamodel.model.MessageCategory
import de.torvonia.amg.repositories.BaseRepository
import io.reactivex.Single

class MessageCategoryRepository : BaseRepository<List<MessageCategory>, List<MessageCategoryEntity>>(cacheValues = true, shareParallelRequests = true) {

    override fun mapResponse(response: List<MessageCategoryEntity>): Single<List<MessageCategory>>
            = response.map {
        MessageCategory(
            categoryId = it.categoryId,
            owner = it.owner,
            description = it.description,
            mail = it.email,
            businessCase = it.geschaeftsvorfall
        )
    }.let { Single.just(it) }

    fun fetchMessageCategories(): Single<List<MessageCategory>> {
        return selfServiceApi.get().getMessageCategories()
            .fetchFromSingle()
    }

    fun getMessageCategoriesOrFetch(): Single<List<MessageCategory>> {
        // An empty cached list counts as a miss, so if the API once answered with no categories,
        // every call here requests them again.
        return if (!cachedValues.isPresent || cachedValues.get().isEmpty()) fetchMessageCategories()
        else Single.just(cachedValues.get())
    }

}
