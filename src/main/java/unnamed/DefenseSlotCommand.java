package unnamed;

/**
 * Command that sets a nation's defense slot.
 */
public final class DefenseSlotCommand extends Command {
    public static final EntryFactory BINDING_KEY = new EntryFactory((byte) 25);
    public NationId bindingTarget;
    public DefenseType bindingValue;


    @Override
    public final void apply(final GameState dataGroup) {
        final PlayerState targetValue = dataGroup.findNationById(bindingTarget);
        // Throws if no nation has bindingTarget.
        targetValue.defenseSlot = bindingValue;
    }

    @Override
    public final Outcome createOutcome(final PlayerState actor, final GameState dataGroup, final GameConfig configGroup) {
        final PlayerState targetValue = dataGroup.findNationById(bindingTarget);
        final DefenseType sourceValue = bindingValue;

        // An outcome is built only when the target nation is the acting nation itself; otherwise
        // it returns null.
        if (targetValue != null && targetValue.equals(actor)) {
            final SlotOutcome action = new SlotOutcome();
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
