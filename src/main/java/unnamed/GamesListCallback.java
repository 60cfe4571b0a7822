/*
 * Receives the result of a games-list request and hands it to a GameListScreen. The mode byte
 * picks the branch for both outcomes. On failure the screen's loading indicator is hidden, the
 * error is logged and a translated message is shown. On success the returned store becomes a
 * Component, which goes to showGames with the stored target.
 */
package unnamed;

public final class GamesListCallback extends UserInfoLoader {
  public final byte mode;
  public final GameListScreen screen;
  public final NetworkComponentsProvider callbackTarget;

  public GamesListCallback(GameListScreen s, NetworkComponentsProvider target, byte mode) {
    super();
    this.mode = mode;
    this.screen = s;
    this.callbackTarget = target;
  }

  @Override
  public final void onError(Exception e) {
    byte mode = this.mode;
    GameListScreen s = this.screen;
    // Both branches do the same thing, so the error path does not depend on mode.
    switch (mode) {
      case 0:
        {
          // The loading indicator is hidden before the message is shown, so the two never show
          // together.
          s.statusPanel.hideLoading();
          AppHelpers.logException("Error loading games list.", e);
          s.statusPanel.showMessage(
              AppHelpers.createButtonLabel(
                  LogSettings.logger.translateDefault(
                      "ErrorLoadingGamesList[i18n]: Error loading games list.")),
              true);
          break;
        }
      default:
        {
          s.statusPanel.hideLoading();
          AppHelpers.logException("Error loading games list.", e);
          s.statusPanel.showMessage(
              AppHelpers.createButtonLabel(
                  LogSettings.logger.translateDefault(
                      "ErrorLoadingGamesList[i18n]: Error loading games list.")),
              true);
          break;
        }
    }
  }

  @Override
  public final void onResult2(Object result) {
    // The two branches differ only in the access argument: mode 0 passes null, and every other
    // mode passes GroupAccess.COMPLETE.
    switch (this.mode) {
      case 0:
        {
          // The result is cast without a check, so a result that is not an ItemStore throws
          // ClassCastException here.
          ItemStore store = (ItemStore) result;
          Component modeVal = Component.fromStore(store);
          LiveMode modeLive1 = LiveMode.LIVE_FLASH;
          LiveMode modeLive2 = LiveMode.LIVE_FLASH;
          this.screen.showGames(this.callbackTarget, null, null, modeVal, true, true);
          break;
        }
      default:
        {
          ItemStore store = (ItemStore) result;
          GroupAccess access = GroupAccess.COMPLETE;
          Component modeVal = Component.fromStore(store);
          LiveMode modeLive1 = LiveMode.LIVE_FLASH;
          LiveMode modeLive2 = LiveMode.LIVE_FLASH;
          this.screen.showGames(this.callbackTarget, null, access, modeVal, true, true);
          break;
        }
    }
  }
}
