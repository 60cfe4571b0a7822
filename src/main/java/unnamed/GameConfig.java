package unnamed;

public final class GameConfig {
    public static final PayloadCodec FORMATTER = new PayloadCodec((byte) 7);
    public Boolean isArchived;
    public String allowedTypes;
    public Boolean hasBonus;
    public Long closedTime;
    public Boolean isHidden;
    public Boolean hasReset;
    public Long cutoff;
    public Long roundCount;
    public Milliseconds homeSide;
    public Boolean hasScoring;
    public Boolean hasRanking;
    public Long timeLimit;
    public Boolean isDraft;
    public Boolean isFeatured;
    public String title;
    public Long startTime;
    public Boolean hasLimits;
    public Boolean hasPenalties;
    public Milliseconds awaySide;
    public Long endTime;
    public boolean isActive;
    public boolean isPublic;
    public Long pointLimit;
    public Long createdTime;
    public Boolean hasRounds;
    public Long maxPlayers;
    public Boolean isLocked;
    public Boolean hasTeams;
    public Long minPlayers;
    public Long deadline;
    public Long updatedTime;

    /**
     * Matches by a single symbol character inside the allowed-types string.
     */
    public final boolean hasCompetitionType(Symbol comp) {
        return this.allowedTypes.indexOf(comp.symbol) >= 0;
    }

    /**
     * Adds a type once; type U is rejected and reported.
     */
    public final void addCompetitionType(Symbol comp) {
        if (comp == UnitConstants.UNIT_U) {
            Log3.reportError("Unknown competition type 'U' is not allowed.");
            return;
        }
        // The check keeps each symbol at most once in the string.
        if (!this.hasCompetitionType(comp)) {
            this.allowedTypes += comp.symbol;
        }
    }
}
