/*
 * Loads the native library through OpDispatcher, falls back to NativeLibLoader when that load
 * fails, and records success in the static loaded flag so later calls do nothing.
 * getNativeMethodInfo builds a JNI-style descriptor for one of a class's methods from its
 * parameter and return types, using descriptorOf and primitiveDescriptor.
 */
package app.activation;

import android.content.Context;
import android.util.Log;

import com.selrira.androidloader.OpDispatcher;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;

/**
 *
 * Loads native library.
 *
 */
public class NativeLibraryLoader {

    /**
     * Public and static; set by both load paths and checked by loadLibrary to skip repeated loads.
     */
    public static boolean loaded = false;

    private static String descriptorOf(Class<?> cls) {
        if (cls.isPrimitive()) {
            return primitiveDescriptor(cls.getName());
        }

        String fcqn = cls.getName().replace('.', '/');
        if (cls.isArray()) {
            return fcqn;
        }

        return "L" + fcqn + ";";
    }

    private static String primitiveDescriptor(String typeName) {
        if (typeName.equals("void")) {
            return "V";
        } else if (typeName.equals("int")) {
            return "I";
        } else if (typeName.equals("byte")) {
            return "B";
        } else if (typeName.equals("char")) {
            return "C";
        } else if (typeName.equals("boolean")) {
            return "Z";
        } else if (typeName.equals("long")) {
            return "J";
        } else if (typeName.equals("float")) {
            return  "F";
        } else if (typeName.equals("double")) {
            return "D";
        } else if (typeName.equals("short")) {
            return "S";
        }

        return "JNI Transalation Error";
    }

    public static void loadNativeLibrary() throws IllegalAccessException, InvocationTargetException, URISyntaxException {

        long time1 = System.currentTimeMillis();
        OpDispatcher dispatcher = OpDispatcher.createHandler();
        int result = dispatcher.loadLibrary("nb");
        long time2 = System.currentTimeMillis();
        // A negative code from the dispatcher becomes an UnsatisfiedLinkError, which loadLibrary
        // catches to start the fallback.
        if (result < 0) {
            loaded = false;
            throw new UnsatisfiedLinkError("loading library FAILED with error code: " + result);
        } else {
            Log.d("LOADER", "LOAD LIBRARY STATISTICS\n" +
                    "   UNPACK&&DECRYPTION&&LOADING: "+ (time2 - time1) + " ms \n");
            loaded = true;
        }
    }

    /**
     * Runs only after a successful dispatcher load. Extraction is triggered when either file is
     * missing from the app's native library directory, so it runs twice when both are missing.
     */
    private static void checkLibraryFiles(Context context) {
        File nativeLibrary2 = new File(context.getApplicationInfo().nativeLibraryDir, "libnb2.so");
        if (!nativeLibrary2.exists()) {
            NativeLibLoader.extractLibraries(context);
        }

        File nativeLibrary3 = new File(context.getApplicationInfo().nativeLibraryDir, "libnb3.so");
        if (!nativeLibrary3.exists()) {
            NativeLibLoader.extractLibraries(context);
        }
    }

    private static void recoverFromLinkError(Context context, String libraryName, UnsatisfiedLinkError e) {
        // Without a context the fallback cannot run, and loaded stays false.
        if (context == null) return;

        boolean bSuccess = NativeLibLoader.loadLibrary(context, libraryName);
        if (bSuccess) {
            loaded = true;
        }
    }

    public static void loadLibrary(Context context) {
        if (!loaded) {
            try {
                NativeLibraryLoader.loadNativeLibrary();
                checkLibraryFiles(context);
            } catch (UnsatisfiedLinkError e) {
                recoverFromLinkError(context, "nb", e);
            } catch (Throwable e) {}
        }
    }

    /**
     * Overwrites its results for each non-synthetic declared method, so only the last one in
     * getDeclaredMethods order is returned, as {cls, name, descriptor}; with no such method both
     * strings are null. Example: int f(byte[], long) gives ([BJ)I.
     */
    public static Object[] getNativeMethodInfo(Class cls){
        String[] results = new String[3];
        for (Method method : cls.getDeclaredMethods()) {
            if (!method.isSynthetic()) {
                results[1] = method.getName();
                results[2] = "(";
                for (Class<?> param : method.getParameterTypes()) {
                    results[2] += descriptorOf(param);
                }
                results[2] += ")"+ descriptorOf(method.getReturnType());
            }
        }
        return new Object[]{cls, results[1], results[2]};
    }
}
