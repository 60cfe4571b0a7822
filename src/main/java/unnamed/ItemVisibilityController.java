package unnamed;

public final class ItemVisibilityController extends BoxLayoutPanel {
    public ViewHost host;
    public ObjectArrayList itemViews;
    public ObjectList otherViews;
    public FilterSource filter;

    // Shows only the items whose alliance the filtering player can claim.
    public final void updateItemVisibilityByTrack() {
        ObjectArrayList views = itemViews;
        PlayerState player = (PlayerState) filter;
        // With no player to filter by, every item is hidden rather than shown.
        if (player != null) {
            GameWorld world = (GameWorld) host.getWorld();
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
        ObjectArrayList views = itemViews;
        Effect effect = (Effect) filter;
        if (effect != null) {
            GameWorld world = (GameWorld) host.getWorld();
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

    /** The icons of the items stand side by side; updateItemVisibility hides those that do not apply. */
    public ItemVisibilityController() {
        super(Orientation.HORIZONTAL);
    }

    /** Adds the view of one item at the end of the row. */
    public final void addItem(Content view) {
        addChild(view, false);
    }
}
