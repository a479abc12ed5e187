/*
 * Runs one fragment screen as a suspending call that returns that screen's result. awaitResult
 * shows fragment F in the container with the input stored under a fixed arguments key, then
 * suspends. registerListener waits on a fixed request key. When a result arrives, it clears the
 * fragments through hideView and resumes the coroutine with the Parcelable found under the output
 * key. The finally block removes that listener whether the call resumes, is cancelled or throws.
 */
package de.torvonia.amg.onboardingflow.common

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.bundle.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FragmentResultHelper {

    /**
     * Replaces the current fragment by [F] and suspends until it delivers a result.
     */
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    suspend inline fun <reified F : Fragment, R : Parcelable> awaitResult(
        activity: BaseActivity,
        composeViews: AtomicStateHolder<ComposeViews>,
        input: Parcelable? = null
    ): R {
        return try {
            suspendCancellableCoroutine<R?> { cont ->
                resetView(composeViews)
                val arguments = bundleOf("amg-fragment-input-value-key" to input)

                // Check if the new fragment has already been added and the arguments have not changed
                val currentFragment = activity.supportFragmentManager.fragments.lastOrNull()
                // On this early return the listener waits for the result of the fragment already shown.
                if (currentFragment is F && currentFragment.arguments == arguments) {
                    // No transaction is made here, so the shown fragment keeps its state and only
                    // a fresh listener is attached.
                    registerListener(activity, cont)
                    return@suspendCancellableCoroutine
                }
                AppLogger.d("Replacing fragment by ${F::class.simpleName} with arguments $arguments")
                // Registered before the commit, so a result set by the new fragment cannot arrive
                // before a listener exists.
                registerListener(activity, cont)
                val transaction = activity.supportFragmentManager.beginTransaction().withSlideAnimation()
                transaction.replace(de.torvonia.amg.onboardingflow.R.id.fragment_container, F::class.java, arguments).commit()
            } as R
        } finally {
            // Runs after resume or cancellation, so no listener stays on the request key for a
            // later call.
            activity.supportFragmentManager.clearFragmentResultListener("amg-fragment-request-key")
        }
    }

    fun <R : Parcelable?> registerListener(
        activity: BaseActivity,
        cont: CancellableContinuation<R>
    ) {
        // The listener is bound to the activity lifecycle, and a later registration with the same
        // key replaces it.
        activity.supportFragmentManager.setFragmentResultListener("amg-fragment-request-key", activity) { _, result ->
            hideView.removeAllFragments(activity.supportFragmentManager)

            @Suppress("DEPRECATION")
            val fragmentResult = result.getParcelable<Parcelable>("amg-fragment-output-value-key")
            @Suppress("UNCHECKED_CAST")
            cont.resume(fragmentResult as R)
        }
    }
}
