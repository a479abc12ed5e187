/*
 * Loads a native library by name from a private, per-app-version directory, filling that directory
 * from the installed APKs when the library file is missing. loadLibrary maps the name to a file in
 * "lib-<versionCode>"; if the file is absent it calls extractLibraries, which clears the directory
 * and copies each entry in BtNames.defaultNames found under the ABI path of every .apk beside the
 * installed one. Extracted copies carry an ".enc" suffix on the mapped file name. The static
 * extracting flag makes only the first extraction call per process do any work.
 */
package app.activation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** 
 * Extracts the bundled native libraries from the installed APK and loads them.
 */
public class NativeLibLoader {
    private static final boolean assertionsOff;
    private static final String SDK_NAME = "AstSDK";
    private static final String LIB_DIR = "lib";
    private static boolean extracting;

    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // When the package lookup fails, the version code is 0 and the directory becomes
            // "lib-0".
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch(PackageManager.NameNotFoundException e) {
            // version code stays 0
        }

        return versionCode;
    }

    public static File getLibraryFile(Context context, String name) {
        // On Android, mapLibraryName turns "foo" into "libfoo.so".
        String fileName = System.mapLibraryName(name);
        return new File(getLibDir(context), fileName);
    }

    /** Path of the library inside the APK for the device's ABI. */
    private static String getAbiLibraryPath(String name) {
        String abi = Build.CPU_ABI;
        // Any ABI containing "armeabi", such as "armeabi-v7a", maps to the "armeabi" folder, and
        // others such as "x86" are used as they are, giving for example "lib/armeabi/libfoo.so".
        return "lib/" + (abi.contains("armeabi") ? "armeabi" : abi) + "/" + System.mapLibraryName(name);
    }

    /**
     * Deletes only direct children, so the directory itself stays if it holds a subdirectory; all
     * errors are ignored.
     */
    private static void deleteDirectory(File dir) {
        try {
            File[] files = dir.listFiles();
            if(files != null) {
                for(File file : files) {
                    file.delete();
                }
            }

            dir.delete();
        }
        catch(Exception e) {
            // best effort cleanup
        }
    }

    private static File getLibDir(Context context) {
        // Android's getDir creates the directory if needed and prefixes its name with "app_";
        // putting the version code in the name gives each app version a fresh directory.
        return context.getDir("lib-" + getVersionCode(context), 0);
    }

    public static boolean loadLibrary(Context context, String name) {
        // assertionsOff is set to true in the static block, so this check and the one in
        // extractLibraries never throw.
        if(!assertionsOff && context == null) {
            throw new AssertionError();
        }

        File libFile = getLibraryFile(context, name);
        // Extraction is tried only when the file is missing; if it returns false, loading is not
        // attempted.
        if(!libFile.exists() && !extractLibraries(context)) {
            return false;
        }

        try {
            System.load(libFile.getAbsolutePath());
            return true;
        }
        catch(UnsatisfiedLinkError e) {
            // A library that fails to link is reported as false instead of propagating the error.
            return false;
        }
    }

    /**
     * Copies the libraries of every APK next to the installed one into the
     * library directory. Only the first call does any work.
     */
    public static boolean extractLibraries(Context context) {
        // The flag is set below and not cleared anywhere here, so every call after the first
        // returns false.
        if(extracting) {
            return false;
        }

        extracting = true;
        File libDir = getLibDir(context);
        // createNewFile below fails for a file that already exists, so the directory is cleared
        // first.
        deleteDirectory(libDir);
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // The parent of sourceDir is scanned so that APKs installed next to the base APK are
            // included.
            File apkDir = new File(appInfo.sourceDir).getParentFile();
            File[] apkFiles = null;
            if(apkDir.isDirectory()) {
                apkFiles = apkDir.listFiles();
            }

            for(File apk : apkFiles) {
                // Any name containing ".apk" anywhere is accepted.
                if(!apk.getName().contains(".apk")) {
                    continue;
                }

                try {
                    // Mode 1 is ZipFile.OPEN_READ.
                    ZipFile zip = new ZipFile(new File(apk.getAbsolutePath()), 1);
                    for(String name : BtNames.defaultNames) {
                        ZipEntry entry = zip.getEntry(getAbiLibraryPath(name));
                        if(entry == null) {
                            continue;
                        }

                        File target = new File(getLibraryFile(context, name).getAbsolutePath() + ".enc");
                        if(!assertionsOff && target.exists()) {
                            throw new AssertionError();
                        }

                        try {
                            if(!target.createNewFile()) {
                                // A false result from createNewFile means the file already exists;
                                // the catch below handles it like any other write failure.
                                throw new IOException();
                            }

                            InputStream in = null;
                            FileOutputStream out = null;
                            try {
                                in = zip.getInputStream(entry);
                                out = new FileOutputStream(target);
                                byte[] buffer = new byte[16384];
                                while(true) {
                                    int read = in.read(buffer);
                                    if(read <= 0) {
                                        break;
                                    }

                                    out.write(buffer, 0, read);
                                }
                            }
                            finally {
                                // The nested finally closes the output stream even when closing
                                // the input stream throws.
                                try {
                                    if(in != null) {
                                        in.close();
                                    }
                                }
                                finally {
                                    if(out != null) {
                                        out.close();
                                    }
                                }
                            }

                            // The file is made readable and executable by every user, but writable
                            // only by its owner.
                            target.setReadable(true, false);
                            target.setExecutable(true, false);
                            target.setWritable(true);
                        }
                        catch(IOException e) {
                            // A partial file is removed and the zip closed before rethrowing; the
                            // outer catch then skips the remaining names of this APK.
                            if(target.exists()) {
                                target.delete();
                            }

                            zip.close();
                            throw e;
                        }
                    }

                    zip.close();
                }
                catch(Exception e) {
                    // skip this APK
                }
            }

            // Returns true even when no entry was found in any APK.
            return true;
        }
        catch(Exception e) {
            // A failure outside the per-APK handling removes everything extracted so far.
            deleteDirectory(libDir);
            return false;
        }
    }

    static {
        assertionsOff = true;
    }
}
