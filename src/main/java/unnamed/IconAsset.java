package unnamed;

/**
 * An icon in an icon set (ActionHandler slots), as UnlockPanel hands its normal and default icons to GameUtils.iconDrawable. No member of its own is used.
 */
public interface IconAsset {
}
