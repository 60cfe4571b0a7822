/*
 * A TimedEffect2 rule with priority 405 that is not instant and runs only for ORDER_STATIC; it
 * targets one effect through its target id. Before applying, it carries resources over for that
 * effect. buildAction runs an ordered chain of checks against the effect and the player. It
 * returns a ResourceCarryover step keyed to the effect only when every check passes, and null
 * otherwise.
 */
package unnamed;

public final class ObjectVisibilityRule extends TimedEffect2
{
    public static final RecordCodec3 RULE_TYPE;
    public UnsignedByte target;
    
    public ObjectVisibilityRule(final long id) {
        super(id);
    }

    @Override
    public final int getPriority() {
        return 405;
    }
    
    @Override
    public final boolean isInstant() {
        return false;
    }
    
    @Override
    public final boolean canExecuteOrder(final GameWorld world, final SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }
    
    @Override
    public final void beforeApply(final GameWorld world) {
        ResourceCarryover.carryOver(world, world.findEffect(this.target));
    }
    
    @Override
    public final ProcessingStep buildAction(final PlayerState key, final GameWorld world, final DistanceMap norm) {
        // A null result means no action for this player. Checks run in this order: the effect
        // exists, the player is its owner, the clip or title part is usable, the requirement
        // counts are met, the title allows the player, and then the level minimums apply when
        // checkLevels is on.
        final Effect effect = world.findEffect(this.target);
        if (effect == null) {
            return null;
        }
        // Ownership depends on the focusable flag: the focus holder for focusable effects, the
        // owner's nodeKey otherwise. Exactly one of these two checks applies.
        if (effect.focusable && !key.equals(effect.focusState.get())) {
            return null;
        }
        if (!effect.focusable && !key.equals(effect.owner.info().nodeKey)) {
            return null;
        }
        // With clip off, the title must be on; with clip on, the foreground must be able to
        // defend. An effect with both parts off never yields a step.
        if (!effect.clipEnabled) {
            if (!effect.titleEnabled) {
                return null;
            }
        }
        else if (!effect.foreground.canDefend()) {
            return null;
        }
        if (effect.titleEnabled && !effect.titleState.isValid(world)) {
            return null;
        }
        if (effect.clipEnabled) {
            // Every required state must be held at least as often as the requirement table demands.
            final GameSettingsState child = effect.foreground.value.background;
            for (int i = 0; i < child.requirements.keys.size; ++i) {
                final StateKey stateKey = (StateKey)child.requirements.keys.get(i);
                // Example: a requirement of 3 for a key the player holds twice gives 2 < 3, so the
                // result is null.
                if (key.countOf(stateKey) < ((Integer)((ProbingObjectMap)child.requirements.map).get(stateKey)).intValue()) {
                    return null;
                }
            }
        }
        if (effect.titleEnabled && !effect.titleState.allows(key)) {
            return null;
        }
        // The level checks apply only while a focus holder is present; a focusable effect with an
        // empty focusState skips them.
        if (world.settings.checkLevels && effect.clipEnabled && effect.focusable && effect.focusState.isPresent() && effect.focusState.get().level < effect.background.minLevel) {
            return null;
        }
        if (world.settings.checkLevels && effect.titleEnabled && effect.focusable && effect.focusState.isPresent() && effect.focusState.get().level < effect.titleStyle.requiredLevel) {
            return null;
        }
        final ResourceCarryover step = new ResourceCarryover();
        step.turnHandler = effect.key;
        return step;
    }
    
    @Override
    public final void afterApply(final GameWorld world) {
    }
    
    static {
        RULE_TYPE = new RecordCodec3((byte)14);
    }
}
