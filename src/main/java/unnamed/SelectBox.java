package unnamed;

/**
 * A drop-down choice: a list of labelled items, each with an icon for the list and one for the
 * closed box, of which one is selected. With nothing selected the box shows its placeholder.
 * A change of the selection notifies the listener. Its style, a ListModel, draws it.
 */
public class SelectBox extends ViewComponent implements ChoiceBox {
	/** The labels of the items; an item without a label shows its icons only. */
	public final ObjectList labels;
	public final ObjectList icons;
	public final ObjectList selectedIcons;

	/** The index of the selected item, -1 for none. */
	public int selectedIndex = -1;

	/** Shown while no item is selected. */
	public CharSequence placeholderText;

	/** Shown in front of the selected item. */
	public CharSequence prompt;

	/** Told when the selection changes. */
	public CloseListener listener;

	/** The controller of the list that pops up, which the forms set to hear of a change. */
	public CloseListener popupController;

	/** NORM while closed, ROLL under the pointer, PUSH while pressed and OPEN while its list pops up. */
	public MoveMode4 state = MoveMode4.NORM;

	/** The list that pops up, made by createMenu each time the box opens. */
	public SelectMenu menu;

	/** The same list, under the name that the style reads its buttons by. */
	public ToolbarPanel3 popup;

	/** The rows and open buttons of this box, as the forms that trim a filled list reach them. */
	public final ListAdapter adapter = new ListAdapter(this);

	/**
	 * Whether the box owns its items' icons: a form that trims the list releases the icons of the
	 * rows it removes only then (AvatarSettingsPanel refilling its years).
	 */
	public boolean disposeOnRemove;

	public SelectBox(ListModel style, int capacity) {
		super(style);
		this.labels = new ObjectList(capacity, 0);
		this.icons = new ObjectList(capacity, 0);
		this.selectedIcons = new ObjectList(capacity, 0);
	}

	public SelectBox(ListModel style) {
		this(style, 16);
	}

	public SelectBox(int capacity) {
		this(AppContext.theme.newBoxLayer(), capacity);
	}

	public SelectBox() {
		this(16);
	}

	/** The style that draws the box, which its popup list and buttons take their look from. */
	public ListModel getHostNode() {
		return (ListModel) this.layoutRoot;
	}

	/** Makes the list that pops up; a box that filters by typed text makes its own kind. */
	public SelectMenu createMenu(int count) {
		return new SelectMenu(this, count);
	}

	/** Opens the list that pops up, with a button for each item. */
	public final void openMenu() {
		int count = this.labels.size;
		SelectMenu list = this.createMenu(count);
		for (int i = 0; i < count; i++) {
			DropdownButton button = new DropdownButton(list, this.getItem(i), (Drawable) this.icons.get(i), (Drawable) this.selectedIcons.get(i));
			list.items.add(button);
			list.frame.add(button);
		}
		this.menu = list;
		this.popup = list;
		this.state = MoveMode4.OPEN;
		list.open();
		this.requestLayout();
	}

	@Override
	public boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean down) {
		// A confirm key on a focused, active box is used on press and release; it opens on release.
		if (this.focused && this.enabledState.isEnabled() && KeyCode.isConfirmKey(keyCode)) {
			if (!down && this.state != MoveMode4.OPEN) {
				this.openMenu();
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onDragEvent(boolean entered, boolean excited, int x, int y, GestureTracker tracker) {
		return this.trackPointer(entered || excited, x, y);
	}

	@Override
	public boolean onScroll(int value, boolean horizontal, float amount, int x, int y, GestureTracker tracker) {
		return this.trackPointer(tracker.pointerCount > 0, x, y);
	}

	/** A press on the box sets PUSH, a release after it opens the list; leaving the box lets go. */
	private boolean trackPointer(boolean pressed, int x, int y) {
		if (this.state == MoveMode4.OPEN) {
			return false;
		}
		if (this.enabledState == Enabled.DISABLED) {
			this.state = MoveMode4.NORM;
			return false;
		}
		if (this.hitTestSelf(x, y)) {
			if (this.state != MoveMode4.PUSH) {
				this.state = pressed ? MoveMode4.PUSH : MoveMode4.ROLL;
			} else if (!pressed) {
				this.openMenu();
			}
			return true;
		}
		this.state = MoveMode4.NORM;
		return false;
	}

	/** Whether the box sits in a window, so that its screen position can be read (the popup is placed by it). */
	public final boolean hasScreenPosition() {
		return this.hasWindow();
	}

	/** Lays the box out again once a batch of items has been added. */
	public final void refreshItems() {
		this.requestLayout();
	}

	public final int getItemCount() {
		return this.labels.size;
	}

	public final int itemCount() {
		return this.labels.size;
	}

	/** Appends an item; the icons may be null. */
	public final SelectBox addItem(CharSequence label, Drawable icon, Drawable selectedIcon) {
		this.labels.add(label);
		this.icons.add(icon);
		this.selectedIcons.add(selectedIcon);
		this.requestLayout();
		return this;
	}

	public final SelectBox addItem(CharSequence label) {
		return this.addItem(label, null, null);
	}

	public final SelectBox addItemWithActions(CharSequence label, Drawable icon, Drawable selectedIcon) {
		return this.addItem(label, icon, selectedIcon);
	}

	public final SelectBox addOption(CharSequence label, Drawable icon, Drawable selectedIcon) {
		return this.addItem(label, icon, selectedIcon);
	}

	public final void setState(Enabled state) {
		this.setEnabledState(state);
	}

	public final void clearItems() {
		this.labels.clear();
		this.icons.clear();
		this.selectedIcons.clear();
		this.selectedIndex = -1;
		this.requestLayout();
	}

	public final void clear() {
		this.clearItems();
	}

	public final CharSequence getItem(int index) {
		return (CharSequence) this.labels.get(index);
	}

	/** The label of an item, or null for an index out of range. */
	public final CharSequence textAt(int index) {
		return index >= 0 && index < this.labels.size ? this.getItem(index) : null;
	}

	/** The icon that the closed box shows for an item, or null. */
	public final Drawable iconAt(int index) {
		return index >= 0 && index < this.selectedIcons.size ? (Drawable) this.selectedIcons.get(index) : null;
	}

	/** The selected item's label, or the placeholder while nothing is selected. */
	public final CharSequence getText() {
		if (this.selectedIndex < 0 || this.selectedIndex >= this.labels.size) {
			return this.placeholderText != null ? this.placeholderText : "";
		}
		CharSequence label = this.getItem(this.selectedIndex);
		return label != null ? label : "";
	}

	/** Selects an item without telling the listener; an index out of range selects nothing. */
	public final void setSelectedIndex(int index) {
		this.selectedIndex = index >= 0 && index < this.labels.size ? index : -1;
	}

	public final void setSelected(int index) {
		this.setSelectedIndex(index);
	}

	/**
	 * The chosen entry as a record's value (a category), entry i standing for value i, as a
	 * DelayPicker reads its select box (the settings page's category boxes); null when none is.
	 */
	public final SmallInt getValue() {
		return this.selectedIndex >= 0 ? SmallInt.valueOf(this.selectedIndex) : null;
	}

	/** Selects the entry of the value without telling the listener; null selects nothing. */
	public final void setValue(SmallInt value) {
		this.setSelectedIndex(value != null ? value.value : -1);
	}

	/**
	 * Selects an item as the user does: the listener hears of a change, and so does the controller
	 * that most forms set for it (popupController).
	 */
	public final void select(int index) {
		int previous = this.selectedIndex;
		this.setSelectedIndex(index);
		if (this.selectedIndex != previous) {
			if (this.listener != null) {
				this.listener.onChange();
			}
			if (this.popupController != null) {
				this.popupController.onChange();
			}
		}
	}

	public final void selectFirst() {
		this.select(this.labels.size > 0 ? 0 : -1);
	}

	/**
	 * Selects the last item without telling the listener, as a page marks the saved choice among
	 * the entries it adds; an empty box selects nothing.
	 */
	public final void selectLast() {
		this.setSelectedIndex(this.labels.size - 1);
	}

	/** Steps back one item; from the first item, or with nothing selected, it goes to the last. */
	public final void selectPrevious() {
		int count = this.labels.size;
		if (count > 0) {
			this.select(this.selectedIndex > 0 ? this.selectedIndex - 1 : count - 1);
		}
	}

	public final void clearSelection() {
		this.select(-1);
	}

	public final void reset() {
		this.setSelectedIndex(-1);
	}

	/**
	 * The list that the box shows its items in, under the name that the forms reach it by to clear
	 * its selection or lay it out again (the report form, the style pickers): the box itself, which
	 * keeps the items and the selection.
	 */
	public final SelectBox list = this;

	/** Lays the list out again after its selection changed, as refreshItems. */
	public final void refresh() {
		this.refreshItems();
	}

	/** The view that shows the list: the box itself. */
	public final SelectBox getView() {
		return this;
	}

	/** Without a placeholder of its own the box asks for a choice. */
	public final void setDefaultPlaceholder() {
		this.placeholderText = LogSettings.logger.translate("SELECT[i18n]: SELECT");
	}
}
