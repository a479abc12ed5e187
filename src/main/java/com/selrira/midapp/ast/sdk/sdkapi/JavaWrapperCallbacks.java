package com.selrira.midapp.ast.sdk.sdkapi;

/**
 * The Java functions that the native core may call back (component JNI_JAVA_WRAPPER). This SDK
 * registers none, so the table is empty and there is nothing to invoke.
 */
public final class JavaWrapperCallbacks {

    private JavaWrapperCallbacks() {
    }

    /**
     * The rows for setJavaWrapperCallbacks, in the form of NativeLibraryLoader.getNativeMethodInfo.
     */
    public static Object[][] createCallbacks() {
        return new Object[0][];
    }

    /**
     * Like the other dispatchers, invokes every callback once when nb_15() returns -1; there are none.
     */
    public static void registerCallbacks() {
    }
}
