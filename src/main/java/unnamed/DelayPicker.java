package unnamed;

/**
 * Select box with an "any" choice followed by thresholds from 100 to 3000 in steps of 100, or a
 * list of named options.
 */
public final class DelayPicker extends Adapter {
	public CloseListener optionList;

	/**
	 * Item index k maps to a delay of k*100 ms: index 0 is "any", and index 30 is 3000.
	 */
	public DelayPicker(ContentWrapper2 wrapper, boolean atLeast) {
		super(wrapper);
		ListModel label = AppContext.colors.selectBoxStyle();
		wrapper.root = new SelectBox(label, 31);
		wrapper.root.addItemWithActions(Localizer.logger.translate("any[i18n]: any"), null, null);

		int index = 100;
		while (true) {
			SelectBox selectBox;
			if (index > 3000) {
				selectBox = wrapper.root;
				selectBox.setSelectedIndex(0);
				RankingHelpHandler handler = new RankingHelpHandler(this, (byte) 25);
				wrapper.root.popupController = handler;
				break;
			}

			// greater-than-or-equal or less-than-or-equal sign
			char symbol;
			if (atLeast) {
				symbol = 8805;
			} else {
				symbol = 8804;
			}

			selectBox = wrapper.root;
			selectBox.addItemWithActions(symbol + " " + index, null, null);
			index += 100;
		}
	}

	public final SmallInt getSelectedChoice() {
		CoinsScreenBase view = this.owner;
		return ((NodeView) view).node.selectedIndex >= 0 ? SmallInt.valueOf(((NodeView) view).node.selectedIndex) : null;
	}

	/**
	 * Returns null for "any" or no selection, otherwise the index times 100 ms.
	 */
	public final Milliseconds getSelectedDelay() {
		ContentWrapper2 wrapper = (ContentWrapper2) this.owner;
		int index = wrapper.root.selectedIndex;
		return index <= 0 ? null : Milliseconds.ofMillis(index * 100);
	}

	/**
	 * A null index or one beyond the item count clears the selection to -1.
	 */
	public final void setSelectedChoice(SmallInt ai) {
		NodeView view = (NodeView) this.owner;
		if (ai != null) {
			int i = ai.value;
			if (i >= view.node.getItemCount()) {
				view.node.setSelectedIndex(-1);
				return;
			}

			view.node.setSelectedIndex(i);
			return;
		}

		view.node.setSelectedIndex(-1);
	}

	/**
	 * A null delay or one with no matching item selects "any". Values are floored to a multiple of
	 * 100, so 250 ms selects 200.
	 */
	public final void setSelectedDelay(Milliseconds jf) {
		ContentWrapper2 wrapper = (ContentWrapper2) this.owner;
		if (jf == null) {
			wrapper.root.setSelectedIndex(0);
			return;
		}

		int index = (int) jf.toMillis() / 100;
		if (index >= 0 && index < wrapper.root.getItemCount()) {
			wrapper.root.setSelectedIndex(index);
			return;
		}

		wrapper.root.setSelectedIndex(0);
	}

	/** The chosen option (a room's or game's delay) under the name the edit forms use. */
	public final SmallInt getDelay() {
		return getSelectedChoice();
	}

	public final void setDelay(SmallInt choice) {
		setSelectedChoice(choice);
	}

	/**
	 * The chosen option under the names the settings page's editors read and set a record's
	 * category by (SettingsPage: categoryBox, the event editor's kind picker over
	 * Friend.MAJOR_MINOR_OPTIONS); null selects nothing.
	 */
	public final SmallInt getValue() {
		return getSelectedChoice();
	}

	public final void setValue(SmallInt choice) {
		setSelectedChoice(choice);
	}

	/**
	 * The chosen threshold under the names the settings page's rule editor reads and sets a rule's
	 * level bounds by (SettingsPage: requiredItemBox/excludedItemBox, the event editor's at-least
	 * and at-most rating pickers); null selects "any".
	 */
	public final Milliseconds getSelection() {
		return getSelectedDelay();
	}

	public final void setSelection(Milliseconds threshold) {
		setSelectedDelay(threshold);
	}

	/** Enables or disables the picker's select box, which is its owner's content. */
	public final void setState(Enabled state) {
		setTarget(state);
	}

	public DelayPicker(NodeView view) {
		this(view, OptionSets.DEFAULT);
	}

	/**
	 * Creates one translated item for each name in the option set, in index order.
	 */
	public DelayPicker(NodeView view, DiscoveryCashierAdapter e) {
		super(view);

		ListModel label = AppContext.colors.selectBoxStyle();
		int count = ((String[]) e.holder).length;
		view.node = new SelectBox(label, count);
		view.node.setDefaultPlaceholder();

		for (int i = 0; i < ((String[]) e.holder).length; i += 1) {
			String caption = e.lookupName(e.fromIndex(i));
			view.node.addItemWithActions(Localizer.logger.translate(caption), null, null);
		}

		KeyboardSkin skin = new KeyboardSkin(this, (byte) 17);
		view.node.popupController = skin;
	}
}
