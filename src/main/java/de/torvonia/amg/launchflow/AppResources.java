/*
 * Static int constants sorted by resource kind into two nested holders; none of the three classes
 * can be instantiated, since each constructor is private.
 */
package de.torvonia.amg.launchflow;

/**
 * The resource ids of the registration result pages, taken from the launch flow R class.
 */
public final class AppResources {

    /**
     * Private so the outer class serves only as a namespace.
     */
    private AppResources() {
    }

    /**
     * Six string ids for the result headlines and texts, the header and the support label.
     */
    public static final class StringResources {

        public static final int contact_support = R.string.contact_support;
        public static final int registration_confirmation_error_headline = R.string.registration_confirmation_error_headline;
        public static final int registration_confirmation_error_text = R.string.registration_confirmation_error_text;
        public static final int registration_confirmation_success_headline = R.string.registration_confirmation_success_headline;
        public static final int registration_confirmation_success_text = R.string.registration_confirmation_success_text;
        public static final int registration_header = R.string.registration_header;

        private StringResources() {
        }
    }

    /**
     * Holds the two drawable ids beside the strings.
     */
    public static final class ImageResources {

        public static final int img_mail_check = R.drawable.img_mail_check;
        public static final int img_mail_error = R.drawable.img_mail_error;

        private ImageResources() {
        }
    }
}
