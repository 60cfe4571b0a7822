/*
 * Lists the states a match or game can show, each with an ARGB color and a label that toString
 * localizes for the current locale. computeState turns one match and its optional stream session,
 * or the game's own step when no match is given, into a Pair of a state and an optional DateTime
 * deadline. computeStateForMatch runs computeState for each match of a step, keeps the state
 * declared earliest in this enum, and falls back on the step's own type when no match applies.
 */
package unnamed;

public enum MatchState {
    INPUT_ALIVE(0xff00ff00, "PlayETC[i18n]: Play..."),
    CLEAR_ALIVE(0xff00ff00, "EndedPlayETC[i18n]: Ended/Play..."),
    CLEAR(0xff00c000, "EndedPlayDOTDead[i18n]: Ended/Play... (dead)"),
    PAUSE_ALIVE(0xffffff00, "Wait[i18n]: Wait"),
    PAUSE_AWAIT(0xffffff00, "Wait[i18n]: Wait"),
    SETUP(0xffffff00, "Setup[i18n]: Setup"),
    SETUP_ALIVE(0xffffff00, "Wait/Setup[i18n]: Wait/Setup"),
    INPUT(0xffffff00, "PlayDOTDead[i18n]: Play... (dead)"),
    PAUSE(0xffffff00, "WaitDead[i18n]: Wait (dead)"),
    READY(0xff00ff00, "Active[i18n]: Active"),
    ENDED(0xff00aeef, "Ended[i18n]: Ended"),
    EMPTY(0xff808080, "noneJoined[i18n]: none joined"),
    BROKE(0xff808080, "offline[i18n]: offline");

    public final String label;

    public final int color;

    static {
        values();
    }

    /**
     * Without a session, the turn type of the match, or the game's step type when match is null,
     * maps 0 to SETUP, 1 to READY and 2 to ENDED. A session needs a non-null match, since its turn
     * type is read unguarded.
     */
    public static Pair computeState(
        final ProgressTracker2 game, final IdentifiedEntry match,
        final StreamSession session)
    {
        // ENDED stays whenever a case 2 picks no other state.
        MatchState state = ENDED;
        DateTime premonition = null;

        if(session == null) {
            if(match != null) {
                switch(match.state.type.ordinal()) {
                case 0: {
                    state = SETUP;
                    break;
                }
                case 1: {
                    state = READY;
                    break;
                }
                case 2:
                    break;
                default:
                    ErrorHelper.throwWithPrefix(match.state.type, "Turn not implemented: ");
                    return null;
                }
            } else {
                switch(game.currentStep.type.ordinal()) {
                case 0:
                    state = SETUP;
                    break;
                case 1:
                    state = READY;
                    break;
                case 2:
                    break;
                default:
                    ErrorHelper.throwWithPrefix(game.currentStep.type, "Setep not implemented: ");
                    return null;
                }
            }
        } else {
            final boolean alive = session.alive;
            final boolean delay = session.dead;
            switch(match.state.type.ordinal()) {
            case 0: {
                state = SETUP_ALIVE;
                break;
            }
            case 1: {
                // The session's dead flag picks a waiting state and its alive flag the _ALIVE
                // variant: dead and alive gives PAUSE_ALIVE, neither gives INPUT.
                state = delay ? (alive ? PAUSE_ALIVE : PAUSE) :
                            (alive ? INPUT_ALIVE : INPUT);
                break;
            }
            case 2: {
                // An ended turn shows as CLEAR or CLEAR_ALIVE only for a session that is not dead
                // in a game whose clock type is non-empty.
                if(!delay && !game.clock.settings.type.isEmpty()) {
                    state = (alive ? CLEAR_ALIVE : CLEAR);
                }
                break;
            }
            default:
                ErrorHelper.throwWithPrefix(match.state.type, "Turn not implemented: ");
                return null;
            }
        }

        // The deadline is worked out apart from the state: a pending turn or step takes the
        // configured start time, an active turn with a clock projects its end, and every other
        // case leaves it null.
        if(match != null) {
            switch(match.state.type.ordinal()) {
            case 0: {
                premonition = game.config.startTime;
                break;
            }
            case 1:
                if(!game.clock.settings.type.isEmpty()) {
                    final TimingLimit limit =
                        game.clock.settings;
                    final TurnMarker turn = match.state;
                    // turn is match.state, so inside the outer case 1 its type ordinal is 1 and
                    // this inner case 1 is the one taken.
                    switch(turn.type.ordinal()) {
                    case 0:
                        break;
                    case 1: {
                        final long span = limit.span;
                        // A span equal to Long.MAX_VALUE gets no deadline, and neither does a turn
                        // without a start time.
                        if(span != Long.MAX_VALUE) {
                            final DateTime since = turn.variant;
                            if(since != null) {
                                // A fresh DateTime is made so the additions below leave
                                // turn.variant unchanged.
                                premonition = new DateTime(since.millis);
                            } else {
                                break;
                            }
                            // the first round also counts the start offset
                            if(turn.turn == 1L) {
                                premonition.millis += limit.start;
                            }
                            // Example: a first-round turn starting at 1,000,000 ms with start
                            // 60,000 and span 3,600,000 gives 4,660,000 ms.
                            premonition.millis += span;
                            // A deadline outside the daily limit goes through clampTo, which is
                            // given the span in minutes (3,600,000 ms gives 60).
                            if(!limit.dailyLimit.includes(premonition)) {
                                premonition = limit.dailyLimit.clampTo(
                                    premonition, 527040, (int) (limit.span / 60000L));
                            }
                        }
                        break;
                    }
                    case 2:
                        break;
                    default:
                        ErrorHelper.throwWithPrefix(turn.type, "Type not implemented: ");
                        return null;
                    }
                }
                break;
            case 2:
                break;
            default:
                ErrorHelper.throwWithPrefix(match.state.type, "Turn not implemented: ");
                return null;
            }
        } else {
            switch(game.currentStep.type.ordinal()) {
            case 0: {
                premonition = game.config.startTime;
                break;
            }
            case 1:
                break;
            case 2:
                break;
            default:
                ErrorHelper.throwWithPrefix(game.currentStep.type, "Step not implemented: ");
                return null;
            }
        }

        return new Pair(state, premonition);
    }

    /**
     * Only matches whose kindCode equals the step key count, and each is paired with the first
     * session whose payload equals the match key, or with no session when none does.
     */
    public static Pair computeStateForMatch(
        final ProgressTracker2 step, final ItemRecord completedGame
        , final IdentifiedObjectList matches
        , final IdentifiedObjectList sessions)
    {
        Pair state = null;
        for(long i = 0; i < matches.items.size; i++) {
            final IdentifiedEntry match = (IdentifiedEntry) matches.get(i);
            if(!step.key.equals(match.kindCode)) continue;
            Pair localState = null;
            done: {
                if(sessions != null) {
                    for(long j = 0; j < sessions.items.size; j++) {
                        final StreamSession session = (StreamSession) sessions.get(j);
                        if(match.key.equals(session.getPayload())) {
                            localState =
                                computeState(step, match, session);
                            break done;
                        }
                    }
                }
                localState = computeState(step, match, null);
            }

            // Equal states keep the earlier deadline and prefer a deadline over none, while two
            // null deadlines keep the first match. A different state replaces the kept one only
            // when its ordinal is lower, so SETUP (ordinal 5) beats READY (ordinal 9).
            if(state != null) {
                if(((MatchState) state.first).ordinal() == ((MatchState) localState.first).ordinal()) {
                    final DateTime m1 = (DateTime) (state.second);
                    final DateTime m2 = (DateTime) (localState.second);
                    if(m1 == null ? m2 == null : m2 == null || !m1.isAfter(m2)) {
                        continue;
                    }
                } else if(((MatchState) state.first).ordinal() <= ((MatchState) localState.first).ordinal()) {
                    continue;
                }
            }
            state = localState;
        }
        // When no match gave a state, the step's own type decides.
        switch(step.currentStep.type.ordinal()) {
        case 0: {
            if(state == null) {
                state = new Pair(SETUP, step.config.startTime);
            }
            break;
        }
        case 1: {
            if(state == null) {
                if(completedGame != null) {
                    premonition: {
                        // A solid mode is reported as an invalid state and shown as PAUSE_AWAIT
                        // without a deadline.
                        boolean g = step.config.getMode().isSolid();
                        if(g) {
                            MatchState state_ = PAUSE_AWAIT;
                            AppHelpers.logNotice("Invalid state detected for match: " + step.currentStep.type);
                            state = new Pair(state_, null);
                            break premonition;
                        }
                        // For GameConfig2.TYPE, an end time at or after the start gives
                        // PAUSE_AWAIT and an earlier one gives PAUSE.
                        if(step.config.getMode() == GameConfig2.TYPE) {
                            final long bytesReceived = completedGame.startMillis;
                            final long currentGame = completedGame.endMillis;
                            state = currentGame >= bytesReceived ? new Pair(PAUSE_AWAIT, null) : new Pair(
                                PAUSE, null);
                        } else
                            if(step.config.getMode() == DurationRange.UNIT) {
                                state = new Pair(PAUSE_AWAIT, null);
                            } else
                                if(step.config.getMode() == UnitConstants.UNIT_U) {
                                    state = new Pair(PAUSE_AWAIT, null);
                                } else {
                                    ErrorHelper.throwWithPrefix(step.config.getMode(), "Competition type not implemented: ");
                                    return null;
                                }
                    }
                } else {
                    premonition: {
                        // With no matching state and no completed game the step is READY, carrying
                        // the step's variant as its deadline only when the clock type is
                        // non-empty.
                        final boolean f = !step.clock.settings.type.isEmpty();
                        MatchState state_ = READY;
                        if(!f) {
                            state = new Pair(state_, null);
                            break premonition;
                        }
                        DateTime state__ = step.currentStep.variant;
                        state = new Pair(state_, state__);
                    }
                }
            }
            break;
        }
        case 2: {
            if(state == null) {
                state = new Pair(ENDED, null);
            }
            break;
        }
        default:
            ErrorHelper.throwWithPrefix(step.currentStep.type, "Step not implemented: ");
            return null;
        }
        return state;
    }

    private MatchState(final int color, final String text) {
        label = text;
        this.color = color;
    }

    /**
     * The label goes to Localizer with the locale current at each call, so the text follows locale
     * changes.
     */
    @Override
    public String toString() {
        return Localizer.logger.localize(AppLocale.getCurrent(), label);
    }
}
