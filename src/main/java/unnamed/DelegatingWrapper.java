/*
 * Forwards one delegate's calls for many interfaces, casting the delegate on each call to the type
 * that call belongs to: drawing goes to Canvas3, byte output to ByteOutput2, status queries to
 * Drawable2, key filtering to Filter and connection queries to CachedLoader. A call on a delegate
 * that lacks the needed type fails its cast. Hooks that hold no delegate call throw
 * UnsupportedOperationException, so subclasses override the ones they use. transform and labelFor
 * combine the overridable accepts and getResourceKey hooks. The byte-only constructor leaves the
 * delegate empty until assignEffect or assignValue sets it once.
 */
package unnamed;

public abstract class DelegatingWrapper implements Drawable2, Filter, Canvas3, ByteOutput2, Engine
{
 /**
  * Set only by the constructors: the capacity constructor fixes it to 1, and toString treats 8 as
  * a byte-output wrapper.
  */
 public final byte kind;
 /**
  * Null after the byte-only constructor until assignEffect or assignValue fills it, and any
  * forwarding call before then fails.
  */
 public Object delegate;
 /**
  * The presenter this one wraps when its delegate is one, else null: a text screen's FieldInfo
  * wraps its topic subscriber, whose delegate is the mail module's loader (ModeratorTask:391).
  */
 public DelegatingWrapper wrapper;

 /** The object this wrapper passes its calls on to; subclasses narrow it to what they wrap. */
 public Object getDelegate() {
  return this.delegate;
 }

 /**
  * transform depends on this layout: it casts the delegate to KeyedSortedCollection and that
  * collection's store to ProbingObjectMap.
  */
 public DelegatingWrapper(int capacity)
 {
  this.kind = 1;
  this.delegate = new KeyedSortedCollection(capacity, (byte) 1);
 }

 @Override
 public final void restoreState()
 {
  ((Canvas3) this.delegate).restoreState();
 }

 /**
  * A null state gives null, and a key that accepts rejects gives back the same state unchanged. An
  * accepted key gives the collection's stored entry, which is created on first use and refreshed
  * on every call. Only state.key is read from the argument, so its other fields never reach the
  * result.
  */
 @Override
 public final SessionState2 transform(SessionState2 state)
 {
  DelegatingWrapper self = this;
  KeyedSortedCollection collection = (KeyedSortedCollection) self.delegate;

  if (state != null)
  {
   if (accepts(state.key))
   {
    MapTexture id = state.key;
    SessionState2 found = (SessionState2) ((ProbingObjectMap) collection.store).get(id);

    if (found == null) {
     // A new entry is stored under the key at once, so a second transform for the same key finds
     // and refreshes it instead of creating another.
     found = SessionState2.create(state.key, null, null, null);
     collection.putValue(state.key, found);
    }

    // resourceKey and the translated name come from the same string, and localizedName and locale
    // are cleared so that no earlier translation survives.
    String resolved = found.resourceKey = getResourceKey(state.key);
    found.localizedName = null;
    found.locale = null;
    found.name = GdxUtils.translateText(resolved);
    // The listener is rebuilt on every call from the entry's current gender, which comes from
    // SessionState2.create for a new entry.
    found.listener = createListener(state.key, found.gender);
    found.gender = found.gender;
    return found;
   } else {
    return state;
   }
  } else {
   return null;
  }
 }

 @Override
 public final void saveState()
 {
  ((Canvas3) this.delegate).saveState();
 }

 @Override
 public final void multiplyAlpha(float factor)
 {
  ((Canvas3) this.delegate).multiplyAlpha(factor);
 }

 @Override
 public final void popState()
 {
  ((Canvas3) this.delegate).popState();
 }

 /** Hook run before the output is flushed or closed. */
 public void flushPending()
 {
 }

 /** Checks that nothing waits unwritten; a writer that buffers throws when something does. */
 public void assertFlushed()
 {
 }

 /**
  * This and the other Canvas3 methods pass their arguments to the delegate unchanged and add no
  * state of their own.
  */
 @Override
 public final void fillAll()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).fillAll();
 }

 @Override
 public final void setPaint(AbstractLayoutSpec spec)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setPaint(spec);
 }

 @Override
 public final void clipRect(float left, float top, float right, float bottom)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).clipRect(left, top, right, bottom);
 }

 @Override
 public final void setFont(TextEffect effect)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setFont(effect);
 }

 @Override
 public final void beginGroup()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).beginGroup();
 }

 @Override
 public final float measureWidth(float x, float y)
 {
  DelegatingWrapper self = this;
  return ((Canvas3) self.delegate).measureWidth(x, y);
 }

 @Override
 public final void setAlpha(int alpha)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setAlpha(alpha);
 }

 @Override
 public final void setAntialias(boolean antialias)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setAntialias(antialias);
 }

 /**
  * Goes through the overridable writeByte, so a subclass that changes byte output changes this
  * too.
  */
 public final void writeByte2(byte b)
 {
  DelegatingWrapper self = this;
  self.writeByte(b);
 }

 @Override
 public final void setStroke(ScoreCalculator stroke)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setStroke(stroke);
 }

 @Override
 public final void endGroup()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).endGroup();
 }

 @Override
 public final void drawPaintRun(AbstractLayoutSpec spec, int r)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawPaintRun(spec, r);
 }

 @Override
 public final void flushBatch()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).flushBatch();
 }

 @Override
 public final void drawTextRun(AbstractLayoutSpec spec, int r)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawTextRun(spec, r);
 }

 @Override
 public final void setLineWidth(float width)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setLineWidth(width);
 }

 /**
  * Like the other connection queries, this goes through getConnection, so a subclass that
  * overrides it redirects all of them.
  */
 @Override
 public final boolean isConnected()
 {
  DelegatingWrapper self = this;
  return self.getConnection().isConnected();
 }

 @Override
 public final void beginLayer()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).beginLayer();
 }

 @Override
 public final void endLayer()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).endLayer();
 }

 @Override
 public final void rotate(float angle)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).rotate(angle);
 }

 @Override
 public final void drawImage(ExtendedInterface interf, Polygon3 poly, int anchor)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawImage(interf, poly, anchor);
 }

 @Override
 public final void fillRoundRect(float left, float top, float right, float bottom, int radius)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).fillRoundRect(left, top, right, bottom, radius);
 }

 @Override
 public final void pushTransform()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).pushTransform();
 }

 @Override
 public final void setHints(boolean lineJoin, boolean bold, boolean noShadow, boolean textureFilter)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setHints(lineJoin, bold, noShadow, textureFilter);
 }

 /**
  * Negative whenever getSubtotal() is below getTotal(). No range check is made.
  */
 public final int getDelta()
 {
  // Both hooks throw in this base class, so this works only where a subclass overrides both; for
  // example, a subtotal of 3 and a total of 5 give -2.
  return getSubtotal() - getTotal();
 }

 @Override
 public final void drawGlyphs(Texture glyphs, float x, float y, float scaleXY, float rotation, float localX, float localY, float scaleX, float scaleY)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawGlyphs(glyphs, x, y, scaleXY, rotation, localX, localY, scaleX, scaleY);
 }

 @Override
 public final void setScale(float value)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setScale(value);
 }

 /**
  * Casts to CachedLoader, so the delegate must be that type or a subclass.
  */
 public CachedLoader getConnection()
 {
  return (CachedLoader) this.delegate;
 }

 /**
  * The delegate seen as the catalog loader it is; RemoteDataSource narrows this to its LangCatalog.
  */
 public CachedLoader getLoader()
 {
  // All three aliases return getConnection(), so overriding getConnection alone changes every one
  // of them.
  return getConnection();
 }

 /** The same delegate under the name PageLoader and TopicSubscriber narrow to their connection. */
 public CachedLoader getHost()
 {
  return getConnection();
 }

 /** The same delegate under the name PeerSyncTask narrows to its user session manager. */
 public CachedLoader getHandle()
 {
  return getConnection();
 }

 @Override
 public final void popTransform()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).popTransform();
 }

 @Override
 public final void drawOval(float left, float top, float right, float bottom, int n)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawOval(left, top, right, bottom, n);
 }

 @Override
 public final void drawLine(float sx, float sy, float ex, float ey)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawLine(sx, sy, ex, ey);
 }

 @Override
 public void reset()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).reset();
 }

 @Override
 public void commit()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).commit();
 }

 @Override
 public final void setBackground(TextEffect effect)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setBackground(effect);
 }

 public final DelegatingWrapper getCachedFont(GameUtil util)
 {
  // The delegate has to be an IconLinkResolver here; the font comes straight from it.
  return ((IconLinkResolver) this.delegate).getCachedFont(util);
 }

 @Override
 public final boolean isReady()
 {
  DelegatingWrapper self = this;
  return self.getConnection().isReady();
 }

 @Override
 public final void close2()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).close2();
 }

 @Override
 public final void drawShadowedText(Texture texture, float x, float y, float w, float h, float lx, float ly, float depth, float alpha, int color)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawShadowedText(texture, x, y, w, h, lx, ly, depth, alpha, color);
 }

 @Override
 public final void setFillPaint(AbstractLayoutSpec spec)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setFillPaint(spec);
 }

 /**
  * The methods below that throw are overridden only by the subclasses that use them; on any
  * other kind they fail.
  */
 public void render(DownloadQueue dq, Canvas3 canvas, int x, int y)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".render");
 }

 @Override
 public void close()
 {
  DelegatingWrapper self = this;
  // flushPending runs before the delegate closes, so data a subclass holds back is written while
  // the output is still open.
  self.flushPending();

  ByteOutput2 output = (ByteOutput2) this.delegate;
  output.close();
 }

 public String getResourceKey(MapTexture sessionType)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getResourceKey");
 }

 public PictureProxy createListener(MapTexture sessionType, Gender options)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".createListener");
 }

 @Override
 public final void endPath()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).endPath();
 }

 @Override
 public final void strokeRect(float left, float top, float right, float bottom)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).strokeRect(left, top, right, bottom);
 }

 public final MapEditor getBoardState()
 {
  // Reads the campaign field of a MapStateEditor delegate; any other delegate type fails the cast.
  return ((MapStateEditor) this.delegate).campaign;
 }

 @Override
 public final MapTexture getMapTexture()
 {
  DelegatingWrapper self = this;
  return self.getConnection().getMapTexture();
 }

 @Override
 public final void translate(float x, float y)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).translate(x, y);
 }

 @Override
 public final void flush()
 {
  DelegatingWrapper self = this;
  // As in close, the subclass hook runs first, so its pending bytes are written before the
  // delegate flushes.
  self.flushPending();

  ByteOutput2 output = (ByteOutput2) this.delegate;
  output.flush();
 }

 @Override
 public final SyncTime getStatus()
 {
  DelegatingWrapper self = this;
  return self.getConnection().getStatus();
 }

 @Override
 public final void fillRect(float left, float top, float right, float bottom)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).fillRect(left, top, right, bottom);
 }

 @Override
 public final void moveTo(float x, float y)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).moveTo(x, y);
 }

 @Override
 public final void flush2()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).flush2();
 }

 @Override
 public final void setMiterLimit(float limit)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setMiterLimit(limit);
 }

 /**
  * writeByte2 and writeBoolean both send their bytes through this method, so an override here is
  * the single point where single bytes get written.
  */
 @Override
 public void writeByte(byte b)
 {
  ((ByteOutput2) this.delegate).writeByte(b);
 }

 @Override
 public final void resetPaint()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).resetPaint();
 }

 @Override
 public final void setOpacity(float opacity)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setOpacity(opacity);
 }

 @Override
 public final void shearX(float x, float y, float scale)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).shearX(x, y, scale);
 }

 @Override
 public final void drawArc(float x, float y, float width, float height, float startAngle, float arcAngle, int n)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawArc(x, y, width, height, startAngle, arcAngle, n);
 }

 public final void writeBoolean(boolean value)
 {
  // Encodes true as 1 and false as 0, written through writeByte.
  writeByte((byte) (value ? 1 : 0));
 }

 @Override
 public final void setRenderHints(BlendMode2 hints)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setRenderHints(hints);
 }

 @Override
 public void clear()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).clear();
 }

 @Override
 public final void setRoundness(float roundness)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setRoundness(roundness);
 }

 @Override
 public final void setDash(float dash)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setDash(dash);
 }

 @Override
 public final void setDashPhase(float phase)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setDashPhase(phase);
 }

 @Override
 public final void beginPath()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).beginPath();
 }

 @Override
 public final String labelFor(MapTexture q, String s)
 {
  // Accepted keys are labelled by getResourceKey and the fallback text s is ignored; for any other
  // key s is returned as it is.
  if (accepts(q)) {
   return getResourceKey(q);
  } else {
   return s;
  }
 }

 @Override
 public final void closePath()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).closePath();
 }

 public int getOffset(int type, DownloadQueue dq)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getOffset");
 }

 @Override
 public final void strokeArc(float left, float top, float right, float bottom, int n)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).strokeArc(left, top, right, bottom, n);
 }

 @Override
 public final void undo()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).undo();
 }

 public int getCount()
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getCount");
 }

 public int getLimit(int type, DownloadQueue dq)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getLimit");
 }

 public int getTotal(DownloadQueue dq)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getTotal");
 }

 /**
  * The chart painters' hooks (ChartPainter, ScaledFrameRenderer), which a ChainedRenderer calls to
  * draw the data into a slot and to measure it; on any other kind they fail.
  */
 public void drawChart(DownloadQueue dq, Canvas3 canvas, int width, int height)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".drawChart");
 }

 public int getPreferredWidth(int height, DownloadQueue dq)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getPreferredWidth");
 }

 public int computeSize(int width, DownloadQueue dq)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".computeSize");
 }

 public int computeTotalSize(DownloadQueue dq)
 {
  throw new UnsupportedOperationException(getClass().getName() + ".computeTotalSize");
 }

 public int getMinimumHeight()
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getMinimumHeight");
 }

 @Override
 public String toString()
 {
  // Only kind 8 shows the delegate's text; every other kind uses the default Object text.
  switch(this.kind)
  {
   default: return super.toString();
   case 8:
    return ((ByteOutput2) this.delegate).toString();
  }
 }

 @Override
 public final void drawRect(float left, float top, float right, float bottom)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawRect(left, top, right, bottom);
 }

 @Override
 public final float getOpacity()
 {
  DelegatingWrapper self = this;
  return ((Canvas3) self.delegate).getOpacity();
 }

 @Override
 public final float getLineWidth()
 {
  DelegatingWrapper self = this;
  return ((Canvas3) self.delegate).getLineWidth();
 }

 @Override
 public void write(byte[] bs)
 {
  ((ByteOutput2) this.delegate).write(bs);
 }

 /**
  * The sixteen values pass through in the order received, without reordering.
  */
 @Override
 public final void transformMatrix(float m00, float m10, float m20, float m30, float m01, float m11, float m21, float m31, float m02, float m12, float m22, float m32, float m03, float m13, float m23, float m33)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).transformMatrix(m00, m10, m20, m30, m01, m11, m21, m31, m02, m12, m22, m32, m03, m13, m23, m33);
 }

 @Override
 public final void skew(float x, float y, float scale)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).skew(x, y, scale);
 }

 @Override
 public final void setVisible(boolean visible)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).setVisible(visible);
 }

 @Override
 public final void drawString(Texture texture, float x, float y)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawString(texture, x, y);
 }

 @Override
 public final void pause()
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).pause();
 }

 @Override
 public final ServiceLocation getInfo()
 {
  DelegatingWrapper self = this;
  return self.getConnection().getInfo();
 }

 @Override
 public final void drawPoint(float x, float y, int n)
 {
  DelegatingWrapper self = this;
  ((Canvas3) self.delegate).drawPoint(x, y, n);
 }

 /**
  * The offset and length go to the delegate unchecked; range checking is left to it.
  */
 @Override
 public void write(byte[] bs, int off, int len)
 {
  ((ByteOutput2) this.delegate).write(bs, off, len);
 }

 public StateModel getStateModel()
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getStateModel");
 }

 /**
  * getDelta needs this and getTotal() together, so a subclass that overrides only one of them
  * still throws.
  */
 public int getSubtotal()
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getSubtotal");
 }

 public int getTotal()
 {
  throw new UnsupportedOperationException(getClass().getName() + ".getTotal");
 }

 public static DelegatingWrapper create(GameWorld world, PlayerState playerState, StateKey key)
 {
  // A null or root key gives the cost breakdown. A visible key gives a RakeBreakdown over the
  // world's first front, and any other key gives a StackLayout over that key. Both of these have
  // kind 2 and are filled by calculate before they are returned.
  if ((key == null) || key.isRoot())
  {
   return CostBreakdown.create(world, playerState);
  } else {
   if (key.visible)
   {
    RakeBreakdown replacement6 = new RakeBreakdown(world.findFirstFront(), (byte) 2);
    replacement6.calculate(world, playerState);
    return replacement6;
   } else {
    StackLayout layout = new StackLayout(key, (byte) 2);
    layout.calculate(world, playerState);
    return layout;
   }
  }
 }

 public final void assignEffect(Effect area)
 {
  // This assignment works once. A delegate already present is reported as an error, and a delegate
  // of another type fails the cast before that check.
  if ((Effect) this.delegate == null)
  {
   this.delegate = area;
  } else {
   Errors.throwMessage("Already assigned.");
  }
 }

 /**
  * Both attach names and attachTo(Effect) lead to the same one-time assignment.
  */
 public final void attachTo(Effect area)
 {
  assignEffect(area);
 }

 public final void attach(Effect area)
 {
  assignEffect(area);
 }

 /**
  * Goes to assignValue, with the same one-time rule as assignEffect.
  */
 public final void attachTo(Value value)
 {
  assignValue(value);
 }

 public final void assignValue(Value value)
 {
  if ((Value) this.delegate == null)
  {
   this.delegate = value;
  } else {
   Errors.throwMessage("Already assigned.");
  }
 }

 public DelegatingWrapper(Object delegate, byte kind)
 {
  this.kind = kind;
  this.delegate = delegate;
  // wrapper is set only when the delegate is itself a DelegatingWrapper, giving direct access to
  // the wrapped presenter without a cast.
  this.wrapper = delegate instanceof DelegatingWrapper ? (DelegatingWrapper) delegate : null;
 }

 public DelegatingWrapper(byte kind)
 {
  // The delegate starts as null here and is meant to be filled later by assignEffect or
  // assignValue.
  this.kind = kind;
 }

 public final ThemeFactory getRegistry()
 {
  // Gives Themes.DEFAULT whatever the delegate is.
  return Themes.DEFAULT;
 }

 /**
  * A widget shows a screen over itself through these: the screen is its own renderer, overlay
  * and popup layer, and draws itself onto the layer at the point (see CoinsScreenBase.drawAt).
  */
 public final CoinsScreenBase getRenderer()
 {
  // A wrapper that is not a screen itself (PopupScreen) draws through the screen it wraps.
  return this instanceof CoinsScreenBase ? (CoinsScreenBase) this : (CoinsScreenBase) this.delegate;
 }

 /**
  * The overlay and the popup layer are both the renderer, so a screen draws all three roles
  * through one object.
  */
 public final CoinsScreenBase getOverlay()
 {
  return getRenderer();
 }

 public final CoinsScreenBase getPopupLayer()
 {
  return getRenderer();
 }

 /**
  * The screen that this presenter shows: a screen is its own; a presenter that launches one of
  * several screens (PageLauncher) gives the one it holds.
  */
 public CoinsScreenBase getScreen()
 {
  // Overridable, unlike getRenderer, so a presenter that holds a screen can return that screen.
  return getRenderer();
 }

 @Override
 public final boolean isLive()
 {
  // These status and identity queries read only the delegate, which has to be a Drawable2.
  return ((Drawable2) this.delegate).isLive();
 }

 @Override
 public final boolean isConnecting()
 {
  return ((Drawable2) this.delegate).isConnecting();
 }

 @Override
 public final boolean isClosing()
 {
  return ((Drawable2) this.delegate).isClosing();
 }

 @Override
 public final MapTexture getRecord()
 {
  return ((Drawable2) this.delegate).getRecord();
 }

 @Override
 public final SocialContact getProfile()
 {
  return ((Drawable2) this.delegate).getProfile();
 }

 @Override
 public final StorePlatform getDescriptor()
 {
  return ((Drawable2) this.delegate).getDescriptor();
 }

 @Override
 public final ServiceLocation getLocation()
 {
  return ((Drawable2) this.delegate).getLocation();
 }

 @Override
 public final SecretKey getKey()
 {
  return ((Drawable2) this.delegate).getKey();
 }

 @Override
 public final SecretKey getKeyInfo()
 {
  return ((Drawable2) this.delegate).getKeyInfo();
 }

 @Override
 public boolean accepts(MapTexture texture)
 {
  // Overridable; transform and labelFor both ask it first, so an override changes which keys those
  // two handle.
  return ((Filter) this.delegate).accepts(texture);
 }

 public void calculate(GameWorld world, PlayerState playerState)
 {
  // create calls this on each breakdown it builds, so those classes reach it before they are
  // returned.
  throw new UnsupportedOperationException(getClass().getName() + ".calculate");
 }
}
