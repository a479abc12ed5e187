/*
 * Exposes a fixed set of int ids as static finals on a nested holder class that cannot be
 * instantiated. Each value is copied once from the matching R.string field when the holder class
 * is initialized.
 */
package de.torvonia.common.domain.navigation;

/**
 * String resource ids used for navigation deep links.
 */
public final class NavigationLinks {

    private NavigationLinks() {
    }

    /**
     * The fields are blank finals assigned in the static initializer, so they are not compile-time
     * constants. Their values are read from R.string at class initialization, not copied into
     * calling code when it is compiled.
     */
    public static final class DeepLinkResourceIds {

        public static final int acl_nav_amg_and_ogs_deep_link_domain;
        public static final int acl_nav_amg_and_ogs_deep_link_mailbox_write_mail;
        public static final int acl_nav_amg_and_ogs_deep_link_personal_data;
        public static final int acl_nav_amg_and_ogs_deep_link_registration_confirmation_1;
        public static final int acl_nav_amg_and_ogs_deep_link_registration_confirmation_2;
        public static final int acl_nav_amg_and_ogs_deep_link_registration_confirmation_3;
        public static final int acl_nav_amg_deep_link_domain;
        public static final int acl_nav_amg_deep_link_mailbox;
        public static final int acl_nav_amg_deep_link_prefix;
        public static final int acl_nav_deep_link_scheme;

        static {
            // Each blank final must be assigned exactly once here; leaving one out, or assigning
            // it twice, stops the class from compiling.
            acl_nav_amg_and_ogs_deep_link_domain = R.string.acl_nav_amg_and_ogs_deep_link_domain;
            acl_nav_amg_and_ogs_deep_link_mailbox_write_mail = R.string.acl_nav_amg_and_ogs_deep_link_mailbox_write_mail;
            acl_nav_amg_and_ogs_deep_link_personal_data = R.string.acl_nav_amg_and_ogs_deep_link_personal_data;
            acl_nav_amg_and_ogs_deep_link_registration_confirmation_1 = R.string.acl_nav_amg_and_ogs_deep_link_registration_confirmation_1;
            acl_nav_amg_and_ogs_deep_link_registration_confirmation_2 = R.string.acl_nav_amg_and_ogs_deep_link_registration_confirmation_2;
            acl_nav_amg_and_ogs_deep_link_registration_confirmation_3 = R.string.acl_nav_amg_and_ogs_deep_link_registration_confirmation_3;
            acl_nav_amg_deep_link_domain = R.string.acl_nav_amg_deep_link_domain;
            acl_nav_amg_deep_link_mailbox = R.string.acl_nav_amg_deep_link_mailbox;
            acl_nav_amg_deep_link_prefix = R.string.acl_nav_amg_deep_link_prefix;
            acl_nav_deep_link_scheme = R.string.acl_nav_deep_link_scheme;
        }

        private DeepLinkResourceIds() {
        }
    }

}
