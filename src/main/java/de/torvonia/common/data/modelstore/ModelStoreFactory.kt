package de.torvonia.common.data.modelstore

import de.torvonia.common.data.storage.Storage
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Type
import java.util.Date

/** Factory to create a model store. */
class ModelStoreFactory {
  /**
   * Creates a new [ModelStore] of the given [type], backed by the given [storage].
   */
  fun <T> create(
    storage: Storage,
    type: Type,
    adapters: List<Any> = listOf(),
    configuration: (Moshi.Builder) -> Moshi.Builder = { it },
  ): ModelStore<T> {
    // Caller adapters are added first, so Moshi prefers them over the built-in Date, Instant,
    // Password and Username adapters; configuration then runs on the fully assembled builder.
    val moshi =
      configuration(
          Moshi.Builder()
            .also { builder -> adapters.fold(builder) { b, adapter -> b.add(adapter) } }
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(InstantJsonAdapter())
            .add(PasswordAdapter())
            .add(UsernameAdapter())
        )
        .build()

    return CachedModelStore(storage, ModelConverter(moshi.adapter<T>(type)))
  }
}
