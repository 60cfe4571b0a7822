package unnamed;

/**
 * The display of a player setup card (GameOptionsHolder.display, UiActionTask kind 24): the panel
 * that is dismissed when the options popup takes its place, and its owner, whose registry (the
 * services registry) gives the platform the product is bought on.
 */
public final class GameDisplayPanel {
	/** The panel shown, dismissed before the options popup is shown. */
	public OptionPanel panel;
	/** The owner of the display. */
	public Owner owner;

	/** The owner of a display: its services registry, held untyped as the setup card holds it. */
	public static final class Owner {
		public Object registry;
	}
}
