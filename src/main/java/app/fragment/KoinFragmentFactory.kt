/*
 * A FragmentFactory that asks Koin, or the given scope, for a fragment of the requested class.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class KoinFragmentFactory(
    private val scope: Scope? = null
) : FragmentFactory(), KoinComponent {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val cls: Class<*> = Class.forName(className)
        val fragmentClass = cls.kotlin
        val fragment = when (scope) {
            null -> getKoin().getOrNull<Fragment>(fragmentClass)
            else -> scope.getOrNull<Fragment>(fragmentClass)
        }
        // A null lookup means no definition was found, and super then builds the fragment through
        // the default no-argument constructor.
        return fragment ?: super.instantiate(classLoader, className)
    }
}
