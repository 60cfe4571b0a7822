package unnamed;

public final class TeamRoster implements Identifiable {

    public static final ValueSerializer TEAM_ROLE = new ValueSerializer((byte) 5);
    public static final ValueSerializer CODEC = TEAM_ROLE;
    /**
     * The categories of a tournament roster (TournamentRoster.kind): the major/minor event
     * categories that the event editor's kind chooser offers (EventSettingsPanel); a new roster
     * takes the last one (DataLoadCallback kind 0).
     */
    public static final DiscoveryCashierAdapter KINDS = Friend.MAJOR_MINOR_OPTIONS;

    public final SliderAdapter pair;
    public String name;
    public MemberRole2 leader;
    public DateTime roster;
    public DateTime stats;

    public TeamRoster(SliderAdapter pair) {
        this.pair = pair;
    }

    /**
     * The first argument must be a team and the second must not be one; either violation reports
     * an error and returns null.
     */
    public static TeamRoster create(MapTexture first, MapTexture second, MemberRole2 leader, String name, DateTime roster) {
        if (first.getKind().isTeam()) {
            if (!second.getKind().isTeam()) {
                TeamRoster team = new TeamRoster(new SliderAdapter(first, second));

                team.leader = leader;
                team.name = name;
                team.roster = roster;
                // Stats begin as a separate DateTime holding the same millis as the roster.
                team.stats = new DateTime(roster.millis);

                return team;
            } else {
                Errors.throwMessage("User is of type team.");
                return null;
            }
        } else {
            Errors.throwMessage("Team not of type team.");
            return null;
        }
    }

    public final MapTexture getFirstTeam() {
        // The pair holds the two ids as a KeyValuePair, first and second.
        return (MapTexture) ((Pair) this.pair.value).first;
    }

    /** The team (getFirstTeam), as the auto-setup planner reads the clan of a membership (AutoSetupCallback). */
    public final MapTexture getMap() {
        return getFirstTeam();
    }

    public final MapTexture getSecondTeam() {
        return (MapTexture) ((Pair) this.pair.value).second;
    }

    /** The team of the membership, as the team lookup of a user list resolves it (Listener.loadTeams). */
    public final MapTexture getId() {
        return getFirstTeam();
    }

    /** The first of the pair, the side a relation goes from. */
    public final MapTexture sourceId() {
        return getFirstTeam();
    }

    /** The second of the pair, the side a relation goes to. */
    public final MapTexture targetId() {
        return getSecondTeam();
    }

    @Override
    public final ComparableValueBox id() {
        return this.pair;
    }

    /** The member (second of the pair) as a play key, as the member rows request its profile. */
    public final PlayKey getKey() {
        return new PlayKey(getSecondTeam().value);
    }
}
