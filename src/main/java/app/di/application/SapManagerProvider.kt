/*
 * Supplies the injector with the SapManager held by SapManagerHolder, failing if initialize has
 * not run.
 */
package app.di.application

import javax.inject.Inject
import javax.inject.Provider
import android.app.Application
import io.gallero.sap.SapManager

class SapManagerProvider @Inject constructor(private val context: Application) :
    Provider<SapManager> {

    override fun get(): SapManager = SapManagerHolder.requireSapManager()
}
