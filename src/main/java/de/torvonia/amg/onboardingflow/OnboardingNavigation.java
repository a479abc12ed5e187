/*
 * Collects onboarding string resource ids in one holder that cannot be instantiated.
 * OnboardingStrings copies each id from the module's R.string into a public int of the same name,
 * so other code reads them as OnboardingNavigation.OnboardingStrings fields.
 */
package de.torvonia.amg.onboardingflow;

/**
 * The strings the onboarding flow and its unlock step show, taken from the onboarding R class.
 */
public final class OnboardingNavigation {

    /**
     * Private and empty, so the outer class only serves as a namespace for its nested class.
     */
    private OnboardingNavigation() {
    }

    public static final class OnboardingStrings {

        /**
         * Each constant holds the R.string id of the same name. Renaming or removing one of these
         * string resources breaks compilation of the matching line here.
         */
        public static final int biometrics_deactivated_prompt = R.string.biometrics_deactivated_prompt;
        public static final int biometrics_too_many_tries_on_define_or_change = R.string.biometrics_too_many_tries_on_define_or_change;
        public static final int biometrics_too_many_tries_on_unlock = R.string.biometrics_too_many_tries_on_unlock;
        public static final int internal_error = R.string.internal_error;
        public static final int logout_confirmation_message = R.string.logout_confirmation_message;
        public static final int logout_confirmation_title = R.string.logout_confirmation_title;
        public static final int network_no_connection_try_again = R.string.network_no_connection_try_again;
        public static final int no = R.string.no;
        public static final int password_forgotten = R.string.password_forgotten;
        public static final int selrira_device_is_locked_error_message = R.string.selrira_device_is_locked_error_message;
        public static final int selrira_user_is_locked_error_message = R.string.selrira_user_is_locked_error_message;
        public static final int selrira_user_is_temporarily_locked_error_message = R.string.selrira_user_is_temporarily_locked_error_message;
        public static final int unlock_app_forgotten_alert = R.string.unlock_app_forgotten_alert;
        public static final int yes = R.string.yes;

        /**
         * Private, so the ids are reached only through the static fields.
         */
        private OnboardingStrings() {
        }
    }
}
