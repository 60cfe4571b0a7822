/*
 * Routes five unrelated callback interfaces to one action: onRegion, onValue, execute2, onTick and
 * onClose each refresh the owner panel's selection, whatever argument arrives.
 */
package unnamed;

public final class RefreshListener implements CloseListener, IntCallback, Task3, RegionListener, TickListener
{
    /**
     * The panel whose selection every callback refreshes; it is fixed at construction.
     */
    public final ObjectPropertiesPanel owner;
    
    public RefreshListener(final ObjectPropertiesPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onRegion(final ImageResource region) {
        this.owner.selection.refresh();
    }
    
    @Override
    public final void onValue(final int n) {
        this.owner.selection.refresh();
    }
    
    @Override
    public final void execute2() {
        this.owner.selection.refresh();
    }
    
    @Override
    public final void onTick() {
        this.owner.selection.refresh();
    }

    /** The kind selector's choice changed: like every other change, it refreshes the selection. */
    @Override
    public final void onClose() {
        this.owner.selection.refresh();
    }
}
