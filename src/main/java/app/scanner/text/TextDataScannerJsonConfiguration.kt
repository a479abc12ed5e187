package app.scanner.text

import io.gallero.sdk.ui.configuration.json.CameraFacing
import io.gallero.sdk.ui.configuration.json.ScalingMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock
/**
 * Every property is nullable but has no default, so each constructor call must pass all of them,
 * with null where a value is left out. Being a data class, equals, hashCode, copy and the
 * componentN functions cover every property in declaration order, so reordering or inserting a
 * parameter silently shifts positional calls and destructuring. Because the properties are var,
 * mutating an instance changes its hashCode, so one held in a hash-based set or map key can no
 * longer be found afterwards.
 */
data class TextDataScannerJsonConfiguration (

    /**
	 * (Optional) The text data scanner screen configuration preset version.
     */
    var version : String?,

    /**
	 * (Optional) The text data scanner screen configuration preset name.
     */
    var screen : String?,

    /**
	 * (Optional) Set the camera module.
     */
    var cameraModule : CameraFacing?,

    /**
	 * (Optional) Set the camera overlay color.
     */
    var cameraOverlayColor : JsonColor?,

    /**
	 * (Optional) Set the cancel button title.
     */
    var cancelButtonTitle : String?,

    /**
	 * (Optional) Set the title for the camera permission button.
     */
    var enableCameraButtonTitle : String?,

    /**
	 * (Optional) Set the camera permission explanation text.
     */
    var enableCameraExplanationText : String?,

    /**
	 * (Optional) The finder line color.
     */
    var finderLineColor : JsonColor?,

    /**
	 * (Optional) The thickness of the finder line.
     */
    var finderLineWidth : Double?,

    /**
	 * (Optional) The color of the finder text hint.
     */
    var finderTextHintColor : JsonColor?,

    /**
	 * (Optional) Hide the flash toggle button
     */
    var flashButtonHidden : Boolean?,

    /**
	 * (Optional) Set the flash button title.
     */
    var flashButtonTitle : String?,

    /**
	 * (Optional) Enable flash.
     */
    var flashEnabled : Boolean?,

    /**
	 * (Optional) Lock the UI to specific orientations.
     */
    var orientationLockMode : OrientationLock?,

    /**
	 * (Optional) The color of the top/navigation bar.
     */
    var topBarBackgroundColor : JsonColor?,

    /**
	 * (Optional) The top bar color of active buttons.
     */
    var topBarButtonsActiveColor : JsonColor?,

    /**
	 * (Optional) The top bar color of inactive buttons.
     */
    var topBarButtonsInactiveColor : JsonColor?,

    /**
	 * (Optional) The word box highlight color.
     */
    var wordBoxHighlightColor : JsonColor?,

    /**
	 * (Optional) Enable highlighting of word boxes.
     */
    var wordBoxHighlightEnabled : Boolean?,

    /**
	 * (Optional) Set the number of frames with equal recognition result required to accept it as recognized.
     */
    var minimumNumberOfRequiredFramesWithEqualRecognitionResult : Int?,

    /**
	 * (Optional) The maximum number of accumulated frames.
     */
    var maximumNumberOfAccumulatedFrames : Int?,

    /**
	 * (Optional) List of language codes that should be used during the OCR process.
     */
    var supportedLanguages : List<String>?,

    /**
	 * (Optional) The resolution limit for OCR.
     */
    var ocrResolutionLimit : Long?,

    /**
	 * (Optional) Set whether buttons should be all caps
     */
    var useButtonsAllCaps : Boolean?,

    /**
	 * (Optional) Replaces the cancel button with an icon.
     */
    var replaceCancelButtonWithIcon : Boolean?,

    /**
	 * (Optional) Set the camera preview mode.
     */
    var cameraPreviewMode : ScalingMode?,

    /**
	 * (Optional) The text data scanner step configuration.
     */
    var textDataScannerStep : JsonTextDataScannerStep?,

)
