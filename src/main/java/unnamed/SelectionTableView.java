/*
 * Option panel that keeps a mode byte. In mode 2, which the four-argument constructor sets,
 * gaining focus pushes FALSE onto RecentFlags.history and losing it pops, so gains and losses must
 * pair up. The static helpers tie rows of select boxes and toggles to an ActionHandler's lists.
 * fillNaCells rebuilds each box as an n/a entry followed by handler.second's items and reselects
 * the stored choice, while syncCellSelections copies boxes and toggles back into handler.first and
 * handler.third.
 */
package unnamed;

public final class SelectionTableView extends OptionPanel {

	@Override
	public final void onFocusChanged(final boolean focused) {
		// Other modes only forward to the superclass and leave the history alone.
		switch (this.mode) {
			case 2:
				super.onFocusChanged(focused);
				if (focused) {
					RecentFlags.history.push(Boolean.FALSE);
				} else {
					RecentFlags.history.pop();
				}

				return;
			default:
				super.onFocusChanged(focused);
		}
	}

	public SelectionTableView(final String title, final byte mode) {
		super(title);
		this.mode = mode;
	}

	public final byte mode;

	public SelectionTableView(final ChildWidget parent, final String title,
			final Content content, final GameEventHandler handler) {
		super(parent, title, content, handler);
		this.mode = (byte) 2;
	}

	/**
	 * Loops over the playerCount of the Entry in handler.fourth, so both arrays and both lists
	 * need that many slots. Box index 0 is the n/a entry and stores null, while index i stores
	 * handler.second's item i-1; for example, index 3 stores item 2.
	 */
	public static void syncCellSelections(final ActionHandler handler,
			final SelectBox[] selectBoxes,
			final PressableButton[] toggles) {
		final ObjectList selected = (ObjectList) handler.first;

		for (int index = 0; index < ((Entry) handler.fourth).parent.playerCount(); ++index) {
			final boolean toggled = toggles[index].toggled;
			((ObjectArrayList) handler.third).set(index, Boolean.valueOf(toggled));
			int selectedIndex = selectBoxes[index].selectedIndex;
			if (selectedIndex == 0) {
				selected.set(index, null);
			} else {
				selected.set(index, ((ObjectArrayList) handler.second).get(selectedIndex - 1));
			}
		}

	}

	public static void fillNaCells(final MapModel map,
			final ActionHandler handler,
			final SelectBox[] selectBoxes) {
		final ObjectList selected = (ObjectList) handler.first;

		for (int index = 0; index < selectBoxes.length; ++index) {
			final SelectBox box;
			(box = selectBoxes[index]).clearItems();
			String label = Localizer.instance.translate("na[i18n]: n/a");
			// The n/a entry gets a blank 16×16 icon and is selected first, so a box with no stored
			// match stays on it.
			final SizeBoundsWrapper icon = new SizeBoundsWrapper(16, 16, NoOpListener3.INSTANCE);
			box.addItemWithActions(label, icon, icon);
			box.setSelectedIndex(0);

			for (int itemIndex = 0; itemIndex < ((ObjectArrayList) handler.second).size; ++itemIndex) {
				final KeyedItem key = ((KeyedItem) ((ObjectArrayList) handler.second).get(itemIndex));
				label = key.toString();
				final ImageResource region = map.getLeagueInfo(key).firstStage;
				final SizeBoundsWrapper itemIcon = new SizeBoundsWrapper(16, 16, region);
				box.addItemWithActions(label, itemIcon, itemIcon);
				// handler.first needs an entry for every box; if several items equal the stored
				// choice, the last one added stays selected.
				if (((KeyedItem) selected.get(index)) != null
						&& ((KeyedItem) selected.get(index)).equals(key)) {
					box.setSelectedIndex(box.getItemCount() - 1);
				}
			}
		}

	}

	/**
	 * Closes the panels opened over this one (its stack of modal panels: popups and context menus,
	 * see drawAt), as closeMessage closes one of them; the next update drops them from the stack.
	 * The player menu does so before the chosen mail opens (MailItemClickListener).
	 */
	public final void closeOverlays() {
		// Every child is cast to ModalPanel, so a child of another type throws ClassCastException.
		for (int i = 0; i < this.children.size; ++i) {
			((ModalPanel) this.children.get(i)).close();
		}
	}

	/** The team dialog's refresh reads the same rebuild under this name. */
	public static void update(final MapModel map, final ActionHandler handler, final SelectBox[] selectBoxes) {
		fillNaCells(map, handler, selectBoxes);
	}
}
