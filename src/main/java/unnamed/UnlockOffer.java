package unnamed;

/**
 * One row of a ranking list as the ranking request hands it on: the ranking record (rank and user
 * id), the player's profile, the player with the rating found for them, and the partner (the
 * player's clan entry). User and rating are null when the price list had no entry for the user.
 * The rankings download reads the same rows as RankEntry.
 */
public final class UnlockOffer extends RankEntry {
    public final IdProvider record;
    public final IdFactory profile;
    public final SessionState2 user;
    public final Norm rating;
    public final SessionState2 partner;

    public UnlockOffer(IdProvider record, IdFactory profile, SessionState2 user, Norm rating, SessionState2 partner) {
        super(record, user, profile, partner);
        this.record = record;
        this.profile = profile;
        this.user = user;
        this.rating = rating;
        this.partner = partner;
    }
}
