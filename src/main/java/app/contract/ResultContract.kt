package app.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {
    
    abstract fun createIntent(context: Context, input: I): Intent


    abstract fun parseResult(resultCode: Int, intent: Intent?): O
    
 
    /**
     * Default null: no result is available without going through createIntent.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        return null
    }
    
    class SynchronousResult<T>(val value: T)
}
