/*
 * Shows announcements in an OptionPanel titled with the localized "Announcements" text. Its
 * content is the announcementStore grid, to which the constructor adds no children. showDialogs
 * adds that panel to the layout on each call.
 */
package unnamed;

public final class AnnouncementsScreen extends CoinsScreenBase {
   public final FlexContainer announcementStore;
   public final OptionPanel announcementList;
   public static final ScreenFactory5 ANNOUNCEMENT_STYLE = new ScreenFactory5((byte) 17);

   public AnnouncementsScreen(IconLinkResolver resolver) {
      super(resolver, (byte) 9);
      ThemeFactory theme;
      this.announcementStore = new FlexContainer(UiUtils.createGrid(theme = AppContext.THEME, theme), 16, new MinYCondition(600));
      // Called on the store before the store is wrapped into the panel's grid cell.
      this.announcementStore.refreshPercent();
      this.announcementList = new OptionPanel(AppContext.THEME.panelStyle(), null, null, null);
      this.announcementList.title = LogSettings.logger.localize("Announcements[i18n]: Announcements");
      this.announcementList.setContent(AppHelpers.createGridCell(this.announcementStore, 50, 600));
   }

   @Override
   public final void showDialogs(TextLayout2 layout, int width, int height) {
      layout.addDialog(this.announcementList);
   }
}
