package de.torvonia.amg.documentscanner.data.di

import de.torvonia.common.network.base.ServiceNameProvider
import org.koin.java.KoinJavaComponent
import app.preferences.AppPreferences

internal object AukgBaseUrlProvider : ServiceNameProvider {

    // Picks the mock service name when the preferences ask for mock insurance data.
    override fun serviceName(): String {
        // The mock flag is read on every call and needs Koin to be started first.
        val preferences: AppPreferences = KoinJavaComponent.getKoin().get()
        return if (preferences.useMockInsurance) {
            "de.torvonia.amg.aukg.mock"
        } else {
            "de.torvonia.amg.aukg"
        }
    }
}
