package unnamed;

/**
 * An icon in an icon set (ActionHandler slots). UnlockPanel now reads its icons as the Drawables that ActionHandler(Canvas2) cuts; no member of its own is used.
 */
public interface IconAsset {
}
