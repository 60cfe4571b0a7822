/*
 * Computes a pixel offset by a rule that depends on kind: for kinds 0 and 1 it uses a
 * DialogController's landscape state, and for any other kind the app's screen size and a
 * ChildLayoutPanel's height.
 */
package unnamed;

public final class PriorityCalculator extends GameContext  {
    public final Object target;
    public final byte kind;

    @Override
    public final int getOffset() {
        int priority = 0;
        switch (kind) {
            case 0: {
                DialogController container1 = (DialogController) target;
                if (container1.landscape) {
                    boolean minimized = container1.isMinimized();
                    priority = 50;
                    if (!minimized) {
                        priority = 50 + container1.getDuration();
                    }
                }
                return priority;
            }
            case 1: {
                DialogController container2 = (DialogController) target;
                if (!container2.landscape) {
                    return 0;
                }
                // Kind 1 gives 30 only in landscape while the settings panel is shown, otherwise
                // 0.
                return ((SettingsScreen) ClientState.session.getNetworkState().screen).isPanelShown() ? 30 : 0;
            }
            default: {
                CompositeWidget screen1 = AppHelpers.app;
                int bottomY1 = screen1.height;
                int spacing = ((ChildLayoutPanel) target).height;
                // A third of the free height, cut on narrow screens so 420 pixels stay below. For
                // example, with height 1000, panel 400 and width 700, the third is 200 and leaves
                // 400, under 420, so the result is 1000-400-420 = 180. Negative free height gives
                // 0.
                int targetHeight = (bottomY1 - spacing) / 3;
                if (targetHeight >= 0) {
                    int width1 = screen1.width;
                    if (width1 < 800 && bottomY1 - targetHeight - spacing < 420) {
                        priority = bottomY1 - spacing - 420;
                    } else {
                        priority = targetHeight;
                    }
                }
                return priority;
            }
        }
    }

    public PriorityCalculator(Object dialogController, byte kind) {
        super();
        this.kind = kind;
        this.target = dialogController;
    }
}
