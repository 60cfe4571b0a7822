package unnamed;

/**
 * The view of one row of a group's member list (ViewBinder.syncPlayerRows): the member's avatar,
 * name and role, an edit button shown while the page is editable and a kick button shown to
 * admins. Until the member's profile has arrived the row shows its loading view; bind shows the
 * profile and swaps in the content view, reset goes back to loading. Built per row from META, as
 * TimelinePanel is for the rows of pending members.
 */
public final class MemberRowView extends CoinsScreenBase {
	/** The key that builds a member row view in a context (Context4.getCachedFont). */
	public static final GameUtil META = new Factory();

	public final BoxLayoutPanel rootView;

	/** Shown while the member's profile is missing. */
	public final TextLabel4 loadingView;

	/** The avatar, names and buttons, shown once the profile is bound. */
	public final BoxLayoutPanel contentView;

	public final ChoiceController avatar;

	public final Label nameLabel;

	public final Label roleLabel;

	public final ConfigPanel2 editButton;

	public final ConfigPanel2 kickButton;

	/** The link to the row that hears this view's actions; the binder sets it when it builds the row. */
	public RowCallback listener;

	/** The member the row shows; the binder rebuilds the labels when another member is bound. */
	public TeamRoster member;

	/** The profile, norm and avatar key last bound, so an unchanged bind does nothing. */
	public SessionState2 lastProfile;

	public Norm lastNorm;

	public MapTexture lastKey;

	public MemberRowView(Context4 context, byte kind) {
		super(context, kind);
		rootView = AppHelpers.createVerticalBoxSpaced(2);

		final ThemeFactory theme = AppContext.DEFAULT_THEME;
		loadingView = new TextLabel4(TextColor.createLabelRenderer(theme, theme));
		rootView.addChild(loadingView, false);

		avatar = new ChoiceController((MapViewScreen) context.getCachedFont(MapViewScreen.KEY));
		nameLabel = new Label((CharSequence) null);
		roleLabel = new Label((CharSequence) null);
		final BoxLayoutPanel names = AppHelpers.createVerticalBoxSpaced(0);
		names.addChild(nameLabel, false);
		names.addChild(roleLabel, false);

		// Each button wraps a screen of its own, as TimelinePanel builds its toolbar button.
		editButton = new ConfigPanel2((RotatingButtonScreen) context.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.EDIT);
		kickButton = new ConfigPanel2((RotatingButtonScreen) context.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.KILL);

		// Row order: avatar, 5-unit gap, names, flexible spacer, then the edit and kick buttons
		// pushed to the right.
		final Content[] cells = new Content[6];
		cells[0] = AppHelpers.createLeftMiddleBox(avatar);
		cells[1] = AppHelpers.createHorizontalSpacer(5);
		cells[2] = AppHelpers.createLeftMiddleBox(names);
		cells[3] = AppHelpers.createEmptySpacer();
		cells[4] = AppHelpers.createRightMiddleBox(editButton);
		cells[5] = AppHelpers.createRightMiddleBox(kickButton);
		contentView = AppHelpers.createVerticalBoxSpaced(2);
		contentView.addChild(new GameDisplayOptionsPanel("...-..", cells, (byte) 1), false);
		contentView.setVisibility(Visibility.INVISIBLE_GONE);
		rootView.addChild(contentView, false);
	}

	@Override
	public final Content getContent() {
		return rootView;
	}

	/**
	 * Shows the member's profile and avatar and swaps the loading view for the content; binding
	 * the same profile, norm and key again changes nothing.
	 */
	public final void bind(final SessionState2 profile, final Norm norm, final MapTexture key) {
		if (profile == lastProfile && norm == lastNorm && key == lastKey) {
			return;
		}

		lastProfile = profile;
		lastNorm = norm;
		lastKey = key;
		avatar.setProfile(profile, null, norm);
		avatar.setOwner(key);
		loadingView.setVisibility(Visibility.INVISIBLE_GONE);
		contentView.setVisibility(Visibility.VISIBLE);
	}

	/** Forgets the bound profile and shows the loading view again; the member stays. */
	public final void reset() {
		lastProfile = null;
		lastNorm = null;
		lastKey = null;
		avatar.setProfile(null, null, null);
		avatar.setOwner(null);
		loadingView.setVisibility(Visibility.VISIBLE);
		contentView.setVisibility(Visibility.INVISIBLE_GONE);
	}

	/** The key of the member row view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 24);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return MemberRowView.META;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new MemberRowView(context, (byte) 9);
		}
	}
}
