/*
 * Activates a registered account by sending the activation code and any known user details to the
 * self-service API. The reply's status message is turned into a list of error strings.
 * activateUser hands the API observable to the inherited fetchFromObservable. It then completes
 * when that list is empty and fails with ActivationException otherwise; mapResponse decides which
 * status messages count as errors.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.odata.model.registration.RegistrationActiveUserEntity
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import io.reactivex.Completable
import io.reactivex.Single
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class UserActivationRepository @Inject constructor() :
    BaseRepository<List<String>, RegistrationActiveUserEntity>() {

    /**
     * Call this to activate your account.
     */
    fun activateUser(
        values: AdditionalFields,
        activationCode: String
    ): Completable {
        val birthday = values.birthday
        val email = values.email
        val welreniaNumber = values.welreniaNumber
        val rvNumber = values.rvNumber
        val username = values.userName

        // The entity arguments are positional: activation code, null, email, birthday,
        // welreniaNumber, rvNumber, then username.
        return fetchFromObservable(selfServiceApi.get()
            .activateRegistration(
                RegistrationActiveUserEntity(
                    activationCode,
                    null,
                    email,
                    birthday,
                    welreniaNumber,
                    rvNumber,
                    username
                )
            )
            .doOnError { Timber.e(it, "Error activating User.") }
            .doOnComplete { Timber.w(null as Throwable?, "Successfully activated User.") })
            .flatMapCompletable { errors ->
                if (errors.isEmpty()) {
                    Completable.complete()
                } else {
                    // All messages gathered by mapResponse travel together in one exception.
                    Completable.error(ActivationException(errors))
                }
            }
    }

    override fun mapResponse(response: RegistrationActiveUserEntity): Single<List<String>> {
        val errors = mutableListOf<String>()

        // A status message is an error only when it is present, its id differs from
        // "/GKV/OG25_TAN" and its number differs from "37". So a null status, that id with any
        // number, or number "37" with any id all yield an empty list.
        with(response.statusMessage) {
            // TODO fix magic numbers
            if (this != null &&
                id != "/GKV/OG25_TAN" &&
                number != "37"
            ) {
                errors.add(message)
            }
        }

        return Single.just(errors)
    }

    /**
     * The message is the list formatted by contentToString, for example [first, second].
     */
    class ActivationException(
        val errors: List<String>
    ) : RepositoryException(errors.toTypedArray().contentToString())

    /**
     * Every field defaults to null and is passed to the entity unchanged.
     */
    data class AdditionalFields(
        val birthday: ZonedDateTime? = null,
        val email: String? = null,
        val welreniaNumber: String? = null,
        val rvNumber: String? = null,
        val userName: String? = null
    )
}
