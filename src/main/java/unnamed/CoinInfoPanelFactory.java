/*
 * Factory registered under type id 7 that builds a GameCoinInfoPanel for a given view; the kind
 * byte is stored but every value gives the same panel.
 */
package unnamed;

public final class CoinInfoPanelFactory extends TypeProvider
{
    @Override
    public final DelegatingWrapper create( Context4 view )
    {
        switch (this.kind)
        {
            case 0:  return new GameCoinInfoPanel( view );
            default: return new GameCoinInfoPanel( view );
        }
    }

    public CoinInfoPanelFactory( byte kind )
    {
        super(    (byte)7 );
        this.kind = kind;
    }

    public final byte kind;
}
