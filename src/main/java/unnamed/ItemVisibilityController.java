package unnamed;

public final class ItemVisibilityController extends ContentPanel {
    public ModelRef host;
    public ObjectList itemViews;
    public ObjectList extraViews;
    public FilterSource filter;

    // Shows only the items whose alliance the filtering player can claim.
    public final void updateItemVisibilityByTrack() {
        ObjectList views = itemViews;
        PlayerState player = (PlayerState) filter;
        // With no player to filter by, every item is hidden rather than shown.
        if (player != null) {
            GameWorld world = (GameWorld) host.get();
            for (int i = 0; i < views.size; ++i) {
                Cap alliance = world.getAlliance(i);
                if (((PlayerState) filter).canClaim(alliance)) {
                    ((ComponentHandle) views.get(i)).setVisibility(Visibility.VISIBLE);
                } else {
                    ((ComponentHandle) views.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        } else {
            for (int i = 0; i < views.size; ++i) {
                ((ComponentHandle) views.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
    }

    // Shows only the items whose offer the filtering effect contains.
    public final void updateItemVisibility() {
        ObjectList views = itemViews;
        Effect effect = (Effect) filter;
        if (effect != null) {
            GameWorld world = (GameWorld) host.get();
            for (int i = 0; i < views.size; ++i) {
                Invention offerState = world.getOffer(i);
                if (((Effect) filter).titleState.contains(offerState)) {
                    ((ComponentHandle) views.get(i)).setVisibility(Visibility.VISIBLE);
                } else {
                    ((ComponentHandle) views.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        } else {
            for (int i = 0; i < views.size; ++i) {
                ((ComponentHandle) views.get(i)).setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
    }
}
