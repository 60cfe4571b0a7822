package unnamed;

/**
 * The owner link of a SettingsPanel8 colour editor: the presenter (an EnabledStateControl of the crop
 * balloon settings) whose target action applyValues runs when the slider values change.
 */
public final class PresenterRef {
	public final GamePanelPresenter presenter;

	public PresenterRef(GamePanelPresenter presenter) {
		this.presenter = presenter;
	}
}
