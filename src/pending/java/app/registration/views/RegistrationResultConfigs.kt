package app.registration.views

import de.torvonia.amg.base.core.fragment.ResultScreenFragment
import de.torvonia.amg.launchflow.AppResources

/**
 * Shares requestCode 100 with errorConfig, so the caller tells the two outcomes apart only by
 * resultCode: 101 here, 102 for the error screen.
 */
val successConfig = ResultScreenFragment.ViewConfig(
    resultCode = 101,
    headlineResId = AppResources.StringResources.registration_confirmation_success_headline,
    headerResId = AppResources.StringResources.registration_header,
    requestCode = 100,
    imageResId = AppResources.ImageResources.img_mail_check,
    textResId = AppResources.StringResources.registration_confirmation_success_text,
)
/**
 * Unlike successConfig, this screen also shows a secondary button labelled with the
 * contact_support string.
 */
val errorConfig = ResultScreenFragment.ViewConfig(
    resultCode = 102,
    headlineResId = AppResources.StringResources.registration_confirmation_error_headline,
    headerResId = AppResources.StringResources.registration_header,
    showSecondaryButton = true,
    requestCode = 100,
    imageResId = AppResources.ImageResources.img_mail_error,
    textResId = AppResources.StringResources.registration_confirmation_error_text,
    buttonSecondaryResId = AppResources.StringResources.contact_support,
)
