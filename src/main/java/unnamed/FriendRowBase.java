package unnamed;

/**
 * The view of one row of a friend list (ViewBinder, friend rows): a mark shown for mutual and
 * added friends, the friend's avatar and name. Until the friend's profile has arrived the row
 * shows its loading view; the binder then fills the name and avatar and swaps in the content
 * view, and reset goes back to loading. Built per row from META.
 */
public final class FriendRowBase extends CoinsScreenBase {
	/** The key that builds a friend row view in a context (Context4.getCachedFont). */
	public static final Meta META = new Factory();

	public final BoxLayoutPanel rootView;

	/** Shown while the friend's profile is missing. */
	public final TextLabel4 loadingView;

	/** The mark, avatar and name, shown once the profile is bound. */
	public final BoxLayoutPanel contentView;

	/** The mark of a mutual or added friend. */
	public final TextLabel4 friendIcon;

	public final ChoiceController avatar;

	public final Label nameLabel;

	/** The link to the row that hears this view's actions; the binder sets it when it builds the row. */
	public Listener5 listener;

	/** The friend the row shows; the binder resets the row when another friend is bound. */
	public Session entry;

	/** Whether the friend can be invited (the list's owner is a peer that is online). */
	public boolean canInvite;

	/** The profile last shown, so the binder rebinds only on a new one. */
	public SessionState2 profile;

	public FriendRowBase(Context4 context, byte kind) {
		super(context, kind);
		rootView = AppHelpers.createVerticalBoxSpaced(2);

		final ThemeFactory theme = AppContext.DEFAULT_THEME;
		loadingView = new TextLabel4(TextColor.createLabelRenderer(theme, theme));
		rootView.addChild(loadingView, false);

		avatar = new ChoiceController((MapViewScreen) context.getCachedFont(MapViewScreen.KEY));
		nameLabel = new Label((CharSequence) null);
		friendIcon = new TextLabel4(TextColor.createLabelRenderer(theme, theme), Localizer.logger.translate("Friend[i18n]: Friend"));

		// Row order: avatar, 5-unit gap, name, flexible spacer, then the friend mark on the right.
		final Content[] cells = new Content[5];
		cells[0] = AppHelpers.createLeftMiddleBox(avatar);
		cells[1] = AppHelpers.createHorizontalSpacer(5);
		cells[2] = AppHelpers.createLeftMiddleBox(nameLabel);
		cells[3] = AppHelpers.createEmptySpacer();
		cells[4] = AppHelpers.createRightMiddleBox(friendIcon);
		contentView = AppHelpers.createVerticalBoxSpaced(2);
		contentView.addChild(new GameDisplayOptionsPanel("...-.", cells, (byte) 1), false);
		contentView.setVisibility(Visibility.INVISIBLE_GONE);
		rootView.addChild(contentView, false);
	}

	@Override
	public final Content getContent() {
		return rootView;
	}

	/** Forgets the shown profile and shows the loading view again; the entry stays. */
	public final void reset() {
		profile = null;
		avatar.setProfile(null, null, null);
		avatar.setOwner(null);
		nameLabel.setText((CharSequence) null);
		loadingView.setVisibility(Visibility.VISIBLE);
		contentView.setVisibility(Visibility.INVISIBLE_GONE);
	}

	/** The name under which the friends list clears a row it moves back into its pool (SettingsPage). */
	public final void update() {
		reset();
	}

	/** The key of the friend row view, and the provider that builds it for a context. */
	static final class Factory extends Meta {
		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new FriendRowBase(context, (byte) 9);
		}
	}
}
