/*
 * Inflates an NFC passport-scanning screen into a FrameLayout and switches its titles, images and
 * control visibility to follow a view model. Construction reads every themed text and color into a
 * Configuration once and wires the toolbar back arrow and the retry button to the view model.
 * Nothing is observed until bindViewModel stores the model and subscribes, and the click handlers
 * also need that model, because viewModel is lateinit. One flow pairs the passport state with the
 * NFC hardware state to pick a setViewState call, and a second flow fills in the passport number
 * and dates.
 */
package io.gallero.sdk.ui.view.nfc

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lorneren.NfcCameraViewBinding
import io.gallero.sdk.ui.view.nfc.NfcPassportBinder.NfcPassportState
import io.gallero.sdk.ui.view.nfc.interactor.NfcState
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The only constructor takes a non-null AttributeSet, which matches inflation from layout XML.
 */
class NfcPassportView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), NfcPassportBinder {

    /**
     * Set only by bindViewModel, so a back or retry click before binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NfcPassportBinder.NfcPassportViewModel

    /**
     * Renders dates as day.month.two-digit year, so a birth date of 7 March 1990 becomes
     * "07.03.90".
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yy", Locale.GERMAN)
    /**
     * Read once, from the theme of the constructing context; its fields are var, and setViewState
     * reads them again on every call.
     */
    val configuration = Configuration.fromContext(context)
    /**
     * Passing this with attachToParent true makes the inflated layout a child of this FrameLayout.
     */
    internal var cameraBinding: NfcCameraViewBinding = NfcCameraViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(resources, R.drawable.gallero_arrow_back_24, null))
        toolbar.setNavigationOnClickListener { onBackClicked() }
        retryButton.setOnClickListener { onStartClicked() }
    }

    private fun onBackClicked() {
        // Only notifies the view model, and any result of canGoBack is ignored here.
        viewModel.canGoBack()
    }

    private fun onStartClicked() {
        viewModel.startCamera()
    }

    @SuppressLint("SetTextI18n")
    private fun subscribeViews() {
        // Without a view tree lifecycle owner this returns quietly, and nothing is ever
        // subscribed, since bindViewModel is the only caller.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return

        // combine waits until both flows have emitted once, then re-runs with the latest pair
        // whenever either emits; both collections end when the lifecycle scope is cancelled.
        viewModel.observeState().combine(viewModel.observeInteractions()) { state, nfcState ->
            when (nfcState) {
                // Only these two NFC states let the passport state decide the screen; every other
                // NFC state overrides it.
                NfcState.UNKNOWN,
                NfcState.READY -> {
                    when (state) {
                        // Hides the scan-tag panel and leaves everything else at the defaults: an
                        // empty title, the general image and hidden passport fields.
                        NfcPassportState.MRZ -> setViewState(scanTagVisibility = View.GONE)
                        NfcPassportState.NFC_READY -> setViewState(
                            title = configuration.downloadDataTitle,
                            passportVisibility = View.VISIBLE
                        )
                        NfcPassportState.LOADING_DATA -> setViewState(
                            progressBarVisibility = View.VISIBLE,
                            title = configuration.downloadingDataTitle,
                            passportVisibility = View.VISIBLE
                        )
                        NfcPassportState.ERROR -> setViewState(
                            title = configuration.downloadErrorTitle,
                            imageResource = R.drawable.nfc_scanning_retry,
                            passportVisibility = View.VISIBLE
                        )
                        NfcPassportState.AUTH_ERROR -> setViewState(
                            title = configuration.authErrorTitle,
                            imageResource = R.drawable.nfc_scanning_error,
                            retryButtonVisibility = View.VISIBLE,
                            passportVisibility = View.VISIBLE
                        )
                        else -> Unit
                    }
                }
                // The passport fields stay hidden and there is no retry, so this screen offers no
                // way forward.
                NfcState.NO_HARDWARE -> setViewState(
                    title = configuration.noChipErrorTitle,
                    imageResource = R.drawable.nfc_scanning_no_chip,
                )
                // The retry button shown here calls startCamera through onStartClicked.
                NfcState.DISABLED -> setViewState(
                    title = configuration.chipDisabledErrorTitle,
                    retryButtonVisibility = View.VISIBLE,
                    imageResource = R.drawable.nfc_scanning_enable
                )
                else -> Unit
            }
        }.launchIn(lifecycleOwner.lifecycleScope)

        // Each result overwrites both fields, while their visibility is controlled separately by
        // setViewState.
        viewModel.observeResults().onEach { key ->
            cameraBinding.passportNumber.setTextColor(configuration.toolbarButtonColor)
            cameraBinding.passportDates.setTextColor(configuration.toolbarButtonColor)
            cameraBinding.passportNumber.text = key.documentCode
            // For example, birth 07.03.90 and expiry 15.11.29 give "07.03.90  •  15.11.29", with
            // two spaces on each side of the bullet.
            cameraBinding.passportDates.text = "${dateFormat.format(key.birthDate)}  •  ${dateFormat.format(key.expiryDate)}"
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    /**
     * Every call sets every control, so a parameter that is left out reverts to its default. Each
     * state is therefore a full snapshot, not a change on top of the last one.
     */
    private fun setViewState(
        progressBarVisibility: Int = View.INVISIBLE,
        retryButtonVisibility: Int = View.GONE,
        title: String = "",
        scanTagVisibility: Int = View.VISIBLE,
        passportVisibility: Int = View.INVISIBLE,
        @DrawableRes imageResource: Int = R.drawable.nfc_scanning_general,
    ) {
        // Traced for NFC_READY: the progress bar is invisible, retry is gone, the scan tag is
        // visible, the number and dates are visible, and the general image is shown. The themed
        // colors and texts are reapplied on every pass.
        cameraBinding.apply {
            progressBar.visibility = progressBarVisibility
            retryButton.visibility = retryButtonVisibility
            passportTitle.text = title
            scanTagLayout.visibility = scanTagVisibility
            retryButton.setTextColor(configuration.toolbarButtonColor)
            retryButton.text = configuration.retryButtonTitle
            retryButton.isAllCaps = configuration.isButtonsAllCaps
            appBar.backgroundTintList = ColorStateList.valueOf(configuration.toolbarColor)
            toolbar.setTitleTextColor(configuration.toolbarButtonColor)
            progressBar.indeterminateTintList = ColorStateList.valueOf(configuration.progressBarColor)
            toolbar.title = configuration.scanPassportTitle
            passportTitle.setTextColor(configuration.toolbarButtonColor)
            passportNumber.visibility = passportVisibility
            passportDates.visibility = passportVisibility
            nfcImage.setImageResource(imageResource)
            scanTagLayout.setBackgroundColor(configuration.toolbarColor)
        }
    }

    override fun bindViewModel(viewModel: NfcPassportBinder.NfcPassportViewModel) {
        this.viewModel = viewModel
        subscribeViews()
    }

    /**
     * Holds the theme-derived strings, colors and the all-caps flag; the fields are var, so they
     * can be changed after fromContext has built them.
     */
    data class Configuration(
        var scanPassportTitle: String,
        var downloadDataTitle: String,
        var downloadingDataTitle: String,
        var downloadErrorTitle: String,
        var authErrorTitle: String,
        var noChipErrorTitle: String,
        var chipDisabledErrorTitle: String,
        var retryButtonTitle: String,
        @ColorInt var toolbarColor: Int,
        @ColorInt var toolbarButtonColor: Int,
        @ColorInt var progressBarColor: Int,
        var isButtonsAllCaps: Boolean,
    ) {
        companion object {
            /**
             * Every value is resolved through the context's theme. Toolbar and progress colors
             * come from colorPrimary and progressBarColor, and text colors from colorAccent.
             */
            fun fromContext(context: Context): Configuration {
                return Configuration(
                    scanPassportTitle = readStringAttr(
                        context,
                        R.attr.scanPassportTitle
                    ),
                    downloadDataTitle = readStringAttr(
                        context,
                        R.attr.downloadDataTitle
                    ),
                    downloadingDataTitle = readStringAttr(
                        context,
                        R.attr.downloadingDataTitle
                    ),
                    downloadErrorTitle = readStringAttr(
                        context,
                        R.attr.downloadErrorTitle
                    ),
                    authErrorTitle = readStringAttr(
                        context,
                        R.attr.authErrorTitle
                    ),
                    noChipErrorTitle = readStringAttr(
                        context,
                        R.attr.noChipErrorTitle
                    ),
                    chipDisabledErrorTitle = readStringAttr(
                        context,
                        R.attr.chipDisabledErrorTitle
                    ),
                    retryButtonTitle = readStringAttr(
                        context,
                        R.attr.retryButtonTitle
                    ),
                    toolbarColor = readColorAttr(
                        context,
                        R.attr.colorPrimary
                    ),
                    toolbarButtonColor = readColorAttr(
                        context,
                        R.attr.colorAccent
                    ),
                    progressBarColor = readColorAttr(
                        context,
                        R.attr.progressBarColor
                    ),
                    isButtonsAllCaps = readBooleanAttr(
                        context,
                        R.attr.nfc_passport_is_buttons_all_caps
                    )
                )
            }

            /**
             * The attribute must reference a bool resource. If it is missing, resId is 0 and
             * getBoolean throws Resources.NotFoundException, and the finally block still recycles
             * the TypedArray.
             */
            private fun readBooleanAttr(context: Context, @AttrRes booleanAttr: Int): Boolean {
                val customAttrs = context.obtainStyledAttributes(intArrayOf(booleanAttr))
                val resources = context.resources

                try {
                    val resId = customAttrs.getResourceId(0, 0)
                    return resources.getBoolean(resId)
                } finally {
                    customAttrs.recycle()
                }
            }

            /**
             * The attribute must be a reference to a color resource. A missing attribute, or a
             * literal color with no resource id, yields 0 and makes getColor throw.
             */
            private fun readColorAttr(context: Context, @AttrRes colorRes: Int): Int {
                val customAttrs = context.obtainStyledAttributes(intArrayOf(colorRes))
                try {
                    val resId = customAttrs.getResourceId(0, 0)
                    return ContextCompat.getColor(context, resId)
                } finally {
                    customAttrs.recycle()
                }
            }

            /**
             * This follows the same pattern for strings: it resolves the attribute to a string
             * resource id and then loads it, throwing when the id is 0, with recycling guaranteed
             * by finally.
             */
            private fun readStringAttr(context: Context, @AttrRes strRes: Int): String {
                val customAttrs = context.obtainStyledAttributes(intArrayOf(strRes))
                try {
                    val resId = customAttrs.getResourceId(0, 0)
                    return context.getString(resId)
                } finally {
                    customAttrs.recycle()
                }
            }
        }
    }
}
