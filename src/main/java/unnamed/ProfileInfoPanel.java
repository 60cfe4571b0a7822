package unnamed;

/**
 * A short profile of a user or clan: its name in a light box, left and centred. The clan panel
 * shows the clan that a pending request to join is with in one (through ClanPendingPanel).
 */
public final class ProfileInfoPanel extends CoinsScreenBase {

	public static final ProfileInfoKey STYLE_DEFAULTS = new ProfileInfoKey((byte) 9);

	public final TextWidget2 nameLabel;
	public final AlignedLayout root;
	/** The profile shown, null before one is given. */
	public SocialContact profile;

	public ProfileInfoPanel(Context4 context) {
		super(context, (byte) 9);
		this.nameLabel = new TextWidget2("");
		this.root = AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80ffffff, this.nameLabel));
	}

	/** Shows the given profile's name; null clears it. */
	public final void show(SocialContact profile) {
		this.profile = profile;
		this.nameLabel.setText(profile != null && profile.name != null ? profile.name : "");
	}

	@Override
	public final Content getContent() {
		return this.root;
	}
}
