/*
 * Shows a 400 by 280 information dialog for one selected Cap: a name line on top, and below it the
 * description beside the Cap's icon. refreshContent fills the three widgets from the selection,
 * localizing label and text and finding the icon through the world's resource manager. When
 * nothing is selected, it clears all three widgets. onShow drops any earlier selection, so the
 * window opens empty.
 */
package unnamed;

public final class InformationWindow extends SizedDialog {
    public Cap selected;
    public final OffsetWrapper avatarView;
    public final TextLabel6 infoLabel;
    public final LabeledTextPanel nameLabel;

    public InformationWindow(ViewHost host, ModeDispatcher2 dispatcher) {
        super(host, dispatcher, LogSettings.logger.localize("Information[i18n]: Information"), 400, 280);
        BoxLayoutPanel content = AppHelpers.createVerticalBox();
        this.setContent(content);
        this.nameLabel = new LabeledTextPanel();
        content.addChild(this.nameLabel, false);
        this.infoLabel = new TextLabel6();
        this.avatarView = new OffsetWrapper(null, MapSelectionOverlay.normalColor);
        IconView avatarWrapper = new IconView(this.avatarView);
        Content[] children = {new DefaultPanel(this.infoLabel), AppHelpers.createHorizontalSpacer(1), AppHelpers.createFourSidedBox(8, AppHelpers.createCenterTopBox(avatarWrapper))};
        content.addChild(new GameDisplayOptionsPanel("-..", children, (byte) 1), true);
        // At this point selected is still null, so the widgets start out cleared.
        this.refreshContent();
    }

    public final void refreshContent() {
        Cap cap = this.selected;
        TextLabel6 info = this.infoLabel;
        BaseWrapper avatar = this.avatarView;
        LabeledTextPanel name = this.nameLabel;
        if (cap != null) {
            String title = cap.label;
            name.setText(LogSettings.logger.localize(title));
            avatar.setWidget(this.world.getResourceManager().findIcon(this.selected).image);
            String description = this.selected.text;
            info.setContent(LogSettings.logger.localize(description));
        } else {
            name.setText(null);
            avatar.setWidget(null);
            info.setContent(null);
        }
    }

    @Override
    public final void onShow() {
        // When nothing was selected, the widgets are already clear, so the refresh is skipped.
        if (this.selected != null) {
            this.selected = null;
            this.refreshContent();
        }
    }
}
