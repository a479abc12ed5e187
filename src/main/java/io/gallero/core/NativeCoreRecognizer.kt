package io.gallero.core

/**
 * Base of the engines that keep an instance in the native core. The native instance is created on
 * first use through [ctor], configured through [configure] and freed through [dtor] on [release].
 */
@NativeWrapper
abstract class NativeCoreRecognizer {

    private var coreInstancePtr: Long = 0L

    /** Creates the native instance and returns its handle. */
    protected abstract fun ctor(): Long

    /** Frees the native instance behind [ptr]. */
    protected abstract fun dtor(ptr: Long)

    /** Applies the current configuration to a newly created native instance. */
    protected open fun configure(ptr: Long) {}

    /**
     * Runs [block] with the handle of the native instance, creating and configuring it first if
     * there is none yet.
     */
    @Synchronized
    protected fun <T> runWithNative(block: (Long) -> T): T {
        if (coreInstancePtr == 0L) {
            val ptr = ctor()
            configure(ptr)
            coreInstancePtr = ptr
        }
        return block(coreInstancePtr)
    }

    protected fun <T> withCoreInstance(block: (Long) -> T): T = runWithNative(block)

    /** Frees the native instance, if one was created. */
    @Synchronized
    fun release() {
        if (coreInstancePtr != 0L) {
            dtor(coreInstancePtr)
            coreInstancePtr = 0L
        }
    }
}
