/*
 * Builds a side bar of four panel tabs, each shown twice: as a button in a horizontal icon row and
 * as a button in a vertical label row. The constructor creates both rows with two spacers each,
 * createView places the rows in textured containers, and onInit inserts the tabs between the
 * spacers. The two entries of a tab are stored at the same index in iconTabs and labelTabs, which
 * lets setTabVisible and setTabMode show or hide both together. The visibility calls only take
 * effect once onInit has filled the lists, since out-of-range indices are ignored.
 */
package unnamed;

public final class SidePanelTabs extends BaseScreen2 {
	public final PanelOwner resources;

	public final ResponseDispatcher layout;
	public final BoxLayoutPanel iconRow;
	/**
	 * Tab handles in tab order, parallel to labelTabs; the row itself also holds the two spacers,
	 * which this list does not.
	 */
	public final ObjectList iconTabs;

	public final BoxLayoutPanel labelRow;
	public final ObjectList labelTabs;

	public int tabHeight;

	public SidePanelTabs(PanelOwner resources) {
		this.layout = new ResponseDispatcher(resources, (byte) 5);
		this.iconRow = UiFactory.createHorizontalBoxSpaced(16);
		// The two spacers bracket the row, and onInit inserts each tab just before the second one.
		this.iconRow.addChild(UiFactory.createHorizontalSpacer(10), false);
		this.iconRow.addChild(UiFactory.createHorizontalSpacer(10), false);
		this.iconTabs = new ObjectList(10, 0);
		this.labelRow = UiFactory.createVerticalBoxSpaced(16);
		this.labelRow.addChild(UiFactory.createVerticalSpacer(10), false);
		this.labelRow.addChild(UiFactory.createVerticalSpacer(10), false);
		this.labelTabs = new ObjectList(10, 0);
		this.tabHeight = 90;
		this.setTabVisible(2, false);
		this.resources = resources;
	}

	@Override
	public final Content createView() {
		// Reads the session's textures, so the game session must be a SessionResources; the
		// bitmap's width and height size both split layouts.
		Texture largeTextureBuffer = ((SessionResources) this.game.session).meshBuffer;
		RefCountedBitmap textureBuffer = (RefCountedBitmap) largeTextureBuffer;
		LayoutPanel leftLayout = new DecoratedContainer(new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 12, 0), BoxSize.of(0, 0), new SplitLayout(largeTextureBuffer, 0, 10, 94, textureBuffer.width, 0, textureBuffer.height, true, (byte) 0))), (byte) 0);
		// Uses the same textured frame as the left side, but wraps it in a 90 degree rotation and
		// places its 12 inset at a different position.
		LayoutPanel rightLayout = new DecoratedContainer(new ResourceHolder(new StyledPanel(Insets2.of(0, 12, 0, 0), BoxSize.of(0, 0), new TransformWrapper(new SplitLayout(largeTextureBuffer, 0, 10, 94, textureBuffer.width, 0, textureBuffer.height, true, (byte) 0), Rotation.DEG_090))), (byte) 0);
		leftLayout.addChild(this.iconRow);
		rightLayout.addChild(this.labelRow);
		// Both sides sit in left-bottom boxes, and the left one also carries a placeholder driven
		// by an offset calculator over leftLayout.
		return new ResponsiveLayoutHandler(this, new Content[]{UiFactory.createLeftBottomBox(new GameDisplayOptionsPanel("..", new Content[]{new PlaceholderElement(new OffsetCalculator(leftLayout, (byte) 2)), leftLayout}, (byte) 1)), UiFactory.createLeftBottomBox(UiFactory.createBottomPaddingBox(2, rightLayout))});
	}

	@Override
	public final void onInit() {
		for (int tabIndex = 0; tabIndex < 4; tabIndex++) {
			EntityId tabAction;
			IntTag tabIcon;
			CharSequence tabLabel;
			// Each case pairs a function key tag and a translated label with an action tag and an
			// icon tag.
			switch (tabIndex) {
				case 0: {
					KeyCode key = KeyCode.F1;
					tabLabel = MarkupText.toCharSequence(Context4.toKeyTag(key, true) + " " + LogSettings.logger.translate("NationManagementPanel[i18n]: Nation management panel."));
					tabAction = Tags.TAG_123;
					tabIcon = Tags.TAG_51;
					break;
				}
				case 1: {
					KeyCode key = KeyCode.F2;
					tabLabel = MarkupText.toCharSequence(Context4.toKeyTag(key, true) + " " + LogSettings.logger.translate("MessagesAndDiplomacyPanel[i18n]: Messages and diplomacy panel."));
					tabAction = Tags.TAG_132;
					tabIcon = Tags.TAG_63;
					break;
				}
				case 2: {
					KeyCode key = KeyCode.F3;
					tabLabel = MarkupText.toCharSequence(Context4.toKeyTag(key, true) + " " + LogSettings.logger.translate("WorldInformationPanel[i18n]: World information panel."));
					tabAction = Tags.TAG_137;
					tabIcon = Tags.TAG_69;
					break;
				}
				case 3: {
					KeyCode key = KeyCode.F4;
					tabLabel = MarkupText.toCharSequence(Context4.toKeyTag(key, true) + " " + LogSettings.logger.translate("GoalsAndMissionPanel[i18n]: Goals and mission panel."));
					tabAction = Tags.TAG_142;
					tabIcon = Tags.TAG_75;
					break;
				}
				default: {
					tabAction = null;
					tabIcon = null;
					tabLabel = null;
				}
			}

			if (tabLabel != null) {
				int tabIndexLabel = this.iconRow.children.size;
				// The two spacers of the row are not tabs.
				int tabPosition = tabIndexLabel - 2;
				TabSelectAction selectAction = new TabSelectAction(this, tabAction, tabPosition);
				// The image is a 32 by 32 cell taken tabPosition times 32 pixels across, so
				// position 2 starts at x 64.
				Button iconButton = new Button(((SessionResources) this.game.session).headerBuffer, new ImageDrawable(tabPosition << 5, 0, 32, 32, ((SessionResources) this.game.session).normalBuffer), (byte) 0);
				// The same action instance is set on the label button below, so either button
				// selects this tab.
				iconButton.action = selectAction;
				ComponentHandle tabIconHandle = UiFactory.createPaddedBox(UiFactory.createCenterTopBox(AppContext.withTag(tabIcon, new HoverTextNode(iconButton, tabLabel))), 12, 11, 0, 0);
				// Inserting at size minus one keeps the closing spacer last in the row.
				this.iconRow.addChild(tabIndexLabel - 1, tabIconHandle, false);
				this.iconTabs.add(tabIconHandle);
				Button labelButton = new Button(((SessionResources) this.game.session).headerBuffer, new ImageDrawable(tabPosition << 5, 0, 32, 32, ((SessionResources) this.game.session).normalBuffer), (byte) 0);
				labelButton.action = selectAction;
				ComponentHandle tabLabelHandle = UiFactory.createPaddedBox(UiFactory.createRightMiddleBox(AppContext.withTag(tabIcon, new HoverTextNode(labelButton, tabLabel))), 1, -1, 13, 11);
				this.labelRow.addChild(tabIndexLabel - 1, tabLabelHandle, false);
				this.labelTabs.add(tabLabelHandle);
			}
		}

	}

	public final void setTabVisible(int tabIndex, boolean visible) {
		// Indices outside the lists are ignored, which covers every call made before onInit has
		// added tabs.
		if (tabIndex >= 0 && tabIndex < this.iconTabs.size) {
			Visibility visibility = visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
			((Content) this.iconTabs.get(tabIndex)).setVisibility(visibility);
			((Content) this.labelTabs.get(tabIndex)).setVisibility(visibility);
		}
	}

	public final void setTabMode(boolean isVisible) {
		// A true argument hides only the first tab; a false argument shows all four.
		if (isVisible) {
			this.setTabVisible(0, false);
			this.setTabVisible(1, true);
			this.setTabVisible(2, true);
			this.setTabVisible(3, true);
		} else {
			this.setTabVisible(0, true);
			this.setTabVisible(1, true);
			this.setTabVisible(2, true);
			this.setTabVisible(3, true);
		}

	}
}
