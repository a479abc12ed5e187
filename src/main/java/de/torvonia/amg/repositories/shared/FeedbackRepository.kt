package de.torvonia.amg.repositories.shared

import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.odata.model.FeedbackEntity
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.toStatusMessage
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.R
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.common.core.android.ResourceProvider
import io.reactivex.Single
import timber.log.Timber

class FeedbackRepository(
    private val welreniaRepository: WelreniaRepository,
    private val environment: AppEnvironmentApi,
    private val resourceProvider: ResourceProvider,
    private val appInfo: WelreniaData
) : BaseRepository<StatusMessage, FeedbackEntity>() {

    fun sendFeedback(
        feedback: String,
        mailAddress: String? = null,
        regionId: String? = null,
        category: String? = null
    ): Single<StatusMessage> {
        // A cached welrenia counts as logged in. This decides which fields are filled and which
        // endpoint is used.
        val isLoggedIn = welreniaRepository.cachedValues.isPresent

        // Anonymous feedback carries only the region. Logged-in feedback carries the welrenia
        // number, version and platform instead. A blank mail address is sent as null. A platform X
        // with build variant Y is sent as "X: Y".
        val feedbackEntity = @Suppress("DuplicatedCode") FeedbackEntity(
            regionId = if (!isLoggedIn) regionId else null,
            welreniaId = if (isLoggedIn) welreniaRepository.cachedValues.get().username else null,
            feedbackText = feedback,
            mailAddress = mailAddress.takeIf { it.isNotNullOrBlank() },
            appName = resourceProvider.getString(R.string.app_name),
            deviceModel = if (isLoggedIn) environment.versionLabel else null,
            operatingSystem = if (isLoggedIn) "${environment.platform}: ${environment.buildVariant}" else null,
            appVersion = if (!environment.isProduction) appInfo.code else appInfo.source,
            category = category
        )
        // Logged-in feedback goes through the self-service API, anonymous feedback through
        // managementServiceApi.
        val apiStream = if (isLoggedIn) {
            selfServiceApi.get().submitFeedback(feedbackEntity)
        } else {
            managementServiceApi.submitFeedback(feedbackEntity)
        }
        // Both callbacks only log. The error still reaches the subscriber.
        return fetchFromSingle(apiStream).doOnSuccess {
            Timber.d("Sending feedback was successful")
        }.doOnError { e ->
            Timber.e(e, "Couldn't send Feedback")
        }
    }

    /**
     * A response without status becomes a RepositoryException, so a successful result always
     * carries a status.
     */
    override fun mapResponse(response: FeedbackEntity): Single<StatusMessage> {
        return if (response.status != null) {
            Single.just(response.status.toStatusMessage())
        } else {
            Single.error(RepositoryException("Feedback could not be send!"))
        }
    }

    fun sendUserDeletionFeedback(feedbackText: String, mailAddress: String): Single<StatusMessage> {
        // No region is passed, so anonymous deletion feedback is sent without one.
        return sendFeedback(feedbackText, mailAddress, null, "UserLoeschung")
    }
}
