/*
 * Type provider built with tag 12; each create call makes a new SettingsPanel2 from the given
 * resolver and the stored tile layout.
 */
package unnamed;

public final class ActionFactory extends TypeProvider2
{
    public final TileLayout factoryTarget;
    
    public ActionFactory(final TileLayout factoryTarget) {
        super((byte)12);
        this.factoryTarget = factoryTarget;
    }
    
    @Override
    public final DelegatingWrapper create(final Context4 iconLinkResolver) {
        return new SettingsPanel2(iconLinkResolver, this.factoryTarget);
    }
}
