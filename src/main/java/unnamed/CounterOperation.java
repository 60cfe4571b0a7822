/*
 * A processing step of priority 911 whose postProcess adds increment to the gold of the nation
 * that target identifies; preProcess does nothing.
 */
package unnamed;

public final class CounterOperation extends ProcessingStep {
    public static final RecordCodec2 TYPE = new RecordCodec2((byte) 20);

    public UnsignedByte target;

    public int increment;

    @Override
    public int getPriority() {
        return 911;
    }

    @Override
    public void preProcess(GameWorld world) {
    }

    @Override
    public void postProcess(GameWorld world) {
        PlayerState target = world.findNationById(this.target);
        StateKey coins = world.findFirstFront();
        int oldGoldAmount = target.getGold(world.findFirstFront());
        // A negative increment lowers gold; the sum is neither clamped nor checked.
        target.setGold(coins, oldGoldAmount + increment);
    }
}
