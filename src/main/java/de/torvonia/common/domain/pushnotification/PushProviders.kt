/*
 * Builds the token reader and the token remover over the same encrypted preferences, so a token
 * cached by one is the token the other deletes.
 */
package de.torvonia.common.domain.pushnotification

import android.content.Context
import android.content.SharedPreferences
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.core.android.PrefsProvider
import de.torvonia.common.core.android.PrefsProvider.PrefsMode

object PushProviders {

    fun provideTokenRemover(context: Context): PushTokenRemover {
        return PushTokenRemover(context.getPreferences())
    }

    fun provideTokenProvider(context: Context): PushTokenProvider {
        return PushTokenProvider(context.getPreferences())
    }

    /**
     * Each call opens the preferences through PrefsProvider with the same resource name and
     * EncryptedMode. Changing either would point the token classes at a different store.
     */
    private fun Context.getPreferences(): SharedPreferences {
        return PrefsProvider.open(
            this,
            ResourceName(ProjectCode.ProjectCodeThree, "pushNotification", "token"),
            PrefsMode.EncryptedMode
        )
    }

}
