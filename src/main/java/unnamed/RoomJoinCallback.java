/*
 * Reacts to the outcome of a room search. On an error it clears the message label and shows the
 * exception in a popup. On a result it clears the label and then either reports that no room
 * matched or opens a page for joining the chosen room. The constructor only stores the search
 * context, and the result path reads the room filter, game settings and game mode from it.
 */
package unnamed;

public final class RoomJoinCallback extends UserInfoLoader {
   public final MenuNode player;
   public final ActionHandler2 listener;
   public final int roomSize;
   public final String password;
   public final GameOptionsValidator gameMode;
   public final String roomFilter;
   public final GameSettings2 settings;
   public final TextLabel view;
   public final CompetitionRequest callback;
   public final GameWorld state;

   public RoomJoinCallback(TextLabel msgPanel, GameWorld state, MenuNode player, ActionHandler2 listener, String filter, int roomSize, String pwd, GameSettings2 settings, GameOptionsValidator gameMode, CompetitionRequest callback) {
      this.view = msgPanel;
      this.state = state;
      this.player = player;
      this.listener = listener;
      this.roomFilter = filter;
      this.roomSize = roomSize;
      this.password = pwd;
      this.settings = settings;
      this.gameMode = gameMode;
      this.callback = callback;
   }

   @Override
   public final void onError(Exception err) {
      this.view.clearText();
      GdxUtils.showThrowablePopup(err, (Resettable)null);
   }

   /**
    * The room that the room search picked as the best match (null when none matched), under the
    * name that the search hands it on by: handled as the load result.
    */
   public final void onRoomSelected(PlayRoomController room) {
      onResult2(room);
   }

   @Override
   public final void onResult2(Object result) {
      // A result that is neither null nor a PlayRoomController fails this cast with a
      // ClassCastException before the label is cleared.
      PlayRoomController info = (PlayRoomController)result;
      this.view.clearText();
      if (info == null) {
         GdxUtils.showErrorPopup(LogSettings.logger.getText("NoMatchingGameRoomsFoundLeagueETC[i18n]: No open game rooms found matching your selection.\n\n{LINE}IMPORTANT{/LINE}: League tournaments need to be setup as slow game."), (Resettable)null);
      } else {
         DiscoveryCashierAdapter next = new DiscoveryCashierAdapter(this, info, (byte)28);
         NetworkComponentsProvider session = ClientState.session;
         // Only a null filter leaves the page's ready flag false.
         boolean isGame = this.roomFilter != null;
         WorldUploadTask page = (WorldUploadTask)MarkupText.dictionary.getCachedFont(WorldUploadTask.SERIALIZER);
         PageLauncher loader = new PageLauncher(page, (byte)7);
         page.world = new MultiListener2(loader, (byte)16);
         page.handler = session;
         page.ready = isGame;
         page.header = this.settings;
         page.owner = this.gameMode;
         // The join adapter built at the top of this branch travels as the loader's payload.
         loader.payload = next;
         AppHelpers.app.show(loader);
      }
   }
}
