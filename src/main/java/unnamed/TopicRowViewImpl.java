package unnamed;

/**
 * The topic row view that TopicRowView.META builds. A direct (one-to-one) topic shows the other
 * participant's avatar in the direct view; group topics would use the group view, which the binder
 * reports as not implemented. The open button is disabled while the topic is the selected one.
 * Until a profile is bound the loading view stands in for the direct view's content.
 */
public final class TopicRowViewImpl extends TopicRowView {
	public final BoxLayoutPanel rootView;

	/** The content of a direct topic: the participant's avatar and the open button. */
	public final BoxLayoutPanel directView;

	/** The content of a group topic; kept hidden. */
	public final BoxLayoutPanel groupView;

	/** Shown while the participant's profile is missing. */
	public final TextLabel4 loadingView;

	public final ChoiceController avatar;

	public final HighlightButton openButton;

	/** The link to the row that hears this view's actions; the binder sets it when it builds the row. */
	public Listener5 listener;

	/** The topic the row shows; the binder resets the row when another topic is bound. */
	public SortableEntry topic;

	/** Whether the topic is the one the panel has open. */
	public boolean selected;

	/** The profile, norm and avatar key last bound, so an unchanged bind does nothing. */
	public SessionState2 lastProfile;

	public Norm lastNorm;

	public MapTexture lastKey;

	public TopicRowViewImpl(Context4 context, byte kind) {
		super(context, kind);
		rootView = AppHelpers.createVerticalBoxSpaced(2);

		final ThemeFactory theme = AppContext.DEFAULT_THEME;
		loadingView = new TextLabel4(TextColor.createLabelRenderer(theme, theme));
		rootView.addChild(loadingView, false);

		avatar = new ChoiceController((MapViewScreen) context.getCachedFont(MapViewScreen.KEY));
		openButton = new HighlightButton(Localizer.logger.translate("View[i18n]: View"));
		openButton.action = new Listener2(this, (byte) 19);

		// Row order: avatar, flexible spacer, then the open button pushed to the right.
		final Content[] cells = new Content[3];
		cells[0] = AppHelpers.createLeftMiddleBox(avatar);
		cells[1] = AppHelpers.createEmptySpacer();
		cells[2] = AppHelpers.createRightMiddleBox(openButton);
		directView = AppHelpers.createVerticalBoxSpaced(2);
		directView.addChild(new GameDisplayOptionsPanel(".-.", cells, (byte) 1), false);
		directView.setVisibility(Visibility.INVISIBLE_GONE);
		rootView.addChild(directView, false);

		groupView = AppHelpers.createVerticalBoxSpaced(2);
		groupView.setVisibility(Visibility.INVISIBLE_GONE);
		rootView.addChild(groupView, false);
	}

	@Override
	public final Content getContent() {
		return rootView;
	}

	@Override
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
		directView.setVisibility(Visibility.VISIBLE);
	}

	/**
	 * The mailbox list's refresh after it changed data (ProfilePanelController clears it before the
	 * row goes back to the pool): the view takes data as its topic and shows the loading state.
	 */
	@Override
	public final void refresh() {
		topic = (SortableEntry) data;
		reset();
	}

	/** Forgets the bound profile and shows the loading view again; the topic stays. */
	@Override
	public final void reset() {
		lastProfile = null;
		lastNorm = null;
		lastKey = null;
		avatar.setProfile(null, null, null);
		avatar.setOwner(null);
		directView.setVisibility(Visibility.INVISIBLE_GONE);
		loadingView.setVisibility(Visibility.VISIBLE);
	}
}
