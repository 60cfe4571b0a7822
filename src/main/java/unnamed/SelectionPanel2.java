/*
 * A two-part screen: a scrollable list whose config panel the map panel owns, and a detail frame
 * with a header (selected name and a close button), a detail view owned by the text-entry screen,
 * and a "Select" placeholder. setSelection drives both parts: it hands the key to the map model,
 * binds or unbinds the text entry's message presenter, then either shows the detail and header
 * name or falls back to the placeholder. The constructor leaves the screen in the same state as a
 * null selection. setSelection casts configPanel.owner to MapPanel and rightState.owner to
 * TextEntryScreen, so it relies on the owners set up in the constructor.
 */
package unnamed;

public final class SelectionPanel2 extends CoinsScreenBase {
	public final MultiplayerSetupScreen titleLabel;
	public final ConfigPanel2 rightState;
	public final ConfigPanel2 configPanel;
	public final LayoutWrapper frame;
	/** The detail frame, under the name that the mailbox controllers hide it by when the selection clears. */
	public final LayoutWrapper tabList;
	public final LayoutWrapper clipView;
	public final DynamicLabel cursorSource;
	public final ListDetailRow content = new ListDetailRow(this);
	public final SliderPanel sidebarList;
	public final ScrollBar scroller;
	public ComparableKey2 selection;
	public NetworkComponentsProvider listener;
	public ModeratorTask dataSource;
	public static final ScreenFactory FACTORY = new ScreenFactory((byte) 2);

	public SelectionPanel2(IconLinkResolver context) {
		super(context, (byte) 9);
		MapPanel map = (MapPanel) context.get(MapPanel.FACTORY);
		ConfigPanel2 configPanel = new ConfigPanel2(map, (byte) 12);
		// The map's task is pointed at the new config panel, and setSelection later reads the map
		// back through configPanel.owner.
		map.map = new ModeratorTask(configPanel, (byte) 21);
		this.configPanel = configPanel;
		// Gives the list config a way back to this screen.
		this.configPanel.payload = new StateHolder2(this);
		ScrollPane scrollPane = GameUtils2.createScrollPane(AppContext.INSTANCE, AppContext.INSTANCE);
		scrollPane.anchorEnd = false;
		LayoutWrapper box = UiFactory.createLeftPaddingBox(2, this.configPanel);
		scroller = new ScrollBar(scrollPane, (Content) box);
		// The scroll bar gets a left padding of -2, offsetting the list's padding of 2 inside it.
		clipView = UiFactory.createLeftPaddingBox(-2, scroller);
		this.content.addChild(clipView, true);
		TextEntryScreen textEntry = (TextEntryScreen) context.get(TextEntryScreen.TEXT_ENTRY_TYPE);
		ConfigPanel2 configPanel1 = new ConfigPanel2(textEntry, (byte) 11);
		// The detail config is owned by the text-entry screen; setSelection reads it back as
		// rightState.owner.
		textEntry.dragHandler = new ModeratorTask(configPanel1, (byte) 17);
		rightState = configPanel1;
		rightState.payload = new StateHolder2(this);
		AbstractLayoutSpec glyph = UiFactory.createGlyphShape('×', 32.0F, 32.0F);
		LabelLayout layout;
		{
			Object defaultView = IconLabelView.DEFAULT;
			Insets2 insets = Insets2.of(0, 0, 0, 0);
			BoxSize size = BoxSize.of(48, 48);
			IntOption option = IntOption.of(0);
			// Each of the six drawables pads the 32×32 glyph by 8 on every side, which fills the
			// 48×48 box, using three pairs of tints of the same glyph.
			LabelLayout labelLayout2 = new LabelLayout(insets, size, option, AppContext.INSTANCE.getSoundPlayer(), AppContext.INSTANCE.getDefaultFont(), AppContext.INSTANCE.getDefaultFont(), LabelPosition.TEXT_C_VIEW_L, 0, BoxSize.at(0, 0), new MarginWrapper(new ScaledImageDrawable(glyph, -5197648), 8, 8, 8, 8), 0, BoxSize.at(0, 0), new MarginWrapper(new ScaledImageDrawable(glyph, -5197648), 8, 8, 8, 8), 0, BoxSize.at(0, 0), new MarginWrapper(new ScaledImageDrawable(glyph, -986896), 8, 8, 8, 8), 0, BoxSize.at(0, 0), new MarginWrapper(new ScaledImageDrawable(glyph, -986896), 8, 8, 8, 8), 0, BoxSize.at(0, 0), new MarginWrapper(new ScaledImageDrawable(glyph, -1), 8, 8, 8, 8), 0, BoxSize.at(0, 0), new MarginWrapper(new ScaledImageDrawable(glyph, -1), 8, 8, 8, 8), 0, BoxSize.at(0, 0), NoOpListener3.INSTANCE);
			layout = labelLayout2;
		}
		IconLabelView icon = new IconLabelView(layout);
		Button button = new Button(icon, null, null, null);
		button.action = new Listener2(this, (byte) 17);
		TextStyleLoader loader;
		{
			Object defaultIcon = SelectionPanel.DEFAULT_ICON;
			Insets2 loaderInsets = Insets2.of(0, 0, 0, 0);
			TextMeasurer largeFont = AppContext.INSTANCE.getLargeFont();
			TextStyle style = TextStyle.create();
			style.setColor(1862270976);
			CachedTextLayout textLayout = CachedTextLayout.wrap(largeFont, style);
			FitMode fitMode = FitMode.POPULAR;
			TextStyleLoader textStyleLoader2 = new TextStyleLoader(loaderInsets, textLayout, -11513776, fitMode, fitMode, false);
			loader = textStyleLoader2;
		}
		SelectionPanel panel = new SelectionPanel(loader);
		// The header label; setSelection writes the selected item's localized name into it or
		// clears it.
		cursorSource = new DynamicLabel(this, panel, (byte) 8);
		// The header row holds an 8-unit spacer, the bordered name label and the close button,
		// with a horizontal scroll area below it.
		sidebarList = UiFactory.createThickSeparator(new GameDisplayOptionsPanel("..",
				new Content[] {
						new GameDisplayOptionsPanel(".-.",
								new Content[] { UiFactory.createHorizontalSpacer(8),
										UiFactory.createLeftMiddleBox(
												UiFactory.createBorderBox(150994943, UiFactory.createPaddedBox(
														UiFactory.createMarginBox(cursorSource.getCount(), cursorSource), 8,
														8, 1, 1))),
										button },
								(byte) 1),
						new OrientedPanel(UiUtils.createScroll(AppContext.INSTANCE, AppContext.INSTANCE),
								Orientation.HORIZONTAL) },
				(byte) 2));
		String selectText = "Select[i18n]: Select";
		// The placeholder shown while nothing is selected.
		titleLabel = new MultiplayerSetupScreen(Formatter.format(LogSettings.logger, selectText, new StringBuilder(), "..."));
		frame = UiFactory.createPaddingBox(
				new GameDisplayOptionsPanel(".--", new Content[] { sidebarList, rightState, titleLabel }, (byte) 2), 400,
				0);
		this.content.addChild(frame, true);
		// The same frame object, reachable under a second name.
		tabList = frame;
		// Matches the state setSelection(null) leaves: detail gone, placeholder shown.
		rightState.setVisibility(Visibility.INVISIBLE_GONE);
		titleLabel.setVisibility(Visibility.VISIBLE);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	public final void setSelection(ComparableKey2 value, boolean z) {
		ComparableKey2 tx = value;
		((MapPanel) this.configPanel.owner).model = value;
		TextEntryScreen textEntry = (TextEntryScreen) this.rightState.owner;
		FieldInfo info;
		// Picks the presenter: a FieldInfo only when the text entry has a pointer handler whose
		// context has a mail manager; otherwise the focus handler and info are both set to null.
		label77: {
			if (value != null) {
				NetworkComponentsProvider interfaceContext = textEntry.pointerHandler;
				if (interfaceContext != null) {
					MailManager link = ((NetworkInitializer) interfaceContext.appContext).mailManager;
					if (link != null) {
						TopicSubscriber gz = link.lookupHandler(textEntry.keyHandler);
						info = new FieldInfo(gz, tx);
						textEntry.focusHandler = info;
						break label77;
					}
				}

				textEntry.focusHandler = null;
				info = null;
			} else {
				textEntry.focusHandler = null;
				info = null;
			}
		}

		BasePanel basePanel = (BasePanel) textEntry.presenter.owner;
		ViewBinder layout = basePanel.root;
		// With no presenter, the size box is detached and every message row is unbound and moved
		// to the spacer pool for reuse.
		if (info == null) {
			basePanel.presenter = null;
			ViewComponent sizeBox = basePanel.sizeBox;
			if (sizeBox.parent != null) {
				layout.removeChild(sizeBox);
			}

			// Rows are taken from the last index down, so removal never shifts the index of a row
			// still to be handled; each child is cast to ChatRow, so the binder must hold only
			// such rows.
			while (true) {
				int b = layout.children.size;
				if (b <= 0) {
					break;
				}

				b--;
				// a message row, as the talk's binder pools it (ChatRow)
				ChatRow child = (ChatRow) layout.childAt(b);
				child.unbind();
				layout.removeChild(child);
				basePanel.spacer.add(child);
			}
		} else {
			basePanel.presenter = info;
		}

		// Refreshes the input panel after the presenter has changed.
		textEntry.inputPanel.refresh();
		label64: {
			DelegatingView2 preview = this.rightState;
			DelegatingView2 titleLabel = this.titleLabel;
			TextWidget2 cursorSource = this.cursorSource;
			if (tx != null) {
				preview.setVisibility(Visibility.VISIBLE);
				titleLabel.setVisibility(Visibility.INVISIBLE_GONE);
				// z asks for scrolling; the search relies on the map model set at the top of this
				// method.
				if (z) {
					// Scroll to the row showing the selected key, or to the list's base position.
					MapPanel map = (MapPanel) this.configPanel.owner;
					ViewBinder rows = map.rows;
					int y;
					found: {
						// Rows without a topic are skipped; with no match, or no model, y falls
						// back to the list's base position.
						if (map.model != null) {
							for (int i = 0; i < rows.children.size; i++) {
								DelegatingView2 row = (DelegatingView2) rows.childAt(i);
								CoinsScreenBase rowContent = row.owner;
								if (((TopicRowViewImpl) rowContent).topic != null
										&& map.model.equals(((TopicRowViewImpl) rowContent).topic.key)) {
									y = row.getY();
									break found;
								}
							}
						}
						y = rows.baseY;
					}
					this.scroller.scrollTo(y);
				}

				// If the frame is hidden, the list is swapped out for it and the header shows the
				// key's localized name, or nothing when lookupNameByKey returns null.
				if (!this.frame.isVisible()) {
					this.clipView.setVisibility(Visibility.INVISIBLE_GONE);
					this.frame.setVisibility(Visibility.VISIBLE);
					String name = this.configPanel.lookupNameByKey(tx);
					cursorSource.setText(name != null ? LogSettings.logger.localize(name) : null);
				} else {
					// With the frame already visible, the header text is cleared instead.
					cursorSource.setText(null);
				}

				// The selection is stored only after the views reflect it.
				this.selection = tx;
				break label64;
			}

			// A null key hides the detail, shows the placeholder and clears both the header and
			// the stored selection.
			preview.setVisibility(Visibility.INVISIBLE_GONE);
			titleLabel.setVisibility(Visibility.VISIBLE);
			cursorSource.setText(null);
			this.selection = null;
		}
	}
}
