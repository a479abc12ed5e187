package app.annotations2

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Map key annotation that binds the annotated function to the given [ViewModel] class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@dagger.MapKey
annotation class ViewModelBinding(
    val value: KClass<out ViewModel>
)
