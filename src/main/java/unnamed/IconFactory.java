package unnamed;

/**
 * The two action icons of the province panel (NationPanel) that it does not cut from the action
 * sheet itself: the fortification icon of its add walls and add defenses buttons and the icon of
 * its inspect button. They are the sheet's two frames that GameUtil hands out, in the same order
 * as the province management rows use them (NationManagePanel: the large icon beside the offense
 * and destroy buttons, the small one at each row's end).
 */
public final class IconFactory {

    private IconFactory() {
    }

    public static Drawable fortificationIcon() {
        return (Drawable) GameUtil.createIconLarge();
    }

    public static Drawable inspectIcon() {
        return (Drawable) GameUtil.createIconSmall();
    }
}
