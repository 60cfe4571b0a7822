package unnamed;

/**
 * A piece's equipment (Effect.equipment): the bonus the game setup adds to the piece's commando
 * score when it picks a nation's commando unit (GameUtil.initGame).
 */
public final class Equipment {
    public int bonus;
}
