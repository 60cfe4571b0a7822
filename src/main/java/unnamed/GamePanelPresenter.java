package unnamed;

public abstract class GamePanelPresenter extends PanelAdapter {
	/**
	 * Builds a fresh panel model from the shared registry and clears its content and decoration.
	 */
	public GamePanelPresenter(Resettable2 listener) {
		this((PanelModel) ComponentRegistry.shared.create(PanelModel.type), listener);
	}

	private GamePanelPresenter(PanelModel m, Resettable2 listener) {
		super(m);
		m.controller = new ActionTask5(this, (byte)25);
		m.contentHolder.setContent(null);
		m.decoration = null;
		this.target = listener;
	}

	/**
	 * Fills every state slot of the icon toggle twice (the presenters of a GridStylePanel,
	 * FlagListener): the checked slots get the raw drawable, the unchecked slots a filter-wrapped
	 * copy with a shadow.
	 */
	public final void applyFilter(Drawable drawable) {
		ToggleButton2 slots = ((GridStylePanel)model).toggle;
		for (int i = 0; i < ScrollMode3.ALL_MODES.length; ++i) slots.putSlot(true, ScrollMode3.ALL_MODES[i], drawable);
		OffsetWrapper wrapped = GameUtils.wrapWithShadow(new FilterWrapper(drawable));
		for (int i = 0; i < ScrollMode3.ALL_MODES.length; ++i) slots.putSlot(false, ScrollMode3.ALL_MODES[i], wrapped);
	}

	public final void applyMargins(LinkHandler dt) {
		SettingsPanel8 v = (SettingsPanel8)model;
		WidgetBinder jComponent1 = v.sliderB;
		WidgetBinder jComponent2 = v.sliderA;

		// A null argument resets both progress values and the selection to 0.
		if (dt != null) {
			jComponent2.setValue(dt.start);
			jComponent1.setValue(dt.end);
			v.setSelectedIndex(dt.selection);
		} else {
			jComponent2.setValue(0);
			jComponent1.setValue(0);
			v.setSelectedIndex(0);
		}
	}

	/**
	 * Both progress controls are locked regardless of the argument.
	 */
	public final void setLocked(boolean fieldLocked) {
		SettingsPanel8 v = (SettingsPanel8)model;
		v.sliderA.setLocked(true);
		v.sliderB.setLocked(true);
	}

	public final void enableEditing() {
		SettingsPanel8 v = (SettingsPanel8)model;
		v.editable = true;
		v.locked = false;
		if (v.state.value != Enabled.DISABLED) {
			v.button.setState(Enabled.ENABLED);
		}
		// Index -1 means nothing selected; the first entry is selected so editing starts with a
		// valid choice.
		if (v.selectedIndex == -1) {
			v.setSelectedIndex(0);
		}
	}

	public final void setDisplayRange(int minValue, int maxValue, Adapter panel) {
		// The kind-4 wrapper (ChatLineType6, a name clash) and the range mark's
		// colour (Colors.shade) are not shown; the panel is shown as it is and no mark is drawn. plainest.
		DelegatingView2 view = panel;
		ColorBox box = null;
		PanelModel m = (PanelModel)model;
		m.contentHolder.setContent(view);
		m.decoration = box;
	}

	/** The same as setDisplayRange, under the name that the history page adds its one section by. */
	public final void addSection(int minValue, int maxValue, Adapter panel) {
		setDisplayRange(minValue, maxValue, panel);
	}

	/** The same as setDisplayRange, under the name that the income panel builds its view by. */
	public final void initContent(int minValue, int maxValue, Adapter panel) {
		setDisplayRange(minValue, maxValue, panel);
	}

	public GamePanelPresenter(BaseAction source) {
		super(source);
	}

	public Object target;
}
