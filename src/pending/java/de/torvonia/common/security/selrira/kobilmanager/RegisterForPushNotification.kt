package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.s_2
import com.selrira.midapp.ast.api.enums.u_2
import com.selrira.midapp.ast.api.enums.v_2
import de.torvonia.common.security.selrira.kobilmanager.SelriraEvent.EventType
import io.reactivex.Completable
import io.reactivex.subjects.b_2
import sdk.SecuritySdk
import timber.log.Timber

/**
 * Register for SSMS push-notifications using a provided token.
 * */
internal class RegisterForPushNotification(
    private val sdk: SecuritySdk,
    private val selriraState: SelriraState,
    private val eventSubject: b_2<SelriraEvent>,
    private val pushTokenProvider: (suspend () -> String)?
) {

    companion object {
        const val PUSH_TOKEN_KEY = "KS.pushNotificationToken"
        const val DATA_SLOT = 10
    }

    /**
     * Set while register() builds the chain, before any subscription, whatever the outcome.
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
            ?.also { lastPushToken = it }
            ?.let { pushToken ->
                Completable.S { sdk.startPropertySet(selriraState.deviceType()) }
                    .m(
                        awaitEvent(
                            eventSubject,
                            EventType.PROPERTY_SET_START
                        )
                    )
                    .r0()
                    .i(
                        Completable.Y {
                            sdk.setProperty(
                                selriraState.deviceType(),
                                PUSH_TOKEN_KEY,
                                pushToken,
                                u_2.UTF8STRING,
                                s_2.OWNER_DEVICE,
                                DATA_SLOT,
                                0
                            )
                        }
                    )
                    .m(
                        awaitEvent(
                            eventSubject,
                            EventType.PROPERTY_SET_END
                        )
                    )
                    .m(PropertySetState::class.java)
                    .d0 { (_, _, status) ->
                        when (status) {
                            // The third component is the status. Any value but OK becomes a
                            // SelriraPushException.
                            v_2.OK -> Completable.complete()
                            else ->
                                Completable.error(SelriraPushException("Failed to send push-token to SSMS."))
                        }
                    }
                    .L {
                        Timber.C(it, "Error setting up for push notifications.")
                    }
            }
            ?: Completable.complete()
    }
}
