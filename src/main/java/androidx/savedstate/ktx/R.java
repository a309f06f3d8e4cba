package androidx.savedstate.ktx;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        /**
         * The resource identifier for view_tree_saved_state_registry_owner.
         */
        public static int view_tree_saved_state_registry_owner = 2131363920;
    }
}
