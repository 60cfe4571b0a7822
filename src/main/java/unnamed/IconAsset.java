package unnamed;

/**
 * An icon in an icon set (ActionHandler slots). UnlockPanel reads its icons as the Drawables that ActionHandler(Canvas2) cuts (GameUtils.inset); nothing uses this type now.
 */
public interface IconAsset {
}
