package unnamed;

/**
 * One row of a ranking list, as the rankings CSV export (ResultHandler kind 0) writes it: the
 * rank record (its timestamp is the rank), the player's account, the player's rating record in
 * the ranking's category, and the account of the player's clan, null when the player has none.
 */
public class RankEntry {
    public final IdProvider id;
    public final SessionState2 player;
    public final IdFactory userId;
    public final SessionState2 clan;

    public RankEntry(IdProvider id, SessionState2 player, IdFactory userId, SessionState2 clan) {
        this.id = id;
        this.player = player;
        this.userId = userId;
        this.clan = clan;
    }
}
