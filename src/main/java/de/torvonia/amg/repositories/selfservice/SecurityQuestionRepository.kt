/*
 * Sends and reads a user's security question through the self-service API, keyed by the username
 * of the welrenia cached in WelreniaRepository. Each API Single passes through the inherited
 * fetchFromSingle. The mapResponse override turns the returned SecurityQuestionEntity into a
 * SecurityQuestion or an error, depending on its status type. getSecurityQuestion answers from
 * this repository's own cachedValues when they are present, and otherwise calls
 * fetchSecurityQuestion.
 */
package de.torvonia.amg.repositories.selfservice

import de.torvonia.amg.odata.model.SecurityQuestionEntity
import de.torvonia.amg.odatamodel.model.SecurityQuestion
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.common.network.odata.model.StatusEntity
import io.reactivex.Single
import timber.log.Timber

class SecurityQuestionRepository(
    private val welreniaRepository: WelreniaRepository
): BaseRepository<SecurityQuestion, SecurityQuestionEntity>(true) {

    /**
     * When no welrenia is cached, the request is still sent, with a null welreniaId.
     */
    fun updateSecurityQuestion(
        securityQuestion: String,
        securityQuestionAnswer: String
    ): Single<SecurityQuestion> =
        selfServiceApi.get().submitSecurityQuestion(
            SecurityQuestionEntity(
                welreniaId = if (welreniaRepository.cachedValues.isPresent) welreniaRepository.cachedValues.get().username else null,
                question = securityQuestion,
                answer = securityQuestionAnswer,
                status = null
            )
        )
            .doOnError { Timber.e(it, "Error updating security question.") }
            .doOnSuccess { Timber.w(null as Throwable?, "Successfully updated security question.") }
            .fetchFromSingle()

    /**
     * A missing status, SUCCESS and INFORMATION all count as success. ERROR becomes a failed
     * Single carrying the status message, or an empty message when that message is null. Any other
     * type throws directly from mapResponse instead of returning a failed Single.
     */
    override fun mapResponse(response: SecurityQuestionEntity): Single<SecurityQuestion> =
        when (response.status?.type) {
            // This null branch covers both a null status and a status whose type is null, because
            // the safe call yields null in either case.
            null,
            StatusEntity.StatusType.SUCCESS,
            StatusEntity.StatusType.INFORMATION -> Single.just(
                SecurityQuestion(
                    welreniaId = response.welreniaId,
                    question = response.question,
                    answer = response.answer,
                    status = response.status.toStatusMessage()
                )
            )
            StatusEntity.StatusType.ERROR -> Single.error(
                SecurityQuestionException(
                    response.status?.message ?: ""
                )
            )
            else -> throw IllegalStateException(
                "Unhandled StatusEntity ${response.status?.type}."
            )
        }

    /**
     * Reads the cached welrenia username on subscribe; without a cached welrenia the Single fails
     * with NoSuchElementException and no request is sent, unlike updateSecurityQuestion.
     */
    fun fetchSecurityQuestion(): Single<SecurityQuestion> =
        Single.defer { selfServiceApi.get().getSecurityQuestionFor(welreniaRepository.cachedValues.get().username) }
            .doOnError { Timber.e(it, "Error fetching security question.") }
            .doOnSuccess { Timber.w(null as Throwable?, "Successfully fetched security question.") }
            .fetchFromSingle()

    /**
     * A cached value is returned without a network call, so only fetchSecurityQuestion reaches the
     * API once a value is cached.
     */
    fun getSecurityQuestion(): Single<SecurityQuestion> =
        if (cachedValues.isPresent) Single.just(cachedValues.get()) else fetchSecurityQuestion()

    /**
     * Raised by mapResponse for an ERROR status; its message is the status text.
     */
    class SecurityQuestionException(override val message: String): RepositoryException(message)
}
