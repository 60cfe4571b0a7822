package unnamed;

/**
 * The owner of the dialog flow that ProxyLoadTask ran to its last step; it stays set until the
 * next flow ends.
 */
public final class ActiveDialog {
	public static DialogOwner current;

	private ActiveDialog() {
	}
}
