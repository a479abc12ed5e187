package app.registration.views

import de.torvonia.amg.base.core.fragment.ResultScreenFragment
import de.torvonia.amg.launchflow.AppResources

/**
 * The caller tells the two outcomes apart by resultId: 101 here, 102 for the error screen.
 */
val successConfig = ResultScreenFragment.ViewConfig(
    resultId = 101,
    headline = AppResources.StringResources.registration_confirmation_success_headline,
    toolbarText = AppResources.StringResources.registration_header,
    showCloseButton = true,
    progress = 100,
    image = AppResources.ImageResources.img_mail_check,
    information = AppResources.StringResources.registration_confirmation_success_text,
)
/**
 * Unlike successConfig, this screen's button is labelled with the contact_support string.
 */
val errorConfig = ResultScreenFragment.ViewConfig(
    resultId = 102,
    headline = AppResources.StringResources.registration_confirmation_error_headline,
    toolbarText = AppResources.StringResources.registration_header,
    showCloseButton = true,
    progress = 100,
    image = AppResources.ImageResources.img_mail_error,
    information = AppResources.StringResources.registration_confirmation_error_text,
    submitButtonText = AppResources.StringResources.contact_support,
)
