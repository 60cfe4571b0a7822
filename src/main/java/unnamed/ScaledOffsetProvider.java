/*
 * Computes an offset as 34% of what remains of the menu root's height after subtracting 155 and
 * the dialog duration, then adds 0, 155 or 158 by kind.
 */
package unnamed;

public final class ScaledOffsetProvider extends GameContext {
    public final byte kind;
    public final MainMenuState menu;
    public final DialogController dialog;
    
    public ScaledOffsetProvider(MainMenuState menu, DialogController dialog, byte kind) {
        this.kind = kind;
        this.menu = menu;
        this.dialog = dialog;
    }
    
    @Override
    public final int getOffset() {
        switch (this.kind) {
            case 0:
                // Integer division truncates: height 1000 and duration 45 give 800 * 34 / 100 =
                // 272, and kind 1 gives 427.
                return (menu.root.height - 155 - dialog.getDuration()) * 34 / 100;
            case 1:
                return (menu.root.height - 155 - dialog.getDuration()) * 34 / 100 + 155;
            default:
                return (menu.root.height - 155 - dialog.getDuration()) * 34 / 100 + 158;
        }
    }
}
