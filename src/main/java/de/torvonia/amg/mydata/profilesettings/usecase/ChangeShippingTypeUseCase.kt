/*
 * Changes the user's shipping type through the repository on the IO dispatcher. It suspends until
 * the Rx result arrives and turns an ERROR status message into a thrown exception. Callers must
 * catch ShippingTypeUpdateException to handle a rejected change.
 */
package de.torvonia.amg.mydata.profilesettings.usecase

import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.emptyToNull
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.selfservice.shippingtype.ShippingTypeChangeRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import shipping.ShippingTypeCustomizing

class ChangeShippingTypeUseCase(
    private val shippingTypeChangeRepository: ShippingTypeChangeRepository,
    private val dispatchers: DispatcherProvider,
) {

    suspend operator fun invoke(shipping: ShippingTypeCustomizing) {
        withContext(dispatchers.io) {
            val message =
                shippingTypeChangeRepository.changeShippingType(shipping.type, shipping.text)
                    .await()
            // Only ERROR counts as a failure, so any other ResultType value returns normally.
            if (message.resultType == StatusMessage.ResultType.ERROR) {
                val errorMessage = message.message.emptyToNull()
                AppLogger.w("ShippingType update failed: $errorMessage")
                throw ShippingTypeUpdateException(errorMessage)
            }
        }
    }

    /**
     * Overriding message means callers read the nullable text passed in, not a generated one.
     */
    class ShippingTypeUpdateException(override val message: String?) : Exception()
}
