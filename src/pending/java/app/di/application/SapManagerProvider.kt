package app.di.application

import aj.a_2
import aj.c_2
import android.app.Application
import io.gallero.sap.SapManager

class SapManagerProvider @a_2 constructor(private val context: Application) :
    c_2<SapManager> {

    /**
     * Delegates to the holder, so this throws until SapManagerHolder.initialize has run.
     */
    override fun get(): SapManager = SapManagerHolder.requireSapManager()
}
