/*
 * A processing step that, in preProcess, applies padding to the target piece: it assigns the
 * piece's faction at index 1, may charge that faction's pending gold, and raises the value of the
 * province capital's title.
 */
package unnamed;

public final class TileAction extends 
  ProcessingStep
{
    public static final RecordCodec2 CODEC = new RecordCodec2( (byte)0 );
    public UnsignedByte targetRef;

    public static void applyToUnit(GameWorld world, Effect effect) 
    {
        // A missing piece is ignored.
        if (effect == null) return;            

        PlayerState faction;
        // Focusable pieces use their own faction; others use their province's owner.
        if (effect.focusable) 
        {
            faction = effect.focusState.faction();
        } 
        else
        {
            faction = effect.owner.province().owner;
        }

        effect.padding.assign(1, faction);
        // Cost is charged only when the deductCost setting is on and the piece is focusable and
        // active.
        if (world.settings.deductCost && effect.focusable && effect.focusState.isActive()) 
        {
            effect.focusState.faction().pendingGold -= effect.padding.total();
        }

        Effect capital = effect.owner.province().capital;
        if (capital != null) 
        {
            // The capital's title value rises by the padding amount at index 1.
            capital.titleState.setValue(world, capital.titleState.value + effect.padding.amount(1));
        }

        world.notifyChanged(effect);
        world.refresh();
    }
    
    @Override
    public final void preProcess(GameWorld world) 
    {
        applyToUnit(world, world.findEffect(targetRef));
    }

    @Override
    public final void postProcess(GameWorld world) 
    {
    }

    @Override
    public final int getPriority()
    {
        return 404;
    }
}
