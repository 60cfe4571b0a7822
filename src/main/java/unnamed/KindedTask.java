/*
 * Panel whose event and draw handling depends on kind. Kind 1 switches a CoinsScreenBase's online
 * and offline indicators from a timestamp in data. Kind 0 draws a SplitLayout only while the
 * owner, cast to MenuScreen2, is shown or pinned. Other kinds defer to the superclass.
 */
package unnamed;

public final class KindedTask extends GameDisplayOptionsPanel {

    public final byte kind;
    public final CoinsScreenBase owner;
    /**
     * A long[] whose first element is a timestamp for kind 1, and a SplitLayout for kind 0.
     */
    public final Object data;

    public KindedTask(CoinsScreenBase nm, Object o, byte b1) {
        super(8, (byte) 1);
        kind = b1;
        owner = nm;
        data = o;
    }


    @Override
    public final void onEvent(Canvas fj) {
        switch (kind) {
            case 1:
                super.onEvent(fj);
                long l = ((long[]) data)[0];
                final long l1 = App.get().now() - 60000L;
                final CoinsScreenBase c = (CoinsScreenBase) owner;
                BaseWidget j = c.onlineIndicator;
                BaseWidget j1 = c.offlineIndicator;
                // Online means newer than now minus 60000: with now at 100000, a time of 50000 is
                // above 40000, so the online indicator shows and the offline one is hidden.
                if (l > l1) {
                    j1.setVisibility(Visibility.INVISIBLE_GONE);
                    j.setVisibility(Visibility.VISIBLE);
                } else {
                    j1.setVisibility(Visibility.VISIBLE);
                    j.setVisibility(Visibility.INVISIBLE_GONE);
                }
                break;
            default:
                super.onEvent(fj);
                break;
        }
    }

    @Override
    public final void draw(Canvas cj) {
        switch (kind) {
            case 0:
                final MenuScreen2 xo = (MenuScreen2) owner;

                // While the menu is neither shown nor pinned, nothing is drawn, not even the
                // superclass content.
                if (xo.shown || xo.pinned) {
                    int y = this.y;
                    final SplitLayout l = (SplitLayout) data;
                    l.paint(cj, 0, 0, y, l.y);

                    super.draw(cj);
                }
                break;
            default:
                super.draw(cj);
                break;
        }
    }
}
