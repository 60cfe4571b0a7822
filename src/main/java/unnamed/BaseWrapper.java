package unnamed;

public abstract class BaseWrapper extends ZeroMeasureBase {
  public Drawable child;
  public int refCount;

  public BaseWrapper() {
    super((byte) 1);
    this.refCount = 0;
  }

  @Override
  public void release() {
    // Every release and retain is passed on to the child drawable, so its count tracks this
    // one.
    refCount = refCount - 1;
    Lifecycle2 act = this.child;
    if (act != null) act.release();
  }

  @Override
  public void retain() {
    refCount = refCount + 1;
    Lifecycle2 g = this.child;
    if (g != null) g.retain();
  }

  // Moves the current retain count from the old target over to the new one.
  public void setChild(Drawable act) {
    Drawable p1 = act;
    if (p1 != this.child) {
      int i = 0;
      if (this.child != null) {
        for (i = 0; i < this.refCount; i = i + 1) {
          this.child.release();
        }
      }
      this.child = act;
      if (act != null) {
        for (i = 0; i < this.refCount; i = i + 1) {
          this.child.retain();
        }
      }
    }
  }

  /** The same as setChild, under the name some callers use. */
  public final void setValue(Drawable act) {
    setChild(act);
  }

  /** The same as setChild, under the name the info window sets its picture by. */
  public final void setWidget(Drawable act) {
    setChild(act);
  }

  /** The same as setChild, under the name the mode button sets its style picture by. */
  public final void wrap(Drawable act) {
    setChild(act);
  }

  /** The same as setChild, under the name the transform wrappers use; they may refuse it. */
  public void setWrapped(Drawable act) {
    setChild(act);
  }

  /** Draws the child as it is; wrappers that change the picture override this. */
  @Override
  public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
    if (child != null) {
      child.draw(canvas, x, y, width, height, time);
    }
  }

  /** The same as setChild; a wrapper whose content is fixed overrides it. */
  public void setContent(Drawable act) {
    setChild(act);
  }

  /** Draws at the natural size, as paintAnimated does, under the name the label views use. */
  public final void drawAnimated(Canvas3 canvas, int x, int y, long time) {
    paintAnimated(canvas, x, y, time);
  }
}
