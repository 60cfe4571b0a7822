/*
 * Flow layout that requests one more layout pass whenever the owner's content offsetY differs from
 * the last one seen. An unchanged offset ends the cycle.
 */
package unnamed;

public final class SyncedLayoutView extends FlowLayoutBase {

    public final CampaignHost owner;
    /**
     * Starts at -1, so the first layout at any other offset triggers another pass.
     */
    public int lastY = -1;

    public SyncedLayoutView(CampaignHost owner, int id) {
        super(new FlowStyle(), id);
        this.owner = owner;

    }

    @Override
    public void onLayout(Canvas screen) {
        super.onLayout(screen);

        int y = owner.content
            .offsetY;
        if (y != lastY) {
            lastY = y;
            this.requestLayout();
        }
    }
}
