package unnamed;

/**
 * The box of an achievement popup (AchievementPopup): its content (the badge, the text and a
 * spacer, centred) drawn on the popup's background, the strip cut from the achievement image,
 * which fills the whole box as a framed box's style does (DecoratedContainer).
 */
public final class ItemRenderer extends DecoratedContainer {
    public final AchievementPopup popup;

    public ItemRenderer(AchievementPopup popup, Content content) {
        super(new ExtendedFsView(new ExtendedSelectionStyle(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), popup.background)), content, (byte) 1);
        this.popup = popup;
    }
}
