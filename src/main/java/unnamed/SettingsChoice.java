package unnamed;

/**
 * The language chooser of the in-game settings menu (SettingsMenu, above the mute and fullscreen
 * toggles): "** Default Language" and then the supported languages, with the saved one selected,
 * as the settings page's language list shows them (SettingsPage). Picking a language other than
 * the saved one loads its texts; once they are in, they become current and the choice is saved,
 * as that list does it (ActionHandler11 kind 10, TaskRunner2 kind 17).
 */
public final class SettingsChoice extends SelectBox {
    public final SettingsMenu owner;
    /** The languages of items 1 and up; item 0 is the default language (none saved). */
    public final AppLocale[] languages;

    public SettingsChoice(SettingsMenu owner, ListModel style) {
        super(style);
        this.owner = owner;
        NetworkComponentsProvider session = ClientState.session;
        GameSettings settings = session != null ? (GameSettings) session.screenFactory : null;
        this.languages = settings != null && settings.supportedLanguages != null ? settings.supportedLanguages : new AppLocale[0];
        addItem(Formatter.appendTranslated(Localizer.logger, "DefaultLanguage[i18n]: Default Language", new StringBuilder("** ")), null, null);
        AppLocale current = settings != null ? settings.language : null;
        int selected = 0;
        for (int i = 0; i < this.languages.length; i++) {
            AppLocale language = this.languages[i];
            addItem(language.getDisplayName(language), null, null);
            if (current != null && current.equals(language)) {
                selected = i + 1;
            }
        }
        // Selected before the controller is set, so filling the list changes no setting.
        select(selected);
        this.popupController = this::applyChoice;
    }

    /** Loads and applies the chosen language when it differs from the saved one. */
    public final void applyChoice() {
        NetworkComponentsProvider session = ClientState.session;
        if (session == null) {
            return;
        }
        final GameSettings settings = (GameSettings) session.screenFactory;
        final AppLocale language = selectedIndex >= 1 && selectedIndex <= this.languages.length ? this.languages[selectedIndex - 1] : null;
        if (language != null ? !language.equals(settings.language) : settings.language != null) {
            AsyncLoader2 loader = AsyncLoader2.create();
            final ValueHolder3 texts = LocaleRegistry.loadAsync(loader.context(), language);
            loader.attachCallback(new Callback4() {
                @Override
                public void onSuccess() {
                    Localizer.applyLocale((LocaleRegistry) texts.value, settings);
                    AppLocale.checkValid(language);
                    settings.language = language;
                    settings.save();
                }

                @Override
                public void onError(Exception error) {
                    GdxUtils.showThrowablePopup(error, null);
                }
            });
        }
    }
}
