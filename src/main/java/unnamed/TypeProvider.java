/*
 * Maps a fixed typeId to one of 30 static descriptors: ids 0 to 28 each pick their own constant,
 * and any other id, such as 29 or a negative value, gives BalloonSettingsPanel.TYPE. getType is
 * final, so subclasses choose their descriptor only through the id passed to the constructor.
 * getType creates nothing and only returns static field values.
 */
package unnamed;

public abstract class TypeProvider implements ScreenProvider {
    public final byte typeId;

    public TypeProvider(byte typeId) {
        this.typeId = typeId;
    }

    @Override
    public final GameUtil getType() {
        // The id is a byte, so it ranges from -128 to 127, and only 0 to 28 have their own cases.
        switch (typeId) {
            case 0:
                return ChartScreen.TYPE;
            case 1:
                return BoardView.TYPE;
            case 2:
                return GameSidebarPanel.PANEL_PADDING;
            case 3:
                return ProfileMenuView.DEFAULT_ICON_STYLE;
            case 4:
                return RemoveContentPanel3.ACTION_KIND;
            case 5:
                return Panel2.ALIGN_LEFT;
            case 6:
                // Example: id 6 returns the ItemType that ParentDirectoryItem builds with tag 24.
                return ParentDirectoryItem.TYPE;
            case 7:
                return GameCoinInfoPanel.TYPE;
            case 8:
                return BlankPanel.codec;
            case 9:
                return ScrollableHeaderScreen.FACTORY;
            case 10:
                return SettingsScreen.TYPE;
            case 11:
                return ChatPanel.DEFAULT_TRACKER;
            case 12:
                return GameDetailsTooltip.FACTORY;
            case 13:
                return AchievementPopup.FACTORY;
            case 14:
                return SettingsPanel6.DEFAULT_KIND;
            case 15:
                return RootScene.FACTORY;
            case 16:
                return MenuScreen2.defaultStyle;
            case 17:
                return ClientHolder.TYPE;
            case 18:
                return CommPanel.DEFAULT_TYPE;
            case 19:
                return ProfileScreen2.FACTORY;
            case 20:
                return GameScreen3.STYLE_SET;
            case 21:
                return LayoutScreen2.DEFAULT_CODEC;
            case 22:
                return SceneRenderer.renderPool;
            case 23:
                return ContentHostView.FACTORY;
            case 24:
                return CommunityMenu.TYPE;
            case 25:
                return ContentRootPanel.KEY;
            case 26:
                return ListPanel3.CODEC;
            case 27:
                return OverlayPanel.TYPE;
            case 28:
                return AudioDataOptions.TYPE_FLAG;
            default:
                return BalloonSettingsPanel.TYPE;
        }
    }
}
