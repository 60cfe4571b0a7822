/*
 * Runs one of three actions for a SearchPanel, picked by the action byte. Action 0 opens a profile
 * screen set up to find peers for the panel's owner. Action 1 opens diplomacy for the selected
 * user. Any other value loads the selected user's page and sends a bond request while a loading
 * popup shows.
 */
package unnamed;

public final class ActionRunnable extends BaseAction {
   public final byte action;
   public final SearchPanel context;

   public ActionRunnable(SearchPanel context, byte action) {
      super();
      this.action = action;
      this.context = context;
   }

   @Override
   public final void execute() {
      byte action = this.action;
      SearchPanel context = this.context;
      switch(action) {
         case 0:
            NetworkComponentsProvider owner = context.owner;
            UserType type = UserType.PEER;
            ProfileView screen = new ProfileView();
            // The profile screen's header action is the FindPlayerScreen, so it is configured
            // before the screen is shown; updateButtons runs after panel and mode are both set.
            FindPlayerScreen info = (FindPlayerScreen)((ResultPanel)screen.delegate).header.action;
            info.panel = owner;
            info.mode = type;
            info.updateButtons();
            AppHelpers.app.showScreen(screen);
            return;
         case 1:
            ScreenCommand.openDiplomacy(context.selectedUser, AccessRules.CREW_WARNING);
            return;
         default:
            StringBuilder builder = new StringBuilder();
            ModalPanel popup = Formatter.format(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
            PageLoader loader = ((NetworkInitializer)context.owner.appContext).transport.load(context.selectedUser);
            Host callback = new Host(this, popup, (byte)1);
            GdxUtils.prepareRequest();
            loader.getHost().sendBondRequest(callback, loader.pageKey, null, Boolean.FALSE);
            return;
      }
   }
}
