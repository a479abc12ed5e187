/*
 * Fragment helpers: a reified replace that passes a fragment class rather than an instance, and a
 * setter that installs a Koin-backed FragmentFactory on the activity's fragment manager.
 */
package app.fragment

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

inline fun <reified F: Fragment> FragmentTransaction.replaceFragment(
    @IdRes containerViewId: Int,
    args: Bundle? = null,
    tag: String? = null
): FragmentTransaction {
    // Because the class is passed, the manager's fragmentFactory creates the fragment, so the
    // factory installed below is used.
    return replace(containerViewId, F::class.java, args, tag)
}

fun FragmentActivity.setKoinFragmentFactory(scope: Scope? = null) {
    if (scope == null){
        // With no scope, the factory is taken from the global Koin container. With a scope, a
        // KoinFragmentFactory resolves fragments from that scope.
        supportFragmentManager.fragmentFactory = getKoin().get<FragmentFactory>(FragmentFactory::class, null, null)
    }else {
        supportFragmentManager.fragmentFactory = KoinFragmentFactory(scope)
    }
}
