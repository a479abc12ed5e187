package app.barcodes.config

import app.mapping3.BarcodeScannerJsonConfiguration
import welberen.WelbeRenJsonConfiguration
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeConfigurationMap

class BarcodeCountConfig : BarcodeConfigurationMap() {

    companion object {
        /**
         * Creates a configuration from a JSON string, applying both the common and the batch settings.
         */
        fun fromJson(input: String): BarcodeCountConfig {
            val gson = GsonHelper.prepareGson()
            // The same input is parsed twice, once per configuration type, and Gson skips fields a
            // type does not declare, so each object keeps only its own settings.
            val commonJsonConfig: BarcodeScannerJsonConfiguration = gson.fromJson(input, BarcodeScannerJsonConfiguration::class.java)
            val batchJsonConfig: WelbeRenJsonConfiguration = gson.fromJson(input, WelbeRenJsonConfiguration::class.java)
            val config = BarcodeCountConfig()
            config.applyJsonConfig(commonJsonConfig)
            // Batch settings are applied after the common ones, so any key set by both ends up
            // with the batch value.
            config.applyJsonConfig(batchJsonConfig)
            return config
        }
    }

    /**
     * Only fields present in the JSON are applied; a null field leaves the value already stored
     * under that key unchanged.
     */
    fun applyJsonConfig(jsonConfig: WelbeRenJsonConfiguration) {
        jsonConfig.barcodesCountText?.let {
            setBarcodesCountText(it)
        }
        jsonConfig.barcodesCountTextColor?.let {
            // The setter takes an Int, so the parsed color goes through toColorInt() before it is stored.
            setBarcodesCountTextColor(it.toColorInt())
        }
        jsonConfig.clearButtonTitle?.let {
            setClearButtonTitle(it)
        }
        jsonConfig.detailsActionColor?.let {
            setDetailsActionColor(it.toColorInt())
        }
        jsonConfig.detailsBackgroundColor?.let {
            setDetailsBackgroundColor(it.toColorInt())
        }
        jsonConfig.detailsPrimaryColor?.let {
            setDetailsPrimaryColor(it.toColorInt())
        }
        jsonConfig.fetchingStateText?.let {
            setFetchingStateText(it)
        }
        jsonConfig.topBarButtonsInactiveColor?.let {
            // This color goes to the base setter setTopBarButtonsInactiveColor after the same toColorInt() step as
            // the other colors.
            setTopBarButtonsInactiveColor(it.toColorInt())
        }
        jsonConfig.noBarcodesTitle?.let {
            setNoBarcodesTitle(it)
        }
        jsonConfig.submitButtonTitle?.let {
            setSubmitButtonTitle(it)
        }
    }

    /**
     * Sets the placeholder of the label displaying the count of selected codes.
     * @param placeholder localized string.
     */
    fun setBarcodesCountText(placeholder: String) {
        // Each setter writes under the key string from ConfigKey, so changing a key string there
        // changes the entry written here.
        settings[ConfigKey.BARCODES_COUNT_TEXT.key] = placeholder
    }

    /**
     * Text color of the label displaying the amount of selected codes.
     * @param color color as an int.
     */
    fun setBarcodesCountTextColor(color: Int) {
        settings[ConfigKey.BARCODES_COUNT_TEXT_COLOR.key] = color
    }

    /**
     * Sets the title for clear button
     * @param clearButtonTitle localized string.
     */
    fun setClearButtonTitle(clearButtonTitle: String) {
        settings[ConfigKey.CLEAR_BUTTON_TITLE.key] = clearButtonTitle
    }

    /**
     * Text color of the text links
     * @param color color as an int.
     */
    fun setDetailsActionColor(color: Int) {
        settings[ConfigKey.DETAILS_ACTION_COLOR.key] = color
    }

    /**
     * Background color of the barcode details view
     * @param color color as an int.
     */
    fun setDetailsBackgroundColor(color: Int) {
        settings[ConfigKey.DETAILS_BACKGROUND_COLOR.key] = color
    }

    /**
     * Primary color of the barcode details view
     * @param color color as an int.
     */
    fun setDetailsPrimaryColor(color: Int) {
        settings[ConfigKey.DETAILS_PRIMARY_COLOR.key] = color
    }

    /**
     * Sets the text of the title shown while codes data is being fetched
     * @param text localized string.
     */
    fun setFetchingStateText(text: String) {
        settings[ConfigKey.FETCHING_STATE_TEXT.key] = text
    }

    /**
     * Sets the placeholder for the 'no codes' state
     *
     * @param noBarcodesTitle localized title
     */
    fun setNoBarcodesTitle(noBarcodesTitle: String) {
        settings[ConfigKey.NO_BARCODE_TITLE.key] = noBarcodesTitle
    }

    /**
     * Sets the title for submit button
     * @param submitButtonTitle localized string.
     */
    fun setSubmitButtonTitle(submitButtonTitle: String) {
        settings[ConfigKey.SUBMIT_BUTTON_TITLE.key] = submitButtonTitle
    }

    /**
     * Sets the interval after which the successful detection event is emitted
     * @param interval the interval
     */
    fun setSuccessfulDetectionInterval(interval: Long) {
        // applyJsonConfig does not set this key, so this setter is the one place in this class
        // that writes it; the value is stored as a Long.
        settings[ConfigKey.SUCCESSFUL_DETECTION_INTERVAL.key] = interval
    }
}
