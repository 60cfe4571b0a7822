package unnamed;

public final class SetupWatchPanel extends PanelAdapter {
   public SetupWatchPanel(BaseAction action) {
      super(action);
   }

   /** The comm panel's view for an account with no clan (the Setup tab) or no crew (the Watch tab). */
   public SetupWatchPanel(LayoutScreen2 screen) {
      super(screen);
   }

   /** The tab it stands for picks its mode: the clan tab's Setup, the crew tab's Watch. */
   @Override
   public final void setTabKind(TabKind kind) {
      super.setTabKind(kind);
      applyMode(kind == TabKind.CAST ? PanelMode.WATCH : PanelMode.SETUP);
   }

   // 根据模式把对应的面板放入选项卡，放入前先从原来的容器中移除
   public final void applyMode(PanelMode mode) {
      LayoutScreen2 screen = (LayoutScreen2)this.owner;
      ScopedView panel2 = screen.wrapper;
      //添加新组件前，先清空
      ChoiceLayout venue = screen.colorModel;
      venue.removeAllChildren();
      Adapter settingsPanel = screen.stateHolder;
      // Both panels are wrapped in new boxes below, so each one is first released from any box it
      // is already in.
      if(settingsPanel.getParent() != null) {   // control is already linked to another container, remove it from the old container
         ComponentHandle settingsParent = 	(ComponentHandle)settingsPanel.getParent();
         settingsParent.setContent(null);
      }
      if(panel2.getParent() != null) {   // control is already linked to another container, remove it from the old container
         ComponentHandle panelParent = 	(ComponentHandle)panel2.getParent();
         panelParent.setContent(null);
      }

      // The tab shown depends on the ordinal: 1 is Setup and 2 is Watch. Reordering PanelMode
      // changes which tab appears. Ordinal 0 and any unknown ordinal throw.
      switch(mode.ordinal()){
         case 1:
            venue.addItem(UiFactory.createPaddedBox(settingsPanel,0,0,5,0),    Localizer.logger.translate("Setup[i18n]: Setup"));
            ((ClanPanel)settingsPanel.content).refreshClanState();
         break;

         case 2:
            venue.addItem(UiFactory.createPaddedBox(panel2,0,0,5,0),    Localizer.logger.translate("Watch[i18n]: Watch"));
         break;

         case 0:
         default:ThrowHelper.throwWithSuffix(mode, "Missing implementation for ");
         return;
      }

      // At most one tab was added, so the first tab is selected when one exists.
      if(venue.tabs.size >= 1) {
         venue.setSelectedIndex(0);
      }
   }
}
