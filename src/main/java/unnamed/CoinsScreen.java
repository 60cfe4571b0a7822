package unnamed;

/**
 * Screen registered under controller type 9. Its content is a flex container of 4 over a themed
 * grid, limited to 600.
 */
public final class CoinsScreen extends CoinsScreenBase
{
    public NetworkComponentsProvider coins;
    public final FlexContainer content;
    public static final ControllerType controllerType = new ControllerType((byte) 9);

    public CoinsScreen()
    {
        super(MarkupText.dictionary, (byte) 9);
        content =
                new FlexContainer( UiUtils.createGrid( AppContext.themeFactory, AppContext.themeFactory ),
                                    4, new MinYCondition( 600 ) );
    }

    @Override
    public final Content getContent()
    {
        return content;
    }
}
