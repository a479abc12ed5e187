/*
 * Fetches the family member records for a user and maps each into a FamilyWelrenia form object.
 * fetchWelrenia logs start and success and routes the response through fetchFromSingle. It then
 * drops the value, so callers get only completion or an error and must read the list through what
 * BaseRepository exposes.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import app.credentials.Username
import de.torvonia.amg.odata.model.mydata.MyDataFamilyWelreniaEntity
import de.torvonia.amg.repositories.BaseRepository
import app.form.FamilyWelrenia
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

@Singleton
class MyDataFamilyWelreniaRepository @Inject constructor() : BaseRepository<List<FamilyWelrenia>, List<MyDataFamilyWelreniaEntity>>(
    cacheValues = true,
    shareParallelRequests = true,
    observeDataChanges = true
) {

    /**
     * userName.asString() is the only request argument. No cache check is made here, so each call
     * goes to the backend.
     */
    fun fetchWelrenia(userName: Username): Completable {
        return selfServiceApi.get()
            .getFamilyWelreniaData(userName.asString())
            .doOnSubscribe {
                Timber.d("Starting to fetch welrenia ...")
            }
            .doOnSuccess { Timber.d("Fetch welrenia complete") }
            .fetchFromSingle()
            .ignoreElement()
    }

    override fun mapResponse(response: List<MyDataFamilyWelreniaEntity>): Single<List<FamilyWelrenia>> {
        return Single.just(
            response.map { familyWelrenia ->
                FamilyWelrenia(
                    birthdate = familyWelrenia.birthday,
                    lastName = familyWelrenia.lastname,
                    firstName = familyWelrenia.firstname,
                    welreniaNumber = familyWelrenia.welreniaNumber,
                    excludedProcesses = null
                )
            }
        )
    }
}
