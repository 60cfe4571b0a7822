/*
 * Timed effect that assigns a nation's defense slot. beforeApply writes bindingValue to the nation
 * found by bindingTarget, while buildAction turns the same data into a Step302 action.
 */
package unnamed;

public final class DefenseSlotCommand extends TimedEffect2 {
    public static final TypeCodec3 BINDING_KEY = new TypeCodec3((byte) 25);
    public UnsignedByte bindingTarget;
    public ProgressStep bindingValue;


    @Override
    public final void beforeApply(final GameWorld dataGroup) {
        final PlayerState targetValue = dataGroup.findNationById(bindingTarget);
        targetValue.defenseSlot = bindingValue;
    }

    @Override
    public final ProcessingStep buildAction(final PlayerState actor, final GameWorld dataGroup, final DistanceMap configGroup) {
        final PlayerState targetValue = dataGroup.findNationById(bindingTarget);
        final ProgressStep sourceValue = bindingValue;

        // Returns null unless the target exists and equals the acting nation, so only that nation
        // itself gets an action.
        if (targetValue != null && targetValue.equals(actor)) {
            final Step302 action = new Step302();
            action.target = targetValue.id;
            action.value = sourceValue;
            return action;
        }
        return null;
    }

    public DefenseSlotCommand(final long offset) {
        super(offset);
    }
}
