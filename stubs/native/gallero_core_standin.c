/*
 * Stand-in for the Gallero scanner SDK's native core, which cannot be had (the library that GalleroSDKInitializer loads first).
 * It implements the native methods that run before a licence verdict, plainly:
 *  - io.gallero.sap.SapManager: the licence manager. It ALWAYS REFUSES: no key is accepted, the
 *    status is "no licence set", no feature is enabled, and an installed key is ignored.
 *  - io.gallero.sdk.core.contourdetector.ContourDetector: a detector that never finds a document
 *    (detect returns null, which its callers treat as "nothing detected").
 *  - io.gallero.sdk.core.processor.ImageProcessor: the image engine that the crop editor's page
 *    processor calls. It applies no operation: processImage gives back a copy of the input bitmap
 *    (the callers recycle what it returns apart from their input).
 *  - io.gallero.tiffwriter.NativeTIFFWriter: the TIFF writer, whose licence check lies in the native
 *    core: it refuses every write (false, or no bytes), which TiffWriter reports as a licence
 *    failure.
 * Every other engine is only reached after a licence check, which this stand-in refuses.
 * Built by build.sh next to an empty libtflite.so, which GalleroSDKInitializer also loads.
 */
#include <jni.h>

/* io.gallero.sap.SdkStatus.StatusFailureNotSet */
#define STATUS_FAILURE_NOT_SET 10

JNIEXPORT jboolean JNICALL Java_io_gallero_sap_SapManager_active(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_io_gallero_sap_SapManager_enabled(JNIEnv *env, jobject self, jint code) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_io_gallero_sap_SapManager_getStatusOfLicense(JNIEnv *env, jobject self) {
    return STATUS_FAILURE_NOT_SET;
}

JNIEXPORT jlong JNICALL Java_io_gallero_sap_SapManager_getLicenseExpiration(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_io_gallero_sap_SapManager_getLicenseErrorMessage(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "No valid license: the native core is a stand-in that accepts no license key.");
}

JNIEXPORT void JNICALL Java_io_gallero_sap_SapManager_install(JNIEnv *env, jobject self, jobject owner, jbyteArray key) {
    /* The key is ignored: the stand-in grants nothing. */
}

JNIEXPORT void JNICALL Java_io_gallero_sap_SapManager_setLicenseFailureHandler(JNIEnv *env, jobject self, jobject handler) {
    /* No native licence checks run, so the handler is never called from here. */
}

/* ContourDetector: one dummy handle, no detection. */
JNIEXPORT jlong JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_ctor(JNIEnv *env, jobject self, jboolean mlBased) {
    return 1;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_dtor(JNIEnv *env, jobject self, jlong ptr) {}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setAcceptedAngleScore(JNIEnv *env, jobject self, jlong ptr, jdouble value) {}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setAcceptedSizeScore(JNIEnv *env, jobject self, jlong ptr, jdouble value) {}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setRequiredAspectRatios(JNIEnv *env, jobject self, jlong ptr, jobject value) {}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_setRectOfInterest(JNIEnv *env, jobject self, jlong ptr, jdouble left, jdouble top, jdouble width, jdouble height) {}

JNIEXPORT jobject JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_detect(JNIEnv *env, jobject self, jlong ptr, jobject bitmap) {
    return NULL;
}

JNIEXPORT jobject JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_detectNV21(JNIEnv *env, jobject self, jlong ptr, jbyteArray nv21, jint width, jint height) {
    return NULL;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_contourdetector_ContourDetector_resetPolygonHistory(JNIEnv *env, jobject self, jlong ptr) {}

/* ImageProcessor: one dummy handle; a bitmap comes back as a copy, unprocessed. */
JNIEXPORT jlong JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_ctor(JNIEnv *env, jobject self) {
    return 1;
}

JNIEXPORT void JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_dtor(JNIEnv *env, jobject self, jlong ptr) {}

JNIEXPORT jobject JNICALL Java_io_gallero_sdk_core_processor_ImageProcessor_processImage(JNIEnv *env, jobject self, jlong ptr, jobject bitmap, jstring operations, jboolean forceCpu) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID getConfig = (*env)->GetMethodID(env, cls, "getConfig", "()Landroid/graphics/Bitmap$Config;");
    jmethodID copy = (*env)->GetMethodID(env, cls, "copy", "(Landroid/graphics/Bitmap$Config;Z)Landroid/graphics/Bitmap;");
    jobject config = (*env)->CallObjectMethod(env, bitmap, getConfig);
    return (*env)->CallObjectMethod(env, bitmap, copy, config, JNI_TRUE);
}

/* NativeTIFFWriter: one dummy handle; every write is refused by the licence. */
JNIEXPORT jlong JNICALL Java_io_gallero_tiffwriter_NativeTIFFWriter_ctor(JNIEnv *env, jobject self) {
    return 1;
}

JNIEXPORT void JNICALL Java_io_gallero_tiffwriter_NativeTIFFWriter_dtor(JNIEnv *env, jobject self, jlong ptr) {}

JNIEXPORT jboolean JNICALL Java_io_gallero_tiffwriter_NativeTIFFWriter_writeTIFFFromFilePaths(JNIEnv *env, jobject self, jlong ptr, jobjectArray paths, jstring target, jobject parameters) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_io_gallero_tiffwriter_NativeTIFFWriter_writeTIFF(JNIEnv *env, jobject self, jlong ptr, jobjectArray bitmaps, jstring target, jobject parameters) {
    return JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL Java_io_gallero_tiffwriter_NativeTIFFWriter_writeTIFFToBuffer(JNIEnv *env, jobject self, jlong ptr, jobjectArray bitmaps, jobject parameters) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_io_gallero_tiffwriter_NativeTIFFWriter_writeTIFFFromFilePathsToBuffer(JNIEnv *env, jobject self, jlong ptr, jobjectArray paths, jobject parameters) {
    return NULL;
}
