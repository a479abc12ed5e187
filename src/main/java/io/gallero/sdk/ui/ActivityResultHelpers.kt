package io.gallero.sdk.ui

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * [registerForActivityResult] wrapper that invokes callback only if the returned result
 * is successful.
 *
 * @param contract ActivityResult contract that would be invoked when
 *                 [ActivityResultLauncher] is launched
 * @param callback Activity result callback
 */
inline fun <I, reified O : ActivityResult<*>> AppCompatActivity.registerActivityResult(
    contract: ActivityResultContract<I, O>,
    crossinline callback: (O) -> Unit,
): ActivityResultLauncher<I> {
    // Results that are not successful are dropped, and the callback never sees them.
    return registerForActivityResult(contract) { result ->
        if (result.isSuccessful) {
            callback.invoke(result)
        }
    }
}

/**
 * [registerForActivityResult] wrapper that invokes callback only if the returned result
 * is successful.
 *
 * @param contract ActivityResult contract that would be invoked when
 *                 [ActivityResultLauncher] is launched
 * @param callback Activity result callback
 */
inline fun <I, reified O : ActivityResult<*>> Fragment.registerFragmentResult(
    contract: ActivityResultContract<I, O>,
    crossinline callback: (O) -> Unit,
): ActivityResultLauncher<I> {
    // Like registerActivityResult: the callback runs only for successful results, and others are
    // dropped silently.
    return registerForActivityResult(contract, object : ActivityResultCallback<O> {
        override fun onActivityResult(result: O) {
            if (result.isSuccessful) {
                callback.invoke(result)
            }
        }
    })
}
