/*
 * Runs when the game list screen closes. Unless skipSettings is set, it saves the filter box
 * choice into the slow or fast clan join filter setting. It then always refreshes the screen's
 * list.
 */
package unnamed;

public final class ViewportUpdater implements CloseListener {

    public final GameListScreen screen;
    public final boolean skipSettings;
    public final NetworkComponentsProvider components;
    public final boolean slow;

    public ViewportUpdater(GameListScreen screen, boolean skipSettings, NetworkComponentsProvider components, boolean slow) {
        this.screen = screen;
        this.skipSettings = skipSettings;
        this.components = components;
        this.slow = slow;
    }

    @Override
    public final void onClose() {
        if (!skipSettings) { // 更新客户端设置
            SelectBox n = screen.filterBox;

            if (
                    n.selectedIndex >= n.getItemCount() - 1) { // 特殊情况 - 最后一项对应 Integer.MAX_VALUE。
                if (slow) {
                    GameSettings b = (GameSettings) components.screenFactory;
                    if (b.joinFilterClanSlow != Integer.MAX_VALUE) {
                        b.joinFilterClanSlow = Integer.MAX_VALUE;
                        // save is called only when the stored value actually changes, here and in
                        // the other branches.
                        b.save();
                    }
                } else {
                    GameSettings b = (GameSettings) components.screenFactory;
                    if (b.joinFilterClanFast != Integer.MAX_VALUE) {
                        b.joinFilterClanFast = Integer.MAX_VALUE;
                        b.save();
                    }
                }
            } else {
                GameSettings b = (GameSettings) components.screenFactory;
                // This reads the same box as n above; any other entry stores its index directly.
                int index = this.screen.filterBox.selectedIndex;

                if (slow) {
                    if (b.joinFilterClanSlow != index) {
                        b.joinFilterClanSlow = index;
                        b.save();
                    }
                } else {
                    if (b.joinFilterClanFast != index) {
                        b.joinFilterClanFast = index;
                        b.save();
                    }
                }
            }
        }

        // The list is refreshed even when skipSettings skips the save.
        this.screen.refreshList();
    }
}
