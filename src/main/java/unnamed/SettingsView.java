/*
 * A TextBlock built from an AlignedTextStyle that also takes the Markup type.
 */
package unnamed;

public final class SettingsView extends TextBlock implements Markup
{
    public static final ModeDispatcher2 VIEW_TYPE = new ModeDispatcher2( ( byte ) 16 );

    public SettingsView( AlignedTextStyle result )
    {
        super( result );
    }
}
