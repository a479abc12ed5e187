package de.torvonia.common.security.selrira.kobilmanager

import astsdk.AstSdk
import com.selrira.midapp.ast.api.enums.Asn1Type
import com.selrira.midapp.ast.api.enums.AstStatus
import com.selrira.midapp.ast.api.enums.Owner
import de.torvonia.common.security.selrira.kobilmanager.SelriraEvent.EventType
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Register for SSMS push-notifications using a provided token.
 * */
internal class RegisterForPushNotification(
    private val sdk: AstSdk,
    private val selriraState: SelriraState,
    private val eventSubject: BehaviorSubject<SelriraEvent>,
    private val pushTokenProvider: (suspend () -> String)?
) {

    companion object {
        const val PUSH_TOKEN_KEY = "KS.pushNotificationToken"
        const val DATA_SLOT = 10
    }

    /**
     * Set when the chain built by register() completes with the token accepted by SSMS.
     */
    private var lastPushToken: ByteArray? = null

    /**
     * Returns null only when no provider is set. A provider that throws makes this throw
     * SelriraPushException. A token "abc" is sent as the bytes of "GCM:abc".
     */
    private suspend fun getPushToken(): ByteArray? {
        return pushTokenProvider?.let {
            runCatching { it.invoke() }
                .getOrNull()
                ?.let { "GCM:$it".toByteArray() }
                ?: throw SelriraPushException("PushTokenProvider didn't provide any token to register on SSMS.")
        }
    }

    /**
     * Completes without SDK calls when there is no provider or the token matches lastPushToken. A
     * failing provider throws here instead of returning an error Completable.
     */
    suspend fun register(): Completable {
        return getPushToken()
            // a token equal to the last registered one is not sent again
            ?.takeUnless { it.contentEquals(lastPushToken) }
            ?.let { pushToken ->
                Completable.fromAction { sdk.doSetPropertyRequest(selriraState.lastDeviceType) }
                    .andThen(
                        eventSubject.awaitEvent(
                            EventType.PROPERTY_SET_START
                        )
                    )
                    .ignoreElement()
                    .andThen(
                        Completable.fromAction {
                            sdk.doSetProperty(
                                selriraState.lastDeviceType,
                                PUSH_TOKEN_KEY,
                                pushToken,
                                Asn1Type.UTF8STRING,
                                Owner.OWNER_DEVICE,
                                DATA_SLOT,
                                0
                            )
                        }
                    )
                    .andThen(
                        eventSubject.awaitEvent(
                            EventType.PROPERTY_SET_END
                        )
                    )
                    .cast(PropertySetState::class.java)
                    .flatMapCompletable { (_, _, status) ->
                        when (status) {
                            // The third component is the status. Any value but OK becomes a
                            // SelriraPushException.
                            AstStatus.OK -> Completable.complete()
                            else ->
                                Completable.error(SelriraPushException("Failed to send push-token to SSMS."))
                        }
                    }
                    .doOnError {
                        Timber.e(it, "Error setting up for push notifications.")
                    }
                    .doOnComplete { lastPushToken = pushToken }
            }
            ?: Completable.complete()
    }
}
