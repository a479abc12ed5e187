/*
 * Settings sent to native code through setConfiguration. @JvmField exposes each setting as a plain
 * Java field, and only the first four have no default.
 */
package io.gallero.generictext

data class NativeGenericTextRecognizerConfig(
    @JvmField val minimumNumberOfRequiredFramesWithEqualRecognitionResult: Int,
    @JvmField val maximumNumberOfAccumulatedFrames: Int,
    @JvmField val ocrResolutionLimit: Int,
    @JvmField val matchSubstringForPattern: Boolean,
    @JvmField val allowedSymbols: String? = null,
    @JvmField val languages: String = "eng",
    @JvmField val validator: String? = null,
    @JvmField val textFilterStrategy: Int = NativeTextFilterStrategy.Document.nativeId,
    @JvmField val callback: NativeGenericTextValidationCallback? = null,
    @JvmField val callbackCleaner: NativeGenericTextCleanerCallback? = null
)
