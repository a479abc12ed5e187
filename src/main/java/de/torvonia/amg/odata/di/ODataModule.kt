/*
 * Declares Koin singletons for the network layer, each built lazily on first lookup and then
 * reused. Several of them pull inputs from other Koin definitions (EndpointSelection, ServerClock,
 * AppEnvironmentApi), which must be registered wherever this module is loaded or resolution fails
 * at first use.
 */
package de.torvonia.amg.odata.di

import auth.OnlineStrategy
import csrf.token.CsrfTokenStoreFactory
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.common.core.StringCallback
import de.torvonia.common.network.base.HostConfig
import de.torvonia.common.network.client.network.MoshiFactory
import jwttoken.JwtTokenStoreFactory
import app.csrf.MetadataHeaderFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun odataModule(): Module {
    return module {
            single {
                // The endpoint is read only once, when HostConfig is first requested, so a later
                // change of selection does not reach the cached instance; a null applicationName
                // throws here.
                val selectedEndpoint = get<EndpointSelection>().selectedEndpoint;

            HostConfig(
                selectedEndpoint.applicationName!!,
                    selectedEndpoint.host,
                    selectedEndpoint.port
                )

            }
            single {
                MoshiFactory.createMoshi()
            }
            single<OnlineStrategy> {
                OnlineStrategy.FailOnOffline(get())
            }

            single<StringCallback> {
                object : StringCallback {
                    override fun accept(dateString: String?) {
                        // ServerClock is looked up on every call rather than captured, and a null
                        // dateString is passed through unchanged.
                        get<ServerClock>().setDateString(dateString)
                    }
                }
            }

            single {
                JwtTokenStoreFactory(androidContext()).create()
            }

            single {
                CsrfTokenStoreFactory(get()).createStore()
            }

            single {
                // All callers share this one mutable builder, so settings applied by one are
                // visible to the next.
                Retrofit.Builder()
            }
            single {
                val appEnvironmentApi = get<AppEnvironmentApi>()
                // The header is built once from these four environment values.
                MetadataHeaderFactory.createHeader(appEnvironmentApi.platform, appEnvironmentApi.buildVariant, appEnvironmentApi.clientName, appEnvironmentApi.flavor)
            }
        }
  }
