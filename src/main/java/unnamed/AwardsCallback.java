package unnamed;

/**
 * The end of the award picture load of one player's line in a battle results table
 * (BattleResultsScreen, kind 25): the awards (FriendEntry) that the player's award ids name arrive
 * in the holder, and each is put into the line's award row as its picture, 20 by 20, kept in
 * proportion. A failed load leaves the row empty and is logged; the table itself stays.
 */
public final class AwardsCallback extends Callback4 {
    public final TableView view;
    public final ValueHolder4 holder;
    public final ListContainer row;
    public final byte kind;

    public AwardsCallback(TableView view, ValueHolder4 holder, ListContainer row, byte kind) {
        this.view = view;
        this.holder = holder;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        IdentifiedObjectList awards = (IdentifiedObjectList) this.holder.value;
        if (awards == null) {
            return;
        }
        for (long i = 0; i < awards.items.size; i++) {
            FriendEntry award = (FriendEntry) awards.get(i);
            if (award == null) {
                continue;
            }
            ImageView picture = new ImageView();
            picture.keepAspect = true;
            picture.setImage(award.getState());
            this.row.add(AppHelpers.sized(picture, 20, 20), false);
        }
    }

    @Override
    public final void onError(Exception error) {
        AppHelpers.logException("Error loading the awards of a results row.", error);
    }
}
