package unnamed;

/**
 * Screen registered under controller type 9. Its content is a flex container of 4 over a themed
 * grid, limited to 600.
 */
public final class CoinsScreen extends CoinsScreenBase
{
    public NetworkComponentsProvider coins;
    /** The list whose content a kind 8 row binder sets, with its timed refresh off (EntityRowBinder). */
    public ContentList list;
    public final FlexContainer content;
    public static final ControllerType controllerType = new ControllerType((byte) 9);

    public CoinsScreen()
    {
        super(MarkupText.dictionary, (byte) 9);
        content =
                new FlexContainer( UiUtils.createGrid( AppContext.themeFactory, AppContext.themeFactory ),
                                    4, new MinYCondition( 600 ) );
    }

    /**
     * The text field that the labels built on this style show (TextFieldHolder mode 1, TextLabel6):
     * its style holds the font and the colour (limit), its text the shown text.
     */
    public final TextField textField = new TextField();
    /** The same text field, under the name the paged layout reads its row height by (AppHelpers.createPagedLayout). */
    public final TextField field = textField;

    /** The text and style of the labels that read them through TextFieldHolder. */
    public static final class TextField
    {
        public final FontStyle style = new FontStyle();
        public CharSequence text;

        public void setText(CharSequence text)
        {
            this.text = text;
        }

        /** The height of one row in the field's font, as TextWidget2.getCount gives its font's. */
        public int getCount()
        {
            return style.font.rowCount();
        }
    }

    @Override
    public final Content getContent()
    {
        return content;
    }
}
