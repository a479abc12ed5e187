package de.torvonia.amg.feature.passwordforgotten;

/**
 * The resource ids of the password-forgotten screens, taken from its R class.
 */
public final class PasswordForgottenResources {

    private PasswordForgottenResources() {
    }

    public static final class PasswordForgotStep {

        public static final int password_change_success = R.string.password_change_success;

        private PasswordForgotStep() {
        }
    }

    public static final class PasswordForgottenLayouts {

        public static final int fragment_success = R.layout.fragment_success;

        private PasswordForgottenLayouts() {
        }
    }
}
