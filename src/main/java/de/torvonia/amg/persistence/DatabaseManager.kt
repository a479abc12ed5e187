/*
 * Contract for opening and closing the app database. DatabaseProvider calls createOrOpen without a
 * password and blocks on the result.
 */
package de.torvonia.amg.persistence

import de.torvonia.common.core.android.model.Password
import io.reactivex.Single

interface DatabaseManager {

    fun createOrOpen(oldDatabasePassword: Password? = null): Single<AppDatabase>

    fun isOpen():Boolean
    fun isAvailable(): Boolean

    fun close()

    fun destroy()

}
