/*
 * Shows fragment F through FragmentResultHelper and suspends until it reports back, discarding the
 * result so the call returns Unit.
 */
package de.torvonia.amg.onboardingflow.common

import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.common.ui.compose.util.AtomicStateHolder

/**
 * replace the current Fragment and suspend until the result comes back.
 */

class SuspendFragmentLauncher() {

    private val helper = FragmentResultHelper()

    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    suspend inline fun <reified F : Fragment> replaceFragmentAndAwait(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
        input: Parcelable? = null
    ) {
        // The result type is fixed to Parcelable, and the returned value is ignored.
        helper.awaitResult<F, Parcelable>(activity, composeViews, input)
    }
}
