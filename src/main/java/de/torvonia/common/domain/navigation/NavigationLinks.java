package de.torvonia.common.domain.navigation;

/**
 * String resource ids used for navigation deep links.
 */
public final class NavigationLinks {

    private NavigationLinks() {
    }

    /**
     * Holds the integer ids only. The class cannot be instantiated.
     */
    public static final class DeepLinks {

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
            acl_nav_amg_and_ogs_deep_link_domain = 2131886161;
            acl_nav_amg_and_ogs_deep_link_mailbox_write_mail = 2131886162;
            acl_nav_amg_and_ogs_deep_link_personal_data = 2131886163;
            acl_nav_amg_and_ogs_deep_link_registration_confirmation_1 = 2131886164;
            acl_nav_amg_and_ogs_deep_link_registration_confirmation_2 = 2131886165;
            acl_nav_amg_and_ogs_deep_link_registration_confirmation_3 = 2131886166;
            acl_nav_amg_deep_link_domain = 2131886167;
            acl_nav_amg_deep_link_mailbox = 2131886168;
            acl_nav_amg_deep_link_prefix = 2131886169;
            acl_nav_deep_link_scheme = 2131886170;
        }

        private DeepLinks() {
        }
    }

}
