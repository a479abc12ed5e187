/*
 * Sets up the Koin module for user authentication: shared preferences, the user store, session
 * control, password storage, the encrypted database manager and the auth session. The
 * `AuthSession` singleton runs `migrateLegacy` before it builds `SecureDatabaseManager` and
 * `UserAuthGateway`. `DatabaseManager` is read from that session, so resolving it also starts the
 * migration. The migration copies user data from a legacy preferences file and a password from a
 * legacy encrypted file into the current stores, then removes both sources.
 */
package de.torvonia.amg.library.userauth.di

import android.content.Context
import android.content.SharedPreferences
import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.domain.AppInactivityTimeoutUseCase
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.library.userauth.PasswordManager
import de.torvonia.amg.library.userauth.PasswordStorage
import de.torvonia.amg.library.userauth.SecureDatabaseManager
import de.torvonia.amg.library.userauth.SharedPreferencesUserStore
import de.torvonia.amg.library.userauth.UserStore
import de.torvonia.amg.library.userauth.gateway.UserAuthGateway
import de.torvonia.amg.library.userauth.gateway.UserAuthStateManager
import de.torvonia.amg.library.userauth.legacystorage.EncryptedStorageFactory
import de.torvonia.amg.library.userauth.legacystorage.FindOrCreateKeyUseCase
import de.torvonia.amg.persistence.DatabaseManager
import de.torvonia.amg.persistence.EncryptedDatabaseManager
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.core.android.PrefsProvider
import de.torvonia.common.core.android.ext.getSharedPrefsFile
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.encryption.AesCipherFactory
import de.torvonia.common.encryption.KeyStoreManager
import de.torvonia.common.encryption.PasswordGenerator
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import app.preferences.PreferenceStore

/**
 * Shared by both `ResourceName` keys below and used as the last segment of the legacy process key
 * in `migrateLegacyCredentials`.
 */
private const val storeName = "userAuth"

/**
 * Storage key for the password.
 */
val passwordStorageKey = ResourceName(
    ProjectCode.ProjectCodeOne,
    storeName,
    "password",
)

/**
 * Storage key for the shared preferences holding the user data.
 */
val commonStorageKey = ResourceName(
    ProjectCode.ProjectCodeOne,
    storeName,
    "common",
)

/**
 * Dependencies for user authentication.
 */
fun userAuthModule(): Module = module {
    // Qualified by `commonStorageKey.fullName` so that the `get(named(...))` in the user store
    // resolves exactly this preferences instance.
    single<SharedPreferences>(
        named(commonStorageKey.fullName),
    ) {
        PrefsProvider.open(androidContext(), commonStorageKey)
    }

    // One instance is bound to both types, so `migrateLegacy`, which asks for the concrete
    // `SharedPreferencesUserStore`, writes into the same store that `UserStore` consumers read.
    single {
        SharedPreferencesUserStore(
            PreferenceStore(
                get(named(commonStorageKey.fullName)),
            ),
        )
    } binds arrayOf(
        UserStore::class,
        SharedPreferencesUserStore::class,
    )

    // Koin resolves the four `get()` calls from the constructor's parameter types; the single
    // instance serves both `SessionController` and its own type.
    single {
        AppInactivityTimeoutUseCase(
            get(),
            get(),
            get(),
            get(),
        )
    } binds arrayOf(
        SessionController::class,
        AppInactivityTimeoutUseCase::class,
    )

    // Needs the `StorageProvider` singleton declared at the end of the module; Koin resolves it
    // lazily, so declaration order does not matter.
    single {
        PasswordStorage(get<StorageProvider>().createStorage(passwordStorageKey))
    }
    single {
        PasswordGenerator()
    }
    single {
        EncryptedDatabaseManager(androidContext())
    }
    single {
        UserAuthStateManager(get())
    }
    // `UserSession` resolves to the same `UserAuthStateManager` singleton, not a new object.
    single<UserSession> {
        get<UserAuthStateManager>()
    }
    // Requesting `DatabaseManager` first builds the `AuthSession`, so the legacy migration has run
    // before any caller gets it.
    single<DatabaseManager> {
        get<AuthSession>().databaseManager
    }
    single<AuthSession> {
        // Legacy data has to be moved before the stores are used.
        migrateLegacy(androidContext(), get(), get(), get(), get())
        // Because `AuthSession` is a singleton, the migration above and this construction happen
        // once per Koin container.
        val databaseManager = SecureDatabaseManager(
            get(),
            PasswordManager(
                get(),
                get(),
            ),
            get(),
            get(),
        )
        // The two named qualifiers choose specific service instances that the module registers
        // elsewhere; the other arguments are resolved by type.
        UserAuthGateway(
            get(named("selfService")),
            get(named("gatewayRegistrationService")),
            get(),
            databaseManager,
            get(),
            get(),
        )
    }
    single {
        StorageProvider(androidContext())
    }
}

/**
 * Moves the user data and the password from their legacy storage locations into the current stores.
 */
internal fun migrateLegacy(
    context: Context,
    userStore: SharedPreferencesUserStore,
    keyStoreManager: KeyStoreManager,
    aesCipherFactory: AesCipherFactory,
    passwordStorage: PasswordStorage,
) {
    migrateLegacyCredentials(
        context,
        userStore,
        keyStoreManager,
        aesCipherFactory,
        passwordStorage,
    )
}

private fun migrateLegacyCredentials(
    context: Context,
    userStore: SharedPreferencesUserStore,
    keyStoreManager: KeyStoreManager,
    aesCipherFactory: AesCipherFactory,
    passwordStorage: PasswordStorage,
) {
    val processKey = ResourceName(
        ProjectCode.ProjectCodeThree,
        "process",
        storeName,
    )
    // Without the legacy preferences file the function returns here, so the password branch below
    // is skipped too.
    if (!context.getSharedPrefsFile(processKey.fullName).exists()) {
        return
    }
    val storage = PrefsProvider.open(context, processKey)
    val legacyUserStore = SharedPreferencesUserStore(PreferenceStore(storage))
    // When no legacy user exists, the current store keeps its values.
    if (legacyUserStore.user != null) {
        userStore.isFullyAuthenticated = legacyUserStore.isFullyAuthenticated
        userStore.user = legacyUserStore.user
    }
    // Deleted whether or not a user was copied, so a later run returns at the existence check.
    context.getSharedPrefsFile(processKey.fullName).delete()

    val keyGenerator = FindOrCreateKeyUseCase(androidKeyStore = keyStoreManager)
    // Shadows the top-level `ResourceName` of the same name; here it is only a file name.
    val passwordStorageKey = "acl-process-user-auth-password"
    val encryptedStorage = EncryptedStorageFactory(
        filesDir = context.filesDir,
        findOrCreateKeyUseCase = keyGenerator,
        aesInitializer = aesCipherFactory,
    ).createStorage(fileName = passwordStorageKey).takeIf {
        // Yields null when the legacy file is absent, so nothing is read or cleared.
        it.exists()
    }
    if (encryptedStorage != null) {
        val oldPasswordStorage = PasswordStorage(storage = encryptedStorage)
        val oldPassword = oldPasswordStorage.read()
        if (oldPassword != null) {
            passwordStorage.write(oldPassword)
        }

        // Cleared even when the stored password was null, so the legacy file is not read again.
        oldPasswordStorage.clear()
    }
}
