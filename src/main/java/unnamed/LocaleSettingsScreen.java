/*
 * Builds a dialog titled "Locale: ADD" holding two labelled select boxes, one for language and one
 * for country, each starting at an "n/a" entry, with Create and Cancel buttons. A LanguageLink
 * given this screen and both boxes becomes the dialog's listener. render shows the dialog.
 */
package unnamed;

public final class LocaleSettingsScreen 
  extends CoinsScreenBase 
{
    /**
     * FACTORY and TYPE are the same instance.
     */
    public static final PartFactory FACTORY = 
      new PartFactory( (byte)9 );
    public static final PartFactory TYPE = FACTORY;
    
    public RemoteDataSource model;
    
    public final Dialog dialog;

    public LocaleSettingsScreen(final Context4 owner) 
    {
        super(owner, (byte)9);
        
        final BoxLayoutPanel main = AppHelpers.createList(8);
        
        // Capacity is the language count plus 2, leaving room for the "n/a" entry.
        SelectBox lang = new TextEditor(new BlinkingCaretRenderer(AppContext.DEFAULT), 
          Language.LANGUAGES.length + 2);
        
        // Because "n/a" comes first at index 0, item i + 1 is LANGUAGES[i].
        lang.addItem(
          LogSettings.translator.translate("n/a"), null, null);
        
        for (int i = 0; i < Language.LANGUAGES.length; i++)
        {
            Language x = Language.LANGUAGES[i];
            // Each language shows its name in the current locale, then its own name in its own
            // locale in parentheses.
            lang.addItem(
              CallbackAdapter.localize(AppLocale.current(), x.displayName) + 
                " (" + CallbackAdapter.localize(
                  AppLocale.of(x, null), x.displayName) + ")", 
                   null, null);
        }

        lang.select(0);
        
        // A row with a half-transparent label and the language box, sized to a preferred width of
        // 270.
        main.add(new ColumnLayout("-.", 
          new Content[] {
            AppHelpers.createLeftMiddleBox(AppHelpers.tinted(0x80FFFFFF, 
              new Label(Skins.DEFAULT.font(), Formatter.withSuffix(
                LogSettings.translator, "Language[i18n]: Language", 
                  new StringBuilder(), ": ")))), AppHelpers.prefSize(lang, 270, 0)  
          }, (byte)1), false);
              
        SelectBox coun = new TextEditor(new BlinkingCaretRenderer(AppContext.DEFAULT), 
          Country.COUNTRIES.length + 2);
        
        // As for languages, "n/a" sits at index 0, so item i + 1 is COUNTRIES[i].
        coun.addItem(
          LogSettings.translator.translate("n/a"), null, null);
        
        for (int i = 0; i < Country.COUNTRIES.length; i++)
        {
            coun.addItem(
              Country.COUNTRIES[i].toString(), null, null);
        }

        coun.select(0);
        
        main.add(new ColumnLayout("-.", new Content[]
          {
            AppHelpers.createLeftMiddleBox(AppHelpers.tinted(0x80FFFFFF, new Label(AppContext.DEFAULT.font(), 
              Formatter.withSuffix(LogSettings.translator, "Country[i18n]: Country", 
                new StringBuilder(), ": ")))), AppHelpers.prefSize(coun, 270, 0)       
          }, (byte)1), false);

        this.dialog = new Dialog(
          BrushFactory.dialogStyle(AppContext.DEFAULT, AppContext.DEFAULT));
        
        this.dialog.title = "Locale: ADD";
        this.dialog.setButtons(new CharSequence[] { 
          LogSettings.translator.translate("Create[i18n]: Create"), 
            LogSettings.translator.translate("Cancel[i18n]: Cancel") });
        
        // The form is padded by 8 and sized to 440 by 270.
        this.dialog.setBody(AppHelpers.sized(AppHelpers.createLeftPaddingBox(8, main), 440, 270));
        
        // The listener receives this screen and both select boxes.
        this.dialog.listener = new LanguageLink(
          this, lang, coun, (byte)0);
    }
    
    @Override
    public final void render(UiHost batch, int x, int y) 
    {
        // The x and y arguments are ignored; the dialog is shown on every render.
        batch.show(dialog);
    }
}
