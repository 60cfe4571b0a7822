/*
 * Immutable bundle of a view, its dimension, start and end drawables and start and end release
 * sources, with a failure sound file located once, at class load, under the session root's
 * "xui_custom/" folder.
 */
package unnamed;

public final class DialogOutcomeStyle {

    public static final FileNode FAILURE_SOUND = ClientSession.getRoot().resolve("xui_custom/", false).withPath("gfx_dialog_outcome_failure.mp3");

    public final RotatedView owner;
    public final Dimension style;
    public final Drawable startMargin, endMargin;
    public final ReleaseSource startBorder, endBorder;

    public DialogOutcomeStyle(RotatedView owner, Dimension style, Drawable startMargin, Drawable endMargin, ReleaseSource startBorder, ReleaseSource endBorder) {
        this.owner = owner;
        this.style = style;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.startBorder = startBorder;
        this.endBorder = endBorder;
    }

}
