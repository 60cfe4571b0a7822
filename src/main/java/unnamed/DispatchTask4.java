package unnamed;

/**
 * The editor panels' dispatch object: one class for the buttons, pages and pickers of the admin
 * editors, with kind choosing what owner is and what each call does. A page back-link (kinds 6,
 * 16, 18, 21: owner is the SettingsPage that edits the screen holding this task) lets the screen
 * reach its page through payload, target, page or value, which all name the owner. A panel's edit
 * button (kinds 2, 11, 27: owner is the panel) hands the press on to the task that the panel's
 * holder set on it. A page callback (kinds 8, 23: owner is the editor) is told when the page's
 * values change and lets the editor's Apply button be pressed. Kind 19 is the matchmaking pool's
 * clock: how long the player has waited in the pool. Kind 29 follows a create request
 * (RequestCallback2) and refreshes its sender once the server answered.
 */
public final class DispatchTask4 implements Task2, Refreshable, CloseListener, Callback5, TimeSource {
	public final byte kind;
	/** The owner, under the name the button and popup readers use. */
	public final Object payload;
	/** The owner, under the name the popup and slot readers use. */
	public final Object target;
	/** The owner, under the name the page readers use. */
	public final Object page;
	/** The owner, under the name the info screen's readers use. */
	public final Object value;

	public DispatchTask4(Object owner, byte kind) {
		this.kind = kind;
		this.payload = owner;
		this.target = owner;
		this.page = owner;
		this.value = owner;
	}

	/**
	 * An edit button's press: the panel's own task, set by whoever lists the panel, does the edit;
	 * nothing happens while none is set.
	 */
	@Override
	public final void execute3() {
		DispatchTask4 next;
		switch (this.kind) {
			case 2:
				next = ((WareEditorPanel) this.payload).handler;
				break;
			case 11:
				next = ((SettingsPanel2) this.payload).dispatcher;
				break;
			case 27:
				next = ((GainPanel) this.payload).gainTask;
				break;
			default:
				// The other kinds act when their page changes, not on a press. The make and edit
				// buttons of kinds 5, 10 and 13 (schedule, template row, templates screen) open
				// editors whose openers the code lacks, so they reach here too.
				refresh();
				return;
		}
		if (next != null) {
			next.execute3();
		}
	}

	/**
	 * The page's values changed: the editor's Apply button becomes pressable (the editors open
	 * with it disabled). A page back-link passes the change on to its page's callback.
	 */
	@Override
	public final void refresh() {
		switch (this.kind) {
			case 8:
				((TemplateEditorPanel) this.payload).dialog.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
				return;
			case 23:
				((AwardEditorScreen) this.payload).panel.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
				return;
			case 6:
			case 21: {
				// The info screen's and the properties panel's pages call back into their editors
				// (kinds 8 and 23).
				Refreshable callback = (Refreshable) ((SettingsPage) this.page).callback;
				if (callback != null) {
					callback.refresh();
				}
				return;
			}
			case 29:
				// The create request was answered: the task that sent it refreshes what shows the
				// new entry.
				((TaggedTask) this.payload).refresh();
				return;
			default:
				return;
		}
	}

	@Override
	public final void onClose() {
		refresh();
	}

	@Override
	public final void update() {
		refresh();
	}

	/** A button press ends when the state turns false; that runs the press. */
	@Override
	public final void setState(boolean direct, boolean current) {
		if (!direct) {
			execute3();
		}
	}

	/**
	 * Kind 19: the time since the player entered the matchmaking pool, which the pool screen's
	 * options row counts up; no entry time yet reads as unlimited.
	 */
	@Override
	public final long getTimeMillis() {
		MatchmakingPoolScreen screen = (MatchmakingPoolScreen) this.payload;
		long since = screen.lastPoolUpdate;
		if (since == Long.MIN_VALUE) {
			return Long.MAX_VALUE;
		}
		return Clock.now() - since;
	}

	/**
	 * An item pool's pick (SelectAction kind 0: the entry chosen in ItemPoolHost's more-button).
	 * No kind of this task is made for an item pool: nothing builds an ItemPoolHost or sets
	 * ColorPaletteEditor.rebuildListener, and how an avatar type and breed are added to the model
	 * is not in the code. So the pick is logged and the model stays as it is (plainest).
	 */
	public final void applyEffect(OrderedPair entry) {
		AppHelpers.logWarning("Item pool pick not written: DispatchTask4 kind " + this.kind + ", " + entry);
	}
}
