/*
 * Builds a SelriraService by wiring one SelriraState, a BehaviorSubject of events and a
 * PublishSubject of messages into both an SdkEventListener and the SelriraManager, so SDK
 * callbacks and the manager share the same state and streams. The SDK is created with its listener
 * before the manager, and the open hooks for SDK creation, process lifecycle and the
 * initialization check can be overridden.
 */
package de.torvonia.common.security.selrira.kobilmanager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import astsdk.AstSdk
import app.selrira.error.SelriraService
import app.version.AppVersionCodec
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import sdkhelper.KobilSdkHelper

/**
 * This class is responsible to create a new SELRIRA instance.
 */
open class SelriraManagerFactory {

    companion object {
        fun getInstance() = lazyInstance

        private const val DEFAULT_SDK_CONFIG_PATH = ""

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * factory.
         */
        val lazyInstance by lazy { SelriraManagerFactory() }
    }

    fun createSelriraManager(
            jniLibsProvider: Context,
            flavor: String,
            clientName: String,
            selriraServerUrl: String = DEFAULT_SDK_CONFIG_PATH,
            firebaseTokenProvider: (suspend () -> String)?,
    ): SelriraService {
        val selriraState = SelriraState()
        // A BehaviorSubject replays its latest event to new subscribers, so an awaitEvent started
        // after the matching event still completes if that event was the last one emitted.
        val eventSubject = BehaviorSubject.create<SelriraEvent>()
        val messageSubject = PublishSubject.create<String>()

        val sdk = createSdk(jniLibsProvider, sdkListener = SdkEventListener(
            eventSubject = eventSubject,
            messageSubject = messageSubject,
            sdkConfigPath = selriraServerUrl,
            selriraState = selriraState
        ))

        val lifecycle = getProcessLifecycle()

        // isDeviceSupported is a lambda, so the initialization check runs on each call rather than
        // once here.
        return SelriraManager(
                appVersion = flavor,
                appName = clientName,

                pushTokenProvider = firebaseTokenProvider,
                sdk = sdk,
                lifecycle = lifecycle,

                isDeviceSupported = { isSdkInitialized(jniLibsProvider) },

                eventSubject = eventSubject,
                messageSubject = messageSubject,

                selriraState = selriraState,

                convertToSelriraVersion = AppVersionCodec::encodeVersion
        )
    }

    /**
     * Hands the SDK the application context rather than the given one.
     */
    open fun createSdk(context: Context, sdkListener: SdkEventListener): AstSdk =
            KobilSdkHelper.create(context.applicationContext, sdkListener)

    open fun getProcessLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    open fun isSdkInitialized(context: Context) = KobilSdkHelper.isInitialized(context)
}
