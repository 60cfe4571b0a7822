/*
 * Keeps the values of one combat effect fixed for its whole life: each getter ignores the world
 * time it receives and returns a field set in the constructor. The combat sound is looked up once
 * from the map actions' sound bank when the effect is built, and played when the effect starts.
 */
package unnamed;

/**
 * Timed combat effect of a piece in a region, holding a combat sound for the piece.
 */
public final class CombatState extends TimedEffect
{
	public final int unitCount;
	public final SoundPlayer2 movement;
	public final Province region;
	public final CompassDirection2 target;
	public final int bonus;

	@Override public final void onStart()
	{
		this.movement.playSound(false);
	}

	@Override public final CompassDirection2 getDirectionAt(long world)
	{
		return this.target;
	}

	@Override public final int getRankAt(long world)
	{
		return this.unitCount;
	}

	@Override public final int getWeightAt(long world)
	{
		return this.bonus;
	}

	@Override public final Province getTargetAt(long world)
	{
		return this.region;
	}

	public CombatState(Effect source, MapActions actions, int unitCount, int bonus, Province region, CompassDirection2 target)
	{
		super(source);
		this.unitCount = unitCount;
		this.bonus = bonus;
		this.region = region;
		this.target = target;
		this.movement = actions.getSoundBank().forEffect(source, PieceAction.COMBAT);
	}
}
