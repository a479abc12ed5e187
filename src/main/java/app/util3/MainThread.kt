package app.util3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

internal object MainThread {

    /**
     * Bound to the main looper once, so it can post from any thread.
     */
    private val MAIN_HANDLER: Handler = Handler(Looper.getMainLooper())

    /**
     * throws an IllegalStateException when the current thread is not the main thread.
     *
     * @throws IllegalStateException if the current thread is not the main thread.
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun checkMainThread() {
        // A thread without a looper has a null myLooper(), so it fails this check too.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called from the main thread" }
    }

    /**
     * Executes the passed in [Runnable] on the main thread. If already on the main thread, the [Runnable] is executed synchronously instead of being deferred to the main thread.
     *
     * @param runnable the [Runnable] to execute on the main thread.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        when (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable finishes before this method returns; from other
            // threads it runs later.
            true -> runnable.run()
            false -> MAIN_HANDLER.post(runnable)
        }
    }

    @JvmStatic
    fun showToastOnMainThread(context: Context?, resId: Int) {
        // The toast is created inside the runnable so that both creation and show() happen on the
        // main thread.
        runOnMainThread(Runnable { Toast.makeText(context, resId, Toast.LENGTH_LONG).show() })
    }
}
