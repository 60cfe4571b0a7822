/*
 * Factory registered under type id 26 that builds a ListPanel3 for a given view; every kind value
 * gives the same panel.
 */
package unnamed;

public final class ListPanelFactory extends TypeProvider
{
    @Override
    public final DelegatingWrapper create( Context4 view )
    {
        switch (this.kind)
        {
            case 0:  return new ListPanel3( view );
            default: return new ListPanel3( view );
        }
    }

    public ListPanelFactory( byte kind )
    {
        super(    (byte)26 );
        this.kind = kind;
    }

    public final byte kind;
}
