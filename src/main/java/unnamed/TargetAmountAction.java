package unnamed;

/**
 * The step record of RecordCodec2 kind 19: a reference and an amount, in the order the codec reads
 * and writes them. The turn code (GameUtil) makes it for the random food event: the amount is added
 * to the target nation's food stock, already bounded there so the stock does not fall below zero.
 */
public final class TargetAmountAction extends ProcessingStep {
    public static final RecordCodec2 SERIALIZER = new RecordCodec2((byte) 19);

    public UnsignedByte target;
    public int amount;

    @Override
    public int getPriority() {
        return 910;
    }

    @Override
    public void postProcess(GameWorld world) {
        PlayerState nation = world.findNationById(this.target);
        StateKey food = world.food();
        nation.setGold(food, nation.stock(food) + amount);
    }
}
