/*
 * Scores domination as the share of map regions controlled, scaled to one billion, either for one
 * player plus its protectorates or for all nations in a list entry. Both paths sum controlled
 * counts and pass them, with the world's region total, to toScore.
 */
package unnamed;

public final class DominationGoal extends VictoryCondition {
    public static final GameMode TYPE = new GameMode((byte) 3);

    @Override
    public int scoreUnit(GameWorld world, PlayerState player) {
        long total = world.regions.getTotal();
        long controlled = player.countControlled(world);

        // Protectorates count towards the player's territory.
        for (int i = 0; i < world.getNationCount(); i++) {
            PlayerState other = world.getNation(i);
            if (!player.equals(other)
                    && player.diplomacy.getStance(other) == DiplomaticStance.PROTECTORATE) {
                controlled += other.countControlled(world);
            }
        }
        return toScore(total, controlled);
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public int scoreCity(GameWorld world, ListEntry entry) {
        long total = world.regions.getTotal();
        long controlled = 0;
        for (int i = 0; i < entry.items.size; i++) {
            PlayerState nation = entry.get(i);
            controlled += nation.countControlled(world);
        }
        return toScore(total, controlled);
    }

    /**
     * Computes controlled/total in billionths, raises it to at least the game's nation count and
     * caps it at one billion. For example, 25 of 200 regions gives 125,000,000, and a zero total
     * gives 0, which is then lifted to the nation count. Multiplying before dividing keeps the
     * precision.
     */
    public int toScore(long nTotal, long nControlled) {
        long score = 0;
        if (nTotal > 0) {
            score = nControlled * 1000000000L / nTotal;
        }
        if (score < this.game.getNationCount()) {
            score = this.game.getNationCount();
        } else if (score > 1000000000L) {
            score = 1000000000L;
        }
        return (int) score;
    }

    @Override
    public GameMode getGoal() {
        return TYPE;
    }

    @Override
    public String describe(AppLocale app) {
        return Localizer.INSTANCE.localize(app, "DominationGoalDetailedETC[i18n]: Control the whole map for victory. Protectorates count towards your territory.");
    }
}
