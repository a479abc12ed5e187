/*
 * Process-wide hand-off, keyed by request code, between the permission callback and the
 * subscribers waiting for it.
 */
package de.torvonia.amg.base.core.permission

import android.util.SparseArray
import de.torvonia.amg.base.core.extensions.pop
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

object PermissionResultRelay {
    private val subjects = SparseArray<PublishSubject<PermissionResult>>()

    fun publishResult(requestCode: Int, value: Int) {
        val subject = subjects.pop(requestCode)
        if (subject != null) {
            // Each publish emits one value and then completes the subject, so subscribers receive
            // a single result.
            subject.onNext(PermissionResult(requestCode, value))
            subject.onComplete()
        } else {
            Timber.v("No subject registered for permission request %d", requestCode)
        }
    }

    fun subjectFor(requestCode: Int): PublishSubject<PermissionResult> {
        // An existing subject for the code is returned instead of a new one, so requests that
        // share a code share its result.
        return subjects[requestCode]
            ?: PublishSubject.create<PermissionResult>().also {
                subjects.put(requestCode, it)
            }
    }
}
