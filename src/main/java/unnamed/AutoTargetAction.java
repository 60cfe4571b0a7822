/*
 * Tracks which nation leads in land control and moves the shared PlayStateTracker to follow it.
 * create only decides, recording a pending change in hasTarget and target; preProcess begins the
 * current phase when nothing is pending, and postProcess applies a change by reseating or clearing
 * the tracker.
 */
package unnamed;

public final class AutoTargetAction extends ProcessingStep {

    /**
     * Returns null when flagM is off; a result with hasTarget false means leave the tracker alone.
     */
    public static AutoTargetAction create(GameWorld t) {
        if (!t.settings.flagM) {
            return null;
        }
        AutoTargetAction r = new AutoTargetAction();
        PlayStateTracker data = t.regions.actionData;

        if (!data.isBlocked(t)) {
            PlayerState the = null;
            int value = -1;
            int territories = t.regions.countLand();
            // Ties keep the earlier nation, because only a strictly larger count replaces the
            // current pick.
            for (int i = 0; i < t.getNationCount(); i++) {
                PlayerState card = t.getNation(i);
                int controlled = card.countControlled(t);
                if (controlled > value) {
                    the = card;
                    value = controlled;
                }
            }
            // Leader share as a whole percent of land territories, rounded down: 7 of 20 gives 35.
            int progress = 100 * value / territories;
            // Under 40 percent there is no clear leader; with nothing tracked this changes
            // nothing, otherwise it falls through to clearing.
            if (the == null || progress < 100 / 5 * 2) {
                if (data.card == null) {
                    return r;
                }
            } else {
                // A rival within 5 points contests the lead: a 50 percent leader lowers the bar to
                // 45, so a rival at 45 or more counts.
                progress -= 5;
                boolean contested = false;
                for (int i = 0; i < t.getNationCount(); i++) {
                    PlayerState card = t.getNation(i);
                    if (the.equals(card)) {
                        // The one with the most positions.
                        continue;
                    }
                    int p = 100 * card.countControlled(t) / territories;
                    if (p >= progress) {
                        if (data.card == null) {
                            return r;
                        }
                        contested = true;
                        break;
                    }
                }
                if (!contested) {
                    // An uncontested leader becomes the target only if it is not already the
                    // tracked card.
                    if (!the.equals(data.card)) {
                        r.hasTarget = true;
                        r.target = the.entityRef;
                    }
                    return r;
                }
            }
            // No clear leader while a target is set: clear the current target.
            r.hasTarget = true;
            return r;
        }
        return r;
    }

    public UnsignedByte target;

    public boolean hasTarget;

    @Override
    public final void postProcess(GameWorld t) {

        if (hasTarget) {
            PlayStateTracker data = t.regions.actionData;
            // A null target or an unknown id takes the clearing branch.
            PlayerState the = target != null ? t.findNationById(target) : null;
            if (the != null) {
                if (the.equals(data.card)) {
                    // Nothing happened.
                } else {
                    // Resets phase, ticks, active flag and both piles before seating the new
                    // nation and stamping the current turn.
                    data.card = null;
                    data.startTick = -1L;
                    data.phase = null;
                    data.ref = null;
                    data.lastTick = -1L;
                    data.active = false;
                    data.hand.clear();
                    data.discard.clear();
                    data.card = the;
                    data.key = the;
                    data.nation = data.localPlayer = the;
                    data.startTick = t.clock.turn;
                }
            } else {
                data.card = null;
                data.key = null;
                data.nation = data.localPlayer = null;
                data.startTick = -1L;
                data.phase = null;
                data.ref = null;
                data.lastTick = -1L;
                data.active = false;
                data.hand.clear();
                data.discard.clear();
            }
        }
    }

    @Override
    public final void preProcess(GameWorld t) {

        if (hasTarget) {
            // Nothing to do.
        } else {
            PlayStateTracker data = t.regions.actionData;
            // Begins the phase only when isTurnOf(t, false) holds, then marks the tracker active.
            if (data.isTurnOf(t, false) && data.isTurnOf(t, false)) {
                data.phase.begin(t);
                data.active = true;
            } else {
                // No, nothing to do.
            }
        }
    }

    @Override
    public final int getPriority() {
        return 920;
    }

    public static final RecordCodec2 TYPE = new RecordCodec2((byte) 27);
}
