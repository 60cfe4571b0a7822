package unnamed;

/**
 * The game a ware sets up, as the admin editors read it: a view of the ware's competition settings
 * (CompetitionRequest, the snapshot GameWorld.buildSnapshot makes of a set-up game). The map
 * title is the name and the scenario label the description (both translation keys, as
 * GameSetupPanel shows them), the build version the version; players are the nations in play and
 * teams the pacts with members (null: no teams); rules is the turn timing, from which the editors
 * tell fast games from slow ones and read the turn limit. SettingsPage.writeWare shows it as
 * "name, Version v", "n players, t teams" and "speed, turns".
 */
public final class WareSpec {
    public final CompetitionRequest request;
    public final String name;
    public final BuildVersion version;
    public final String description;
    public final long players;
    public final Long teams;
    public final Rules rules;

    /** The map's image (the pack property of the set-up map), which the template rows show. */
    public final PackProperty imageId;

    /** The turn timing under the name the template rows read it by (the same Rules as rules). */
    public final Rules schedule;

    public WareSpec(CompetitionRequest request) {
        this.request = request;
        this.name = request.title;
        this.version = request.owner;
        this.description = request.label;
        this.players = request.timeLimit;
        this.teams = request.maxClanMembers;
        this.rules = request.settings != null ? new Rules(request.settings) : null;
        this.imageId = request.kind;
        this.schedule = this.rules;
    }

    /**
     * Checks a game form and rule against the ware for the given way of setting games up (AUTO
     * for quick join, PLAN for scheduled events), as CompetitionRequest.validate checks them; a
     * rejected setting is thrown as the editors' ValidationException with the same message.
     */
    public final void check(PlanningType mode, GameSettings2 form, GameOptionsValidator rule) throws ValidationException {
        try {
            request.validate(mode, form, rule);
        } catch (LocalizedException2 e) {
            LocalizedMessage message = e.messageData;
            throw new ValidationException(message.key, message.args);
        }
    }

    /**
     * The ware's turn timing as the editors read it: speed is the time of one turn [ms] (what
     * GameSpeed classifies as fast or slow, as CompetitionRequest.validate classifies the span),
     * turnLimit the last turn (Long.MAX_VALUE: unlimited, as TimingLimit.describeTurns reads it);
     * the descriptions are the timing's own.
     */
    public static final class Rules {
        public final TimingLimit timing;
        public final long speed;
        public final TurnLimit turnLimit;

        public Rules(TimingLimit timing) {
            this.timing = timing;
            this.speed = timing.span;
            this.turnLimit = new TurnLimit(timing.turnInfo != null ? timing.turnInfo.tickNumber : Long.MAX_VALUE);
        }

        /** The turn time, or real-time speed, with any daily limit, e.g. "20m/turn (2h per day)". */
        public final String describeSpeed(boolean abbreviation) {
            return timing.describe(abbreviation);
        }

        /** The turn limit, e.g. "max. 50 turns". */
        public final String describeTurns() {
            return timing.describeTurns();
        }

        /** The turn time as the template rows show it: describeSpeed. */
        public final String format(boolean abbreviation) {
            return describeSpeed(abbreviation);
        }

        /** The turn limit as the template rows' summary line shows it: describeTurns. */
        public final String describe() {
            return describeTurns();
        }
    }

    /** The last turn of a ware's game; Long.MAX_VALUE stands for no limit. */
    public static final class TurnLimit {
        public final long value;

        public TurnLimit(long value) {
            this.value = value;
        }

        public final boolean isUnlimited() {
            return value == Long.MAX_VALUE;
        }
    }
}
