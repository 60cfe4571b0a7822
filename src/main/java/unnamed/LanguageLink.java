package unnamed;

/**
 * Button listener of the "Locale: ADD" dialog (LocaleSettingsScreen): button 0 (Create) reads the
 * language and country boxes and asks the server to add that locale to the translation source
 * (the dialog stays open, as the remove dialog's does); any other button closes the dialog.
 * Index 0 of either box is "n/a", so entry i of the box is Language.LANGUAGES[i - 1] /
 * Country.COUNTRIES[i - 1]; a country of n/a gives a locale without a country, a language of n/a
 * is refused.
 */
public final class LanguageLink implements ValueListener3 {
    public final byte kind;
    public final LocaleSettingsScreen screen;
    public final SelectBox languageBox;
    public final SelectBox countryBox;

    public LanguageLink(LocaleSettingsScreen screen, SelectBox languageBox, SelectBox countryBox, byte kind) {
        this.kind = kind;
        this.screen = screen;
        this.languageBox = languageBox;
        this.countryBox = countryBox;
    }

    /** Escape closes the dialog and adds nothing. */
    @Override
    public final void refresh() {
    }

    @Override
    public final void onIndex(int index) {
        LocaleSettingsScreen dlg = this.screen;
        if (index != 0) {
            dlg.dialog.close();
            return;
        }
        int language = this.languageBox.selectedIndex;
        if (language < 1) {
            GdxUtils.showMessage(Localizer.logger.translate("NoLocaleSelected[i18n]: No locale selected."), null);
            return;
        }
        int country = this.countryBox.selectedIndex;
        AppLocale locale = AppLocale.of(Language.LANGUAGES[language - 1], country >= 1 ? Country.COUNTRIES[country - 1] : null);

        StringBuilder builder = new StringBuilder();
        TextLabel status = Formatter.createTranslatedLabel(Localizer.logger, "creating[i18n]: creating", builder, "...", false);
        RemoteDataSource source = dlg.model;
        GameListLoader wrapper = new GameListLoader(this, status, (byte) 6);
        GdxUtils.checkThread();
        CachedLoader service = source.getLoader();
        // On success TaskRunner2 kind 6 adds the locale to the source's languages.
        LoadScreen callback = new TaskRunner2(source, locale, wrapper, (byte) 6);
        MarkerValue region = source.cacheKey;
        RenderSessionBase connection = (RenderSessionBase) service.connection;
        try {
            connection.setTimeout(180000L);
            StreamWrapper out = connection.newPacket();
            // Same request as the locale list's other edit: opcode 69, the add flag, then one
            // object holding region and locale.
            out.writeOpcode((byte) 69);
            out.writeBoolean(true);
            out.beginObject(1);
            MarkerValue.SERIALIZER.write(out, region);
            AppLocale.SERIALIZER.write(out, locale);
            out.endObject();
            out.send(new ResponseDispatcher(callback, (byte) 0));
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
