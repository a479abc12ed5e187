package resources;

/**
 * <p>
 * View ID definitions.
 * </p>
 */
public final class ViewIds {

  /**
   * Private so this holder of view ids is never instantiated; only its constants are used.
   */
  private ViewIds() {
    // hides constructor of utility class
  }

  /**
   * <p>
   * View ID definitions for the ViewModelStoreOwner tree.
   * </p>
   */
  public static final class ViewModelStoreOwnerId {

    /**
     * <p>
     * View ID for the ViewModelStoreOwner of a view tree.
     * </p>
     */
    public static final int view_tree_view_model_store_owner = 2131362891;

    /**
     * Private as well; the nested class only groups the id constant.
     */
    private ViewModelStoreOwnerId() {
      // hides constructor of utility class
    }

  }
}
