/*
 * A panel that, during its update pass, starts one background task through GameUtil.startTask. It
 * waits until live mode is on and at least 15 seconds have passed since construction. The
 * constructor records the start time, and update checks it after the panel's own update.
 */
package unnamed;

public final class PeriodicUpdater extends GameDisplayOptionsPanel {
  public final GameListScreen scene;
  public final NetworkComponentsProvider holder;
  public final GroupAccess callback;
  public final boolean isLocal;
  public final boolean isSpectator;
  public long lastUpdateTime;

  public PeriodicUpdater(GameListScreen scene, NetworkComponentsProvider holder, GroupAccess callback, boolean isLocal, boolean isSpectator) {
    super(256, (byte) 2);
    this.scene = scene;
    this.holder = holder;
    this.callback = callback;
    this.isLocal = isLocal;
    this.isSpectator = isSpectator;
    lastUpdateTime = Clock.currentMillis();
  }

  @Override
  public final void update(Canvas frame) {
    super.update(frame);

    // Starts the task once after 15 seconds; the timestamp is then pushed out of reach.
    LiveMode liveGames = ShortEnum.LIVE;
    // If live mode is off when the 15 seconds pass, the check repeats on every update and fires on
    // the first one after live mode turns on.
    if (liveGames.isLive() && lastUpdateTime < Clock.currentMillis() - 15000L) {
      lastUpdateTime = Long.MAX_VALUE;
      // The task gets a DispatchCallback of kind 11 on this panel, the network context's queue,
      // the callback, both modes and the peer store's current map. holder.appContext must be a
      // NetworkInitializer for these casts.
      GameUtil.startTask(new DispatchCallback(this, (byte) 11), ((NetworkInitializer) holder.appContext).queue, callback, liveGames, ShortEnum.STATIC, ((NetworkInitializer) holder.appContext).peerStore.currentMap());
    }
  }
}
