/*
 * Builds a key list screen from three parts: a scrollable grid of rows inside a row that starts
 * hidden, a filter drop-down, and a search field. All of them are stacked under topBar, which
 * getContent hands out. applyFilter walks items in step with the grid's rows and shows or hides
 * each row from the drop-down choice and the search text. For that reason items and the grid's
 * children must stay in the same order. applyFilter does nothing until listener is set.
 */
package unnamed;

public final class FilterPanel extends CoinsScreenBase {
	public static final PartFactory ICON_SIZE = new PartFactory((byte) 16);
	
	public final TaskListAdapter topBar;
	public final TextBuffer searchField;
	public final SelectBox filterSelector;
	public final TaskListAdapter searchRow;
	public final ComponentHandle header;
	public final FileTable grid;
	public UpdateMark selectionModel;
	public KeyboardSkin actionHandler;
	public final ObjectList items;
	public DomainSession listener;
	
	public FilterPanel() {
		super(MarkupText.dictionary, (byte) 9);
		topBar = new TaskListAdapter(this, (byte) 0);
		searchRow = new TaskListAdapter(this, (byte) 1);
		// The row that holds the grid starts hidden and takes no space, so the key list shows only
		// once something makes this row visible.
		searchRow.setVisibility(Visibility.INVISIBLE_GONE);
		topBar.addChild(searchRow, true);
		header = UiFactory.pad(2, UiFactory.createSeparator(0x08FFFFFF));
		header.setVisibility(Visibility.VISIBLE);
		topBar.addChild(header, true);
		this.items = new ObjectList(4048, 0);
		// Row style of the key list: a text color, size and background for each row state
		this.grid = new FileTable(new TileMap(new OptionListStyle(
				Orientation.VERTICAL, Insets2.of(0, 0, 5, 5), BoxSize.of(0, 0), BoxSize.DEFAULT, NoOpListener3.INSTANCE,
				Insets2.of(4, 4, 4, 4), BoxSize.of(0, 40), IntOption.of(3), AppContext.skin.clickSound(),
				AppContext.skin.font(), LabelPosition.TEXT_L_VIEW_L,
				0xFF707070, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF202020), 0, 0, 2, 2),
				0xFFC0C0C0, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF202020), 0, 0, 2, 2),
				0xFF808080, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF303030), 0, 0, 2, 2),
				0xFFD0D0D0, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF303030), 0, 0, 2, 2),
				0xFF909090, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF404040), 0, 0, 2, 2),
				0xFFE0E0E0, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF404040), 0, 0, 2, 2),
				0xFF202020, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF808080), 0, 0, 2, 2),
				0xFF202020, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF808080), 0, 0, 2, 2),
				0xFF202020, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF909090), 0, 0, 2, 2),
				0xFF202020, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF909090), 0, 0, 2, 2),
				0xFF202020, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFFA0A0A0), 0, 0, 2, 2),
				0xFF202020, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFFA0A0A0), 0, 0, 2, 2),
				0xFF000000, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF000000), 0, 0, 2, 2),
				0xFF000000, BoxSize.atLeast(0, 0), new OffsetSprite(new SolidFill(0xFF000000), 0, 0, 2, 2))), 4048);
		this.grid.listener = new StateRefresher(this, (byte) 5);
		ScrollPane layout = GameUtils2.createLayout(AppContext.skin, AppContext.skin);
		layout.anchorEnd = false;
		searchRow.addChild(new ScrollBar(layout, (Content) grid), true);
		topBar.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.skin, AppContext.skin), Orientation.HORIZONTAL), false);
		filterSelector = new SelectBox(AppContext.skin.selectBoxStyle());
		// The add order fixes the indices that applyFilter tests: 0 is all keys, 1 untranslated, 2
		// translated. Reordering these calls changes what each choice filters.
		filterSelector.addItemWithActions(LogSettings.logger.translate("ALLKeys[i18n]: ALL Keys"), null, null);
		filterSelector.addItemWithActions(LogSettings.logger.translate("KeysCOLUntranslated[i18n]: Keys: Untranslated"), null, null);
		filterSelector.addItemWithActions(LogSettings.logger.translate("KeysCOLTranslated[i18n]: Keys: Translated"), null, null);
		// The panel starts on index 1, so only keys without a label pass until another choice is
		// picked.
		filterSelector.setSelectedIndex(1);
		filterSelector.listener = new KeyboardSkin(this, (byte) 23);
		topBar.addChild(new GameDisplayOptionsPanel(".-", new Content[] {
			UiFactory.pad(8, UiFactory.wrap(UiFactory.withColor(0x80FFFFFF, new TextWidget2(AppContext.skin.labelStyle(), TranslationHelper.translateWithSuffix(LogSettings.logger, "Filter[i18n]: Filter", new StringBuilder(), ": "))))),
			filterSelector,
		}, (byte) 1), false);
		searchField = new TextBuffer(AppContext.skin.textFieldStyle(), "", 32);
		searchField.setHint(LogSettings.logger.translate("Search[i18n]: Search") + "...");
		searchField.listener = new ActionHandler4(this, (byte) 4);
		topBar.addChild(searchField, false);
	}
	
	@Override
	public final Content getContent() {
		return topBar;
	}
	
	public final void applyFilter() {
		if (listener == null) return;
		
		// The search text is used only while maxLength is positive. Otherwise searchQuery stays
		// null and only the drop-down decides which rows show.
		String searchQuery = searchField.maxLength > 0 ? searchField.getRawText() : null;
		
		ObjectArrayList components = items;
		long size = components.size;
		for (int i = 0; i < size; ++i) {
			// Each entry must be a PendingValue, or the cast throws ClassCastException.
			PendingValue component = (PendingValue) components.get(i);
			
			// 1 shows only untranslated keys, 2 only translated ones
			boolean visible = true;
			// Index 0, or any value other than 1 and 2, leaves the row visible before the search
			// test. Example: with index 2, an entry whose hasLabel is false is hidden here, and
			// the search test is skipped.
			if (filterSelector.selectedIndex == 1)
				visible = !component.hasLabel();
			else if (filterSelector.selectedIndex == 2)
				visible = component.hasLabel();
			
			// A row stays visible if the query is found, ignoring accents, in any one of three
			// texts: the key text, the current label, or the primary label. It is hidden only when
			// all three miss. A null current is passed on as a null label.
			if (visible && searchQuery != null) {
				if (!StringUtils.containsIgnoringAccents(component.userKey.getText(), searchQuery)) {
					ServiceKey cur = component.current;
					if (!StringUtils.containsIgnoringAccents(cur != null ? cur.label : null, searchQuery)) {
						if (!StringUtils.containsIgnoringAccents(component.primary.label, searchQuery))
							visible = false;
					}
				}
			}
			
			Visibility vis = visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
			// Rows are matched by position, so grid child i must belong to items entry i.
			grid.getChildAt(i).setVisibility(vis);
			grid.requestLayout();
		}
	}
}
