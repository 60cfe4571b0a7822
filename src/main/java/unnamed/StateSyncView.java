/*
 * Keeps the map screen view's size in step with a button state. applyState stores the state and
 * then picks the disabled or the normal size from the IconSet. Width goes into the view's
 * preferred width, and height is set directly. A new layout is requested only when the width
 * really changes. Both constructors start this container at 0 by 0 and differ only in the type of
 * content they pass on.
 */
package unnamed;

public final class StateSyncView extends SizedContainer
{
    @Override
    public final void applyState( Enabled state )
    {
        this.buttonState = state;
        // Only DISABLED uses the disabled size; every other state uses the normal size.
        if( state == Enabled.DISABLED )
        {
            // Requesting layout only on a width change avoids extra layout passes. Example: with a
            // preferred width of 120 already set, applying a size of width 120 leaves layout
            // alone, while width 90 triggers it.
            if( this.settings.disabled.width != this.parent.mapScreenView.preferredWidth )
            {
                this.parent.mapScreenView.preferredWidth = this.settings.disabled.width;
                this.parent.mapScreenView.requestLayout();
            }
            // Height is applied on every call, whether or not the width changed.
            this.parent.mapScreenView.setHeight( this.settings.disabled.height );
        }
        else
        {
            if( this.settings.normal.width != this.parent.mapScreenView.preferredWidth )
            {
                this.parent.mapScreenView.preferredWidth = this.settings.normal.width;
                this.parent.mapScreenView.requestLayout();
            }
            this.parent.mapScreenView.setHeight( this.settings.normal.height );
        }
    }

    public StateSyncView(MapViewScreen parent, Wrapper content, IconSet settings)
    {
        super(content, 0, 0);
        this.parent = parent;
        this.settings = settings;
    }
    
    /**
     * The map screen's form: its controller (a component handle) is the content, on the theme's
     * panel model, at size 0 by 0 until the first state applies a size.
     */
    public StateSyncView(MapViewScreen parent, ComponentHandle content, IconSet settings)
    {
        super(content, 0, 0);
        this.parent = parent;
        this.settings = settings;
    }

    public final MapViewScreen parent;
    public final IconSet settings;
}
