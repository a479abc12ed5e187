/*
 * Adapts a ModelStore of CsrfToken objects to CsrfTokenStore. Writes wrap the raw string in a
 * CsrfToken, and reads unwrap its csrfToken field, giving null when the store holds nothing.
 */
package csrf.token

import de.torvonia.common.data.modelstore.ModelStore
import de.torvonia.common.network.base.csrftoken.CsrfToken

class ModelCsrfTokenStore(
        private val modelStore: ModelStore<CsrfToken>
) : CsrfTokenStore {

    override fun getToken(): String? = modelStore.get()?.csrfToken

    override fun setToken(csrfToken: String) {
        modelStore.put(CsrfToken(csrfToken))
    }

    override fun clear() {
        modelStore.clear()
    }

}
