/*
 * Holds integer resource IDs as constants in nested holder classes, and private constructors stop
 * every one of these classes from being instantiated.
 */
package de.torvonia.common.security.selrira.kobilmanager;

public final class SelriraManagerResources {

    private SelriraManagerResources() {
    }

    public static final class Ids {

        public static final int view_tree_lifecycle_owner = 2131362888;

        private Ids() {
        }
    }

    public static final class Strings {

        public static final int androidx_startup = 2131886189;

        private Strings() {
        }
    }
}
