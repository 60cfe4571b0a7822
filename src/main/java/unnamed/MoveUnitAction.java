/*
 * A processing step that moves a target piece and its province's armies to a new faction, or to
 * none, and can spawn a new piece. preProcess does nothing; all work happens in postProcess.
 */
package unnamed;

public final class MoveUnitAction extends ProcessingStep 
{
    public static final RecordCodec2 CODEC = 
      new RecordCodec2((byte)25);

    /**
     * Reference to the piece the step acts on.
     */
    public UnsignedByte targetRef;
    /**
     * The new faction; null means the pieces are left with no faction.
     */
    public UnsignedByte ownerRef;
    /**
     * When set, a piece of kind spawnTarget is created at this front in the target's province.
     */
    public UnsignedByte spawnRef;
    public UnsignedByte spawnTarget;
    /**
     * Level given to the spawned piece's border.
     */
    public int extraCount;

    public MoveUnitAction() 
    {
    }

    /** The piece that revolts. */
    public final Effect getUnit(GameWorld world)
    {
        return world.findEffect(this.targetRef);
    }

    @Override
    public final void preProcess(GameWorld world) 
    {
    }

    @Override
    public final void postProcess(GameWorld world) 
    {
        Effect target = world.findEffect(this.targetRef);
        PlayerState previous = target.focusState.faction();
        PlayerState faction;
        if (this.ownerRef == null)
        {
            faction = null;
        }
        else
        {
            faction = world.findFaction(this.ownerRef);
        }

        Province province = target.owner.province();
        int index = 0;

        for (int count = province.neighbors.size; index < count; ++index) 
        {
            Effect army = province.getArmy(index);
            // Only focusable armies whose faction equals the target's previous one, by
            // Objects.equals so that null matches null, switch to the new faction.
            if (army.focusable && java.util.Objects.equals(previous, army.focusState.faction())) 
            {
                army.focusState.setFaction(faction);
            }
        }

        // A target whose focusKey is disabled changes faction itself; otherwise, if it has a
        // title, its province changes owner.
        if (!target.focusKey.enabled) 
        {
            target.focusState.setFaction(faction);
        }
        else if (target.titleEnabled) 
        {
            target.owner.province().setOwner(faction);
        }

        if (this.spawnRef != null) 
        {
            Effect spawned = 
              world.newPiece2(this.spawnTarget, 
                world.findFrontById(spawnRef), province);
            spawned.border.level = this.extraCount;
            spawned.focusState.setFaction(faction);
        }

        // The title state and the supply level are both set to 2; the morale bonus is added only
        // when the world's flagY setting is on.
        if (target.titleEnabled) 
        {
            target.titleState.state = 2;
            target.titleState.supplyLevel = target.titleState.state;
            if (world.settings.flagY) 
            {
                target.titleState.setMorale(
                  target.titleState.morale + world.regions.config.moraleBonus);
            }
        }

    }

    @Override
    public final int getPriority()
    {
        return 916;
    }
    
    public final Effect getTarget(GameWorld gameRegistry)
    {
       return gameRegistry.findEffect(targetRef);
    }
}
