package de.torvonia.common.security.selrira.kobilmanager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.selrira.error.SelriraService
import app.version.AppVersionCodec
import io.reactivex.subjects.PublishSubject
import sdk.KobilSdk
import sdkhelper.KobilSdkHelper

/**
 * This class is responsible to create a new SELRIRA instance.
 */
open class SelriraManagerFactory {

    companion object {
        fun getInstance() = lazyInstance.value

        private const val DEFAULT_SDK_CONFIG_PATH = ""

        /**
         * Kotlin's default lazy is synchronized, so concurrent getInstance calls share one
         * factory.
         */
        private val lazyInstance = lazy { SelriraManagerFactory() }
    }

    fun createSelriraManager(
            context: Context,
            appVersion: String,
            appName: String,
            sdkConfigPath: String = DEFAULT_SDK_CONFIG_PATH,
            pushTokenProvider: (suspend () -> String)?,
    ): SelriraService {
        // Each manager gets its own state and subjects, shared with its listener, so SDK callbacks
        // reach only that manager's subscribers.
        val selriraState = SelriraState()
        val eventSubject = PublishSubject.create<SelriraEvent>()
        val messageSubject = PublishSubject.create<String>()

        val sdk = createSdk(context, sdkListener = SdkEventListener(
            eventSubject = eventSubject,
            messageSubject = messageSubject,
            sdkConfigPath = sdkConfigPath,
            selriraState = selriraState
        ))

        val lifecycle = getProcessLifecycle()

        return SelriraManager(
                appVersion = appVersion,
                appName = appName,

                pushTokenProvider = pushTokenProvider,
                sdk = sdk,
                lifecycle = lifecycle,

                isSdkInitialized = { isSdkInitialized(context) },

                eventSubject = eventSubject,
                messageSubject = messageSubject,

                selriraState = selriraState,

                encodeVersion = AppVersionCodec::invoke
        )
    }

    /**
     * The application context is passed instead of the given one, so a short-lived context such as
     * an Activity is not handed to the SDK.
     */
    open fun createSdk(context: Context, sdkListener: SdkEventListener): KobilSdk =
            KobilSdkHelper.create(context.applicationContext, sdkListener)

    open fun getProcessLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    open fun isSdkInitialized(context: Context) = KobilSdkHelper.isInitialized(context)
}
