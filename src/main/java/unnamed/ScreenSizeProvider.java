/*
 * Sizes and closes a dialog hosted by a GameController. On an app at least 800 wide the size is
 * fixed at 730 by 420; on a narrower one it uses the host's preferred width and height. finish
 * dismisses the host in every phase but 1.
 */
package unnamed;

public final class ScreenSizeProvider implements DialogSizer, Measurable {
    public final GameController host;
    public final byte phase;

    public ScreenSizeProvider(GameController host, byte phase) {
        this.phase = phase;
        this.host = host;
    }

    private final void reset() {
    }

    @Override
    public final void finish() {
        GameController host;
        switch (this.phase) {
            case 1:
                host = this.host;
                break;
            case 2:
                host = this.host;
                host.dismiss();
                break;
            default:
                host = this.host;
                host.dismiss();
                break;
        }

    }

    @Override
    public final int getMinSize() {
        int width = AppHelpers.app.width;
        return width >= 800 ? 730 : this.host.preferredWidth;
    }

    /**
     * spec is not read.
     */
    @Override
    public final int measureWith(AutoSizedPanel spec) {
        int width = AppHelpers.app.width;
        return width >= 800 ? 420 : this.host.preferredHeight;
    }
}
