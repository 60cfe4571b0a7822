package unnamed;

/**
 * An {@link ImageResource} that forwards to a lazily loaded delegate and falls back to a
 * placeholder {@link Drawable} while the delegate is not available.
 */
public class PictureProxy extends ImageResource {
  public static final TypedCodec3 DEFAULT_FLAGS = new TypedCodec3((byte) 0);
  /**
   * A shared proxy without a loader.
   */
  public static final PictureProxy NULL_PICTURE = new PictureProxy(null, NoOpListener3.INSTANCE);
  /**
   * Passed along with the load task; when null, nothing is loaded.
   */
  public final ConnectionSource pool;
  /**
   * The loaded picture, or null while it is not available.
   */
  public ImageResource delegate;
  /**
   * The load task currently in progress, or null.
   */
  public SwitchCallback pendingLoad;
  /**
   * Drawable used for sizes and drawing while the delegate is missing.
   */
  public final Drawable fallbackSource;
  /**
   * Whether {@link #fallbackSource} is a {@link Canvas2}.
   */
  public final boolean isLayoutBased;
  /**
   * Reference count, guarded by {@link #lock}.
   */
  public int refCount = 0;
  /**
   * If {@code true}, the delegate is kept when the last reference is released.
   * If {@code false}, it is dropped.
   */
  public boolean keepDelegate;
  public final ObjectList listeners = new ObjectList(4, 0);
  public static Drawable DEFAULT_SIZING = NoOpListener3.INSTANCE;
  public final Object lock = new Object();

  /**
   * Starts loading the delegate unless it is already present or being loaded.
   * @param collector callback to notify when the delegate is ready, may be null
   * @param fallbackMode passed to the load task
   */
  public final void gainOsStrongRef(Callback4 collector, TagInfo fallbackMode) {
    // The presence check and the queuing of the callback take the lock separately, so the delegate
    // can arrive in between; the pending task's completion still notifies the queued callback.
    SwitchCallback ready;
    boolean check;
    synchronized (lock) {
      check = delegate != null;
    }
    boolean shouldGet = check;
    if (shouldGet) {
      if (collector != null) {
        collector.onSuccess();
      }
    } else {
      if (pool != null) {
        if (collector != null) {
          synchronized (lock) {
            listeners.add(collector);
          }
        }
        synchronized (lock) {
          // Only one load task runs at a time; later callers just queue their callback and rely on
          // the running task to notify them.
          if (pendingLoad == null) {
            pendingLoad = new SwitchCallback(this, fallbackMode, (byte) 11);
            ready = pendingLoad;
          } else {
            ready = null;
          }
        }
        if (ready != null) {
          // The task is started outside the lock so the pool never runs it while the lock is held
          // here.
          ImageResource.runAsync(ready, pool);
        }
      } else if (collector != null) {
        collector.onSuccess();
      }
    }
  }

  /**
   * Draws the delegate, or the fallback while the delegate is missing.
   */
  @Override
  public final void drawPiece(Canvas3 g, int x, int y, int width, int height, int rasterizedWidth, int offset_v, int frameWidth, int frameHeight, long currentTime) {
    // The delegate is read once into a local, because another thread may clear it between the null
    // check and the call.
    ImageResource d = this.delegate;
    if (d != null) {
      d.drawTo(g, x, y, width, height, rasterizedWidth, offset_v, frameWidth, frameHeight, currentTime);
    } else if (fallbackSource != null) {
      if (isLayoutBased) {
        ((Canvas2) fallbackSource).drawTo(g, x, y, width, height, rasterizedWidth, offset_v, frameWidth, frameHeight, currentTime);
      } else {
        fallbackSource.drawAt(g, x, y, width, height, currentTime);
      }
    }
  }

  @Override
  public final long getTimestampMillis() {
    ImageResource d = this.delegate;
    return d != null ? d.getTimestampMillis() : 0;
  }

  /**
   * Listeners are copied and cleared under the lock, then notified outside it, so a callback may
   * start a new load without deadlocking.
   */
  public final void failPending(Exception e) {
    Callback4[] targets;
    synchronized (lock) {
      targets = (Callback4[]) listeners.toArray(Callback4.class);
      listeners.clear();
      pendingLoad = null;
    }
    for (int i = 0; i < targets.length; i++) targets[i].onFailure(e);
  }

  public final void completePending() {
    Callback4[] notifyList;
    synchronized (lock) {
      notifyList = (Callback4[]) listeners.toArray(Callback4.class);
      listeners.clear();
      pendingLoad = null;
    }

    for (int i = 0; i < notifyList.length; i++) {
      notifyList[i].onSuccess();
    }
  }

  /**
   * Called after the last reference has been released. Does nothing by default.
   */
  public void onInit() {
  }

  @Override
  public final void attachNode(BitmapBase tag) {
    // Unlike the size and drawing methods, this has no fallback and fails while the delegate is
    // missing.
    SerializedBuffer d = this.delegate;
    if (d != null) {
      d.attachNode(tag);
    } else {
      Errors.throwMessage("Proxy pict not ready.");
    }
  }

  @Override
  public final void drawAt(Canvas3 g, int x, int y, int srcX, int srcY, long currentTime) {
    // The source origin is fixed at 0,0 and the source size is the current full width and height.
    drawTo(g, x, y, srcX, srcY, 0, 0, getWidth(), getHeight(), currentTime);
  }

  /**
   * Called after {@link #refresh()} has dropped the delegate. Does nothing by default.
   */
  public void onRelease() {
  }

  @Override
  public final void drawHighlight(Canvas3 g, int x, int y, int width, int height, int srcX, int srcY, int srcW, int srcH) {
    // Drawing starts at the given x and y.
    drawTo(g, x, y, width, height, srcX, srcY, srcW, srcH, 0L);
  }

  @Override
  public final int getCount() {
    ImageResource d = this.delegate;
    if (d != null) return d.getCount();
    // Without a delegate, the fallback's width stands in for the count.
    if (fallbackSource != null) return fallbackSource.getWidth();
    return 0;
  }

  /**
   * Each call must match one earlier drawWith; the fallback is released on every call, mirroring
   * the retain there.
   */
  @Override
  public final void release() {
    boolean allClear;
    ImageResource realObj = null;
    synchronized (lock) {
      // The count is not clamped, so an extra release drives it below zero and a later drawWith
      // then does not count as the first one.
      refCount--;
      allClear = refCount == 0;
      if (allClear) {
        realObj = delegate;
        if (!keepDelegate) delegate = null;
      }
    }
    if (fallbackSource != null) fallbackSource.release();
    if (allClear) {
      // The delegate is released outside the lock, even when keepDelegate leaves it in place.
      if (realObj != null) {
        realObj.release();
      }
      onInit();
    }
  }

  @Override
  public final void drawFilled(Canvas3 g, int x, int y, long t) {
    drawTo(g, x, y, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), t);
  }

  @Override
  public final byte[] toByteArray() {
    ImageResource d = this.delegate;
    return d != null ? d.toByteArray() : null;
  }

  @Override
  public final int getWidthFor(int index) {
    Drawable temp = this.delegate;
    if (temp != null) return temp.getWidthFor(index);
    if (fallbackSource != null) return fallbackSource.getWidthFor(index);
    return 0;
  }

  /**
   * The delegate is dropped whatever the reference count, so the next draw uses the fallback until
   * a load is started again.
   */
  @Override
  public final void refresh() {
    Refreshable3 old;
    synchronized (lock) {
      old = this.delegate;
      this.delegate = null;
    }

    if (old != null) old.refresh();
    onRelease();
  }

  @Override
  public final int getHeight() {
    Drawable temp = this.delegate;
    if (temp != null) return temp.getHeight();
    if (fallbackSource != null) return fallbackSource.getHeight();
    return 0;
  }

  @Override
  public final int getHeightFor(int targetMetric) {
    Drawable obj = this.delegate;
    if (obj != null) return obj.getHeightFor(targetMetric);
    if (fallbackSource != null) return fallbackSource.getHeightFor(targetMetric);
    return 0;
  }

  @Override
  public final int getDuration() {
    ImageResource d = this.delegate;
    return d != null ? d.getDuration() : 0;
  }

  @Override
  public final int getWidth() {
    Drawable d = this.delegate;
    if (d != null) return d.getWidth();
    if (fallbackSource != null) return fallbackSource.getWidth();
    return 0;
  }

  @Override
  public final void fillFrom(BitmapBase tag, PixelBuffer data) {
    SerializedBuffer temp = this.delegate;
    if (temp != null) {
      temp.fillFrom(tag, data);
    } else {
      Errors.throwMessage("Proxy pict not ready.");
    }
  }

  @Override
  public final BitmapBase getNode() {
    ImageResource d = this.delegate;
    return d != null ? d.getNode() : null;
  }

  @Override
  public final MovieFrame getDecoder() {
    ImageResource data = this.delegate;
    return data != null ? data.getDecoder() : null;
  }

  /**
   * Forwards the options to the delegate, or runs a task with them while the delegate is missing.
   *
   * @param mode the options
   */
  @Override
  public final void setPaintOptions(TaggedCallback3 mode) {
    ImageResource d = this.delegate;
    if (d != null) d.setPaintOptions(mode);
    else ImageResource.runAsync(new TaggedCallback2(mode, (byte) 16), pool);
  }

  /**
   * Has the picture loaded before the item that carries it is handed on (ConnectionManager's
   * record and item dispatch), as gainOsStrongRef does, without taking a hold; the callback hears
   * when it is ready. The load is for the platform's current atlas (the default dispatcher): the
   * app settings that the dispatch passes name no render context.
   */
  public final void requestPicture(Callback4 callback, Settings settings) {
    gainOsStrongRef(callback, getDefaultDispatcher());
  }

  @Override
  public final Movie getFormat() {
    ImageResource d = this.delegate;
    return d != null ? d.getFormat() : null;
  }

  @Override
  public final FilterMode getPalette() {
    ImageResource delegate = this.delegate;
    return delegate != null ? delegate.getPalette() : null;
  }

  @Override
  public final boolean isOpaque() {
    ImageResource delegate = this.delegate;
    return delegate != null ? delegate.isOpaque() : false;
  }

  @Override
  public final int getIndex() {
    ImageResource delegate = this.delegate;
    if (delegate != null) return delegate.getIndex();
    // Without a delegate, the fallback's height stands in for the index.
    if (fallbackSource != null) return fallbackSource.getHeight();
    return 0;
  }

  @Override
  public final void drawSimple(Canvas3 g, int x, int y, int width, int height) {
    drawTo(g, x, y, width, height, 0, 0, getWidth(), getHeight(), 0L);
  }

  @Override
  public final void drawAtOrigin(Canvas3 g, int x, int y) {
    drawTo(g, x, y, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), 0L);
  }

  /**
   * Adds a reference. The first reference loads the delegate, or passes the request on to an
   * already present one; the callback is notified when done.
   *
   * @param g    callback to notify, may be null
   * @param mode passed to the load task or the delegate
   */
  @Override
  public final void drawWith(Callback4 g, TagInfo mode) {
    boolean shouldLoad;
    ImageResource delegate;
    boolean isReady;
    synchronized (lock) {
      // Both flags are taken in the same locked step as the increment, so only the first reference
      // acts on them.
      shouldLoad = refCount == 0 && this.delegate == null;
      isReady = refCount == 0 && this.delegate != null;
      refCount++;
    }
    if (fallbackSource != null) fallbackSource.retain();
    if (shouldLoad) {
      gainOsStrongRef(g, mode);
    } else {
      if (isReady) {
        delegate = this.delegate;
        if (delegate != null) {
          // When the app is not running, the delegate call and the callback are left to a worker
          // task.
          if (!AppUtils.isRunning()) {
            AppUtils.submitTask(new ImageWorkerTask(delegate, mode, g, (byte) 6, false));
            return;
          }
          delegate.drawWith(null, mode);
          if (g != null) {
            g.onSuccess();
          }
        }
      } else {
        // Later references wait for the running load, or start it again when the delegate is
        // missing and no load is running.
        gainOsStrongRef(g, mode);
      }
    }
  }

  @Override
  public final void drawAtTime(Canvas3 g, long timestamp) {
    drawTo(g, 0, 0, this.getWidth(), this.getHeight(), 0, 0, this.getWidth(), this.getHeight(), timestamp);
  }

  public PictureProxy(ConnectionSource pool, int limitWidth, int limitHeight) {
    // The fallback limits the default placeholder to the given width and height.
    this(pool, new AspectRatioLimiter(limitWidth, limitHeight, PictureProxy.DEFAULT_SIZING));
  }

  public PictureProxy(ConnectionSource pool) {
    this(pool, PictureProxy.DEFAULT_SIZING);
  }

  public PictureProxy(ConnectionSource pool, Drawable frameSource) {
    this.pool = pool;
    pendingLoad = null;
    delegate = null;
    this.fallbackSource = frameSource;
    isLayoutBased = frameSource instanceof Canvas2;
    // By default the delegate survives the last release; only refresh() drops it.
    this.keepDelegate = true;
  }
}
