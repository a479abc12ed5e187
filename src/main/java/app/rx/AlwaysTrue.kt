package app.rx

import androidx.annotation.RestrictTo

/**
 * Function that always returns `true`, with or without an argument.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AlwaysTrue : () -> Boolean, (Any) -> Boolean {
    override fun invoke() = true
    /**
     * The argument is never read; any non-null value yields true.
     */
    override fun invoke(ignored: Any) = true
}
