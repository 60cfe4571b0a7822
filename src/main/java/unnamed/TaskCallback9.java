/*
 * Holds a callback for one of two tasks, chosen by constructor. Mode 0 merges a loaded ScenarioMap
 * into an existing one, can raise its bundle version, and then tells the LoadScreen. Mode 1
 * dismisses a TextLabel, opens a tab on the current CommPanel with the loaded cache key, and then
 * runs the current screen command. Errors go to the LoadScreen in mode 0; in mode 1 they dismiss
 * the label and show a popup.
 */
package unnamed;

public final class TaskCallback9 extends UserInfoLoader {
  public final byte mode;
  public final Object target;
  public final boolean includeBonus;
  public final Object callback;

  public TaskCallback9(ScenarioMap map, boolean bonus, LoadScreen loadScreen) {
    super();
    this.mode = 0;
    this.target = map;
    this.includeBonus = bonus;
    this.callback = loadScreen;
  }

  /**
   * The flag is passed on to showTab as its third argument.
   */
  public TaskCallback9(TextLabel label, TabKind msgCallback, boolean bonus) {
    super();
    this.mode = 1;
    this.target = label;
    this.callback = msgCallback;
    this.includeBonus = bonus;
  }

  @Override
  public final void onError(Exception e) {
    switch (this.mode) {
      case 0:
        ((LoadScreen) this.callback).onError(e);
        break;
      default:
        {
          // The label is dismissed before the popup is shown, so the popup does not appear behind
          // a stale label.
          TextLabel t = (TextLabel) this.target;
          t.dismiss();
          GdxUtils.showThrowablePopup(e, null);
          break;
        }
    }
  }

  @Override
  public final void onResult2(Object value) {
    byte mode = this.mode;
    boolean includeDiff = this.includeBonus;
    Object cb = this.callback;
    Object target = this.target;
    switch (mode) {
      case 0:
        {
          ScenarioMap loaded = (ScenarioMap) value;
          LoadScreen scene = (LoadScreen) cb;
          ScenarioMap map = (ScenarioMap) target;
          // The merge, the version bump and onLoad all share one try, so a failure in any of them
          // reaches scene.onError, and onLoad runs only when every earlier step succeeded.
          try {
            GameContext.merge(map, loaded);
            map.linkScenarios();
            if (includeDiff) {
              VersionNumber ver = map.bundle;
              VersionNumber code = AlarmKey.PATCH;
              // Each of the three version parts is added separately to the matching part of
              // AlarmKey.PATCH, with no carry between parts.
              AlarmKey nextVer =
                  new AlarmKey(
                      ver.parts[0] + code.parts[0],
                      ver.parts[1] + code.parts[1],
                      ver.parts[2] + code.parts[2]);
              map.setBundle(nextVer);
            }
            scene.onLoad();
          } catch (Exception err) {
            scene.onError(err);
          }
          return;
        }
      default:
        {
          DataLoader2 cache = (DataLoader2) value;
          TextLabel t = (TextLabel) target;
          t.dismiss();
          // The current command's delegate is cast to CommPanel. The tab is set up on it before
          // the command is executed, so the screen opens on that tab.
          CommPanel comm = (CommPanel) ScreenCommand.current.delegate;
          comm.showTab((TabKind) cb, cache.cacheKey, includeDiff);
          AppHelpers.app.execute(ScreenCommand.current);
          break;
        }
    }
  }
}
