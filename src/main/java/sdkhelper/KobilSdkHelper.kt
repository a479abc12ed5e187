package sdkhelper

import android.content.Context
import app.activation.NativeLibraryLoader
import astsdk.AstSdk
import com.selrira.midapp.ast.sdk.sdkapi.AstSdkAdapter
import com.selrira.midapp.ast.sdk.sdkapi.LoggingSdkListener
import listener.ConfigStore

/**
 * Creates the AST SDK: loads its native library, then builds the adapter around the app's
 * listener, wrapped so that every callback is logged.
 */
object KobilSdkHelper {

    fun create(context: Context, listener: ConfigStore): AstSdk {
        NativeLibraryLoader.loadLibrary(context)
        return AstSdkAdapter(context, LoggingSdkListener(listener))
    }

    /**
     * True once the native library is loaded; without it the SDK cannot run on this device.
     */
    fun isInitialized(context: Context): Boolean = NativeLibraryLoader.loaded
}
