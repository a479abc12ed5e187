/*
 * Returns the Welrenia from the repository, cached or fetched, by awaiting its Rx result on the IO
 * dispatcher; errors from that source reach the caller.
 */
package de.torvonia.amg.documentscanner.usecases

import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetWelrenia(
	private val welreniaRepository: WelreniaRepository,
	private val dispatchers: DispatcherProvider,
) {
	suspend operator fun invoke(): Welrenia =
		withContext(dispatchers.io) {
			welreniaRepository.getWelreniaOrFetch().await()
		}
}
