/*
 * Builds the Koin modules for the biometric feature: the environment module, plus one module that
 * provides the biometric view model, the androidx BiometricManager, availability and enabled
 * checks, stored preferences, a cipher and a password prompt. Each get() is resolved by parameter
 * type when the object is first created.
 */
package de.torvonia.amg.biometric.di

import androidx.biometric.BiometricManager
import de.torvonia.amg.base.core.di.StorageKeys
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricCipher
import de.torvonia.amg.biometric.BiometricEnabledChecker
import de.torvonia.amg.biometric.BiometricPasswordPrompt
import de.torvonia.amg.biometric.BiometricPreferences
import de.torvonia.amg.biometric.BiometricViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import app.preferences.PreferenceStore

fun biometricModules(): Array<Module> {
    return arrayOf(
        de.torvonia.amg.feature.environment.di
            .environmentModule(),
        module {
            // 뷰모델
            viewModel {
                BiometricViewModel(
                    promptManager = get(),
                    stateManager = get()
                )
            }

            // BiometricManager (androidx)
            single<BiometricManager> {
                // Built from the context given to Koin through androidContext(), so that context
                // must be set when Koin starts.
                BiometricManager.from(
                    androidContext()
                )
            }

            // 가용성 체크
            single {
                BiometricAvailabilityChecker(
                    biometricManager = get(),
                    bundleManager = get(),
                    preferences = get(),
                    encryptionHelper = get(),
                )
            }

            // SharedPreferences
            single {
                BiometricPreferences(
                    sharedPreferences = get(StorageKeys.sharedPreferencesAmgKey)
                )
            } binds
                // Registers the same single instance under both types, so asking for
                // PreferenceStore returns this BiometricPreferences object.
                arrayOf(
                    BiometricPreferences::class,
                    PreferenceStore::class
                )

            single {
                BiometricEnabledChecker(preferences = get())
            }

            // 암호화/복호화
            single {
                BiometricCipher(
                    biometricPreferences = get(),
                    androidKeyStore = get(),
                )
            }

            single {
                BiometricPasswordPrompt(
                    encryptionHelper = get(),
                    schedulerProvider = get(),
                    biometricStateManager = get()
                )
            }
        }
    )
}
