/*
 * Turns the repository's Rx result into a suspending call that returns one Welrenia, running the
 * load on the io dispatcher.
 */
package de.torvonia.amg.mydata.mainlist.usecase

import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetWelrenia(
    private val welreniaRepository: WelreniaRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend operator fun invoke(): Welrenia {
        return withContext(dispatchers.io) {
            // Any error from the Rx source is thrown to the caller of invoke.
            welreniaRepository.getWelreniaOrFetch().await()
        }
    }
}
