package unnamed;

/**
 * Holds a shared scale and tells registered ScaledSound listeners to reapply their volume when it
 * changes.
 */
public final class ScaleNotifier implements EventPool {
  public final ObjectList listeners = new ObjectList(4, 0);
  public final Object lock = new Object();
  public boolean dirty = false;
  public float scale = 1.0F;

  public final void setScale(float scale) {
    // Setting the same value again is a no-op and sends no notifications.
    if (scale != this.scale) {
      this.scale = scale;
      this.notifyListeners();
    }
  }

  /**
   * Reapplies the volume of every listener, after the scale or the dirty (muted) flag changed.
   */
  public final void apply() {
    this.notifyListeners();
  }

  public final void notifyListeners() {
    // The loop runs under lock so that changes to the list made under the same lock cannot
    // interleave; null slots are skipped.
    synchronized(this.lock) {
      for(int i = 0; i < this.listeners.size; ++i) {
        ScaledSound s = (ScaledSound)this.listeners.get(i);
        if (s != null) {
          s.applyVolume();
        }
      }

    }
  }

  // The idle player is shared and returned unwrapped.
  public final LoopPlayer wrapPlayer(LoopPlayer player) {
    if (player == null) {
      return null;
    } else {
      return player == LoopPlayer.IDLE ? player : new DelegatingPlayer(this, player);
    }
  }

  public final LoopPlayer wrap(LoopPlayer player) {
    return wrapPlayer(player);
  }

  /**
   * A null looper gives null, and the shared DEFAULT instance is returned unwrapped, like the idle
   * player.
   */
  public final Looper2 wrapLooper(Looper2 looper) {
    if (looper == null) {
      return null;
    } else {
      return looper == Looper2.DEFAULT ? looper : new DelegatingLooper(this, looper);
    }
  }

  /** The looper played at this group's volume, as the effect loader registers a loaded effect. */
  public final Looper2 register(Looper2 looper) {
    return wrapLooper(looper);
  }

  /** The looper played at this group's volume, as the theme loader looks up its music tracks. */
  public final Looper2 lookup(Looper2 looper) {
    return wrapLooper(looper);
  }
}
