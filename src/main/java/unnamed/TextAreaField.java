package unnamed;

/** The name some callers use for MultiplayerSetupScreen, which extends it; it stands between MultiplayerSetupScreen and SettingsPage. */
public abstract class TextAreaField extends SettingsPage {
    /** The width of the name field in characters, as the rename dialog sets it (UiActionTask). */
    public int columns;

    protected TextAreaField(ScreenBuilder screen, NetworkComponentsProvider session, ColumnLayout scroll, boolean hideAccount) {
        super(screen, session, scroll, hideAccount);
    }

    protected TextAreaField(IconPickerView pickerView) {
        super(pickerView);
    }

    protected TextAreaField(ActionView actionView) {
        super(actionView);
    }

    protected TextAreaField(StartScreen languageView, GameSettings settings) {
        super(languageView, settings);
    }

    protected TextAreaField(ViewPanel panel) {
        super(panel);
    }

    protected TextAreaField(CoinsScreenBase view) {
        super(view);
    }

    public abstract String buildLocalizedText();
    public abstract void updateRowVisibility();
    public abstract void bindMapInfo(Object info);
    public abstract void showGame(GameHandle entry);
    public abstract void setDescription(String description);
    public abstract void setDescriptionHandler(StateListener descHandler);
    public abstract void setInputText(String displayText);
    public abstract void setValue(String displayText);
    public abstract void setInput(String displayText);
    public abstract String getDisplayText();
    public abstract String getText();
    public abstract String getInput();
    public abstract void setDisplayText(String displayText);
}
