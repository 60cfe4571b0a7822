package unnamed;

/**
 * The chat panel's channel tabs: a tab strip with one page per channel, only the selected page
 * shown. Tabs and pages are added in pairs, so entries (the pages) counts the tabs too.
 */
public final class TabBar extends ChoiceLayout {
  public final TabSkin skin;
  public final ObjectList entries;
  /**
   * The tab strip and its tabs (one PushState per page, in page order), under the names the chat
   * panel's unread count reads them by (as ToolbarPanel2 names its strip).
   */
  public final TabbedGroup tabBar = this.itemGroup;
  public final ObjectList tabItems = this.itemGroup.children;

  public TabBar(TabSkin skin, int capacity) {
    super(AppContext.instance.newCanvasLayer(), capacity);
    this.skin = skin;
    this.entries = this.children;
  }

  /** Removes every tab and page; nothing is selected afterwards. */
  public final void clearTabs() {
    this.removeAllChildren();
  }

  public final void addTab(Content page, String title) {
    this.addItem(page, title);
  }

  /** Selects the tab at index, clamped into the tabs there are (-1 selects none). */
  public final void selectTab(int index) {
    this.setSelectedIndex(index);
  }
}
