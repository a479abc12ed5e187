package security.setup

import android.app.Application
import app.init.ApplicationInitializer
import java.security.Security
import org.conscrypt.Conscrypt

/**
 * Dedicated [ApplicationInitializer] for provider installation.
 *
 * Inserts Conscrypt as the most preferred security provider; the base providers stay in place as a fallback.
 */
class ConscryptInstaller : ApplicationInitializer {
	override fun initialize(application: Application) {
		// Position 1 is the most preferred. insertProviderAt returns -1 and changes nothing if a
		// provider with this name is already installed.
		Security.insertProviderAt(Conscrypt.newProvider(), 1)
	}
}
