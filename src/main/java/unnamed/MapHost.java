package unnamed;

/**
 * The editing host of one canvas document: the undo history whose working copy is the document
 * being edited, the last action, the selected frames and the selected balloon.
 * Actions are executed through here so that each one is recorded and can be undone. It is one
 * of the documents of the editor's document list, as the start document (DrawState) is.
 */
public final class MapHost extends SystemInfoBase {
   public final UndoHistory history;
   /** The document list this host is shown in. */
   public final ActionHandler container;
   public FormattedMessage lastAction;
   public long lastEditTime;
   public float zoom = 1.0F;
   /** The balloon picked on the timeline or the canvas; null when none is. */
   public BalloonPopup selectedBalloon;
   /** The selected frames: a set, and their list in the order they were selected. */
   public final DualIndexSet selection = new DualIndexSet(8);
   /** The selected frames, in the order they were selected (the selection's list). */
   public final ObjectList selected = this.selection.orderList;

   public MapHost(ActionHandler container) {
      super(container);
      this.container = container;
      this.history = new UndoHistory(this);
   }

   /** The name of the file the document was last saved to or loaded from, or null if none. */
   @Override
   public final String getTitle() {
      return this.value != null ? ((FileNode) this.value).getName() : null;
   }

   /** The document is kept in the canvas format, so only a file of that format is its path. */
   @Override
   public final SignaturePattern getCurrentState() {
      return CanvasDocument.CATEGORIES;
   }

   @Override
   public final CanvasDocument getSession() {
      return getDocument();
   }

   /** True when actions were done or undone since the document was last saved or loaded. */
   public boolean hasUnsavedChanges() {
      return this.history.position != this.history.savedPosition;
   }

   /** Once the document was written to its file, the current point of the history counts as saved. */
   @Override
   public void reload() {
      this.history.savedPosition = this.history.position;
   }

   /** Milliseconds of movie time that one timeline pixel spans. */
   public static final int TIME_PER_PIXEL = 10;
   /** The movie time at the left edge of the timeline, in milliseconds; never negative. */
   public long x;
   /** The movie time of the playhead, in milliseconds. */
   public long position;
   /** The image pixel under the pointer on the canvas; -1, -1 while the pointer is off the image. */
   public final Point2i cursor = Point2i.of(-1, -1);

   /** The width in timeline pixels of a stretch of movie time. */
   public final int toPixels(int time) {
      return Math.round((float) time / TIME_PER_PIXEL);
   }

   /** The movie time that a number of timeline pixels spans; the inverse of toPixels. */
   public final int toTime(int pixels) {
      return pixels * TIME_PER_PIXEL;
   }

   public final int columnX(int time) {
      return toPixels(time);
   }

   public final int toUnits(int pixels) {
      return toTime(pixels);
   }

   public final int pixelToTime(int pixels) {
      return toTime(pixels);
   }

   /** The movie time that a timeline of the given width shows at once. */
   public final int timeSpanForWidth(int width) {
      return toTime(width);
   }

   public final int toScreenUnits(int width) {
      return toTime(width);
   }

   /**
    * The movie time that a scroll bar of the given width stands for: the whole movie, or at
    * least what the timeline shows from the current scroll position.
    */
   public final int unitsPerPixel(int width) {
      MovieFrame movie = getDocument().movieSource;
      int length = movie != null ? movie.getDuration() : 0;
      return Math.max(length, (int) this.x + toTime(width));
   }

   /**
    * Makes the document a blank picture of the given size, as the new drawable dialog creates one
    * (and as an assembly with no frames makes a blank bitmap of its size, RefCountedTileLayer).
    * Like an opened document (TaskDispatcher kind 15), the history starts from it, marked saved.
    */
   public final void setSize(int width, int height) {
      CanvasDocument blank = (CanvasDocument) history.current;
      blank.setImageFrom(ImageResource.wrapBitmap(BitmapBase.create(width, height), ImageResource.DEFAULT_SCALING));
      history.reset(blank);
      history.savedPosition = history.position;
   }

   /** The working copy of the document, with every recorded action up to the cursor applied. */
   public final CanvasDocument getDocument() {
      return (CanvasDocument) this.history.cursor;
   }

   public final CanvasDocument document() {
      return getDocument();
   }

   public final CanvasDocument getRenderContext() {
      return getDocument();
   }

   /** The document as the layer that the editor screen's picture shows. */
   public final CanvasDocument getLayer() {
      return getDocument();
   }

   /**
    * Drops the actions after the cursor, records the action and applies it to the working copy.
    * When the history is full the oldest action is folded into the base state, so it can no
    * longer be undone.
    */
   public final void execute(FormattedMessage action) {
      RingBuffer actions = history.actions;
      while (actions.count > history.position) {
         actions.removeLast();
      }
      if (history.savedPosition > history.position) {
         history.savedPosition = -1;
      }

      if (actions.count >= history.maxSize) {
         FormattedMessage oldest = (FormattedMessage) actions.getObject(0);
         oldest.apply((CanvasDocument) history.current, null);
         actions.removeFirst();
         history.position--;
         history.savedPosition = history.savedPosition > 0 ? history.savedPosition - 1 : -1;
      }

      actions.pushObject(action);
      history.position++;
      clearSelection();
      action.apply(getDocument(), history.context);
      // As the undo replay does after each step: the document's change time (second track).
      getDocument().secondaryTrack.setToNow();
      history.revision++;
      this.lastAction = action;
      this.lastEditTime = Clock.currentMillis();
   }

   public final void dispatch(FormattedMessage action) {
      execute(action);
   }

   public final void perform(FormattedMessage action) {
      execute(action);
   }

   public final void submit(FormattedMessage action) {
      execute(action);
   }

   public final void add(FormattedMessage action) {
      execute(action);
   }

   public final void addAction(FormattedMessage action) {
      execute(action);
   }

   public final void addEffect(FormattedMessage action) {
      execute(action);
   }

   public final void apply(FormattedMessage action) {
      execute(action);
   }

   public final void pushCommand(FormattedMessage action) {
      execute(action);
   }

   /** The action on top of the undo stack, or null when every action is undone. */
   public final FormattedMessage peekCommand() {
      return history.position > 0 ? (FormattedMessage) history.actions.getObject(history.position - 1) : null;
   }

   /** The action on top of the undo stack; an edit made soon after it may update it in place. */
   public final FormattedMessage getEffect() {
      return peekCommand();
   }

   public final FormattedMessage getLastAction() {
      return this.lastAction;
   }

   public final CanvasDocument getContext() {
      return getDocument();
   }

   public final void clearSelection() {
      this.selection.clear();
   }

   public final void deselectAll() {
      clearSelection();
   }

   /** Adds a frame to the selection; a frame already selected is not added twice. */
   public final void select(TintedSprite frame) {
      this.selection.add(frame);
   }

   /** Called for each frame an action creates or changes, so that it ends up selected. */
   public final void addItem(TintedSprite frame) {
      select(frame);
   }

   public final int getSelectionCount() {
      return this.selected.size;
   }

   public final TintedSprite getSelectedPiece(int index) {
      return (TintedSprite) this.selected.get(index);
   }

   public final TintedSprite[] getSelectedPieces() {
      TintedSprite[] frames = new TintedSprite[this.selected.size];
      this.selected.copyInto(frames);
      return frames;
   }

   public final int getItemCount() {
      return getSelectionCount();
   }

   public final TintedSprite getItem(int index) {
      return getSelectedPiece(index);
   }

   public final TintedSprite[] getItems() {
      return getSelectedPieces();
   }

   public final TintedSprite[] sprites() {
      return getSelectedPieces();
   }

   public final TintedSprite[] getSprites() {
      return getSelectedPieces();
   }

   public final TintedSprite[] getSelectedSprites() {
      return getSelectedPieces();
   }

   /** The first selected frame, or null when nothing is selected. */
   public final TintedSprite getSelectedSprite() {
      return this.selected.size > 0 ? (TintedSprite) this.selected.get(0) : null;
   }

   public final TintedSprite current() {
      return getSelectedSprite();
   }

   /** The first selected frame, whose flag bits the frame setting buttons show. */
   public final TintedSprite getSettingsFlags() {
      return getSelectedSprite();
   }

   public final TintedSprite getSelectedItem() {
      return getSelectedSprite();
   }

   public final int getCount() {
      return getSelectionCount();
   }

   /** Back to the start of the timeline, with nothing selected. */
   public final void resetView() {
      this.x = 0L;
      this.position = 0L;
      clearSelection();
   }

   /** How much the canvas view is magnified; 1 shows it at its own size. */
   public final float getScale() {
      return this.zoom;
   }

   /**
    * The newest action, which a canvas drag (move, resize, frame flags) keeps changing in place
    * while the pointer moves; null when every action is undone.
    */
   public final Object getOverlay() {
      return peekCommand();
   }

   /**
    * The action of the canvas drag in progress (a balloon or frame move or resize) while the
    * pointer is held, null otherwise; the canvas hides its crosshair meanwhile (DualModeLayer).
    * The drag handlers of BoardWidget set it and clear it on release.
    */
   public Object overlay;

   /** Starts a canvas drag with its action: the action is executed (and recorded) at once. */
   public final void setOverlay(Object overlay) {
      this.overlay = overlay;
      execute((FormattedMessage) overlay);
   }

   /** The first frame selected: the end a range selection extends from. */
   public final TintedSprite getSelectionAnchor() {
      return getSelectedSprite();
   }

   /** The layer that holds the selected frames, or null when nothing is selected or the movie has no layers. */
   public final InnerRecord getActiveTrack() {
      TintedSprite frame = getSelectedSprite();
      MovieFrame movie = getDocument().movieSource;
      if (frame == null || movie == null || movie.metadata == null) {
         return null;
      }
      return movie.metadata.findLayerContaining(frame);
   }

   public final InnerRecord getSelectedTrack() {
      return getActiveTrack();
   }

   public final InnerRecord getFrameTrack() {
      return getActiveTrack();
   }

   /**
    * How many frames are selected, as the frame buttons count them (tween needs three, equal two):
    * the frame edits act on the selection.
    */
   public final int getTileCount() {
      return getSelectionCount();
   }

   public final TintedSprite getTile(int index) {
      return getSelectedPiece(index);
   }

   /**
    * True when the selected frames are not all in one layer (or no layer holds them): the edits
    * that work within the layer of the first selected frame (tween, oval, equal) are then off, as
    * they look the frames up in that layer only.
    */
   public final boolean isRestricted() {
      InnerRecord track = getActiveTrack();
      if (track == null) {
         return true;
      }
      for (int i = 0; i < this.selected.size; i++) {
         if (!track.frames.contains(this.selected.get(i))) {
            return true;
         }
      }
      return false;
   }

   /** The part of the canvas the editing view shows, in canvas units; the view keeps it current. */
   public final Region visibleArea = new Region(Point2i.of(0, 0), IntSize.create(0, 0));
   /** A canvas point the view is asked to scroll to; x below 0 when none is asked for. */
   public final Point2i scrollTarget = Point2i.of(-1, -1);

   /**
    * The action a timeline drag started (a balloon move or resize). The drag executes it once and
    * then changes it in place while the pointer moves, as long as it is still the newest action.
    */
   public Object tool;

   /** The action of the drag in progress, or null when none is, or when a newer action was executed. */
   public final Object getActiveTool() {
      return this.tool != null && this.tool == peekCommand() ? this.tool : null;
   }

   /** Starts a drag with its action: the action is executed (and recorded) at once. */
   public final void setTool(Object tool) {
      this.tool = tool;
      execute((FormattedMessage) tool);
   }

   /** Ends the drag in progress on the timeline, so that the next drag records a new action. */
   public final void cancelDrag() {
      this.tool = null;
   }

   /** cancelDrag under the name the effects scroll thumb calls it by. */
   public final void stop() {
      cancelDrag();
   }

   /** Undo and redo steps scheduled and not yet run (each StepTask counts itself off when it runs). */
   public int pendingSteps;

   /** How many undo or redo steps are still waiting to run; the canvas hides its crosshair meanwhile. */
   public final int getPendingCount() {
      return this.pendingSteps;
   }

   /** Steps the history back by one action, shortly after showing that it is working. */
   public final void undo() {
      this.pendingSteps++;
      TextLabel label = Formatter.createLabel(LogSettings.logger, "Undo[i18n]: Undo", new StringBuilder(), "...", false);
      AppUtils.submitTask(new StepTask(this, label, (byte) 0));
   }

   /** Steps the history forward by one action, shortly after showing that it is working. */
   public final void redo() {
      this.pendingSteps++;
      TextLabel label = Formatter.createLabel(LogSettings.logger, "Redo[i18n]: Redo", new StringBuilder(), "...", false);
      AppUtils.submitTask(new StepTask(this, label, (byte) 1));
   }

   /**
    * Copy: the canvas as it shows at the timeline position, cropped, goes onto the clipboard as a
    * picture link ("bin:" and the picture bytes), the form that paste and the picture lookup read.
    */
   public final void copy() {
      CanvasDocument document = getDocument();
      MovieFrame movie = document.movieSource;
      if (movie == null) {
         return;
      }
      MovieFrame source = movie.flatten(false, false, false);
      if (source == null) {
         return;
      }
      PictImage picture = ImageResource.wrapBitmap(source.collectTiles((int) this.position), ImageFilter.fromImageFormat(document.imageTransform));
      GameContext.getInstance().getClipboard().postText(picture.toText());
   }

   /** Copy Canvas: the whole document, uncropped and with all its frames, goes onto the clipboard as a picture link. */
   public final void copyCanvas() {
      PictImage picture = getDocument().toPicture(true);
      if (picture != null) {
         GameContext.getInstance().getClipboard().postText(picture.toText());
      }
   }

   /**
    * Paste: a picture link on the clipboard becomes a new layer above the others, as an undoable
    * action, with its frame selected. Other clipboard text is ignored.
    */
   public final void paste() {
      GameUtils clipboard = GameContext.getInstance().getClipboard();
      if (!clipboard.has(Constants.CLIPBOARD_TEXT)) {
         return;
      }
      Resolver contents = clipboard.getResolver();
      String text = contents != null ? (String) contents.resolve(Constants.CLIPBOARD_TEXT) : null;
      if (text == null || !text.startsWith("bin:")) {
         return;
      }
      BitmapBase pixels;
      try {
         pixels = ImageResource.wrapBytes(Base64Codec.decode(text.substring(4))).getNode();
      } catch (Exception e) {
         AppHelpers.logFailure("Error reading the pasted picture.", e);
         return;
      }
      int layerIndex = getDocument().movieSource.metadata.layers.size;
      execute(new NewLayerAction(layerIndex, LogSettings.logger.translate("Paste[i18n]: Paste"), pixels, false));
   }

   // What the editor's File and Edit menus (MenuActionItem) and its keys (ChatPanel2) ask the shown
   // document, as an AssemblyFile answers the same questions for an assembly.

   /** Export in the File menu's formats: a canvas document can always be written out. */
   @Override
   public boolean isEmpty() {
      return true;
   }

   /** Export PNG of the frame at the timeline position: only a document with a movie has frames. */
   @Override
   public boolean canCancel() {
      return getDocument().movieSource != null;
   }

   /** Export Raw Data (incl. PNG): the canvas is written as it is. */
   @Override
   public boolean isLocked() {
      return true;
   }

   /** Undo: an action is applied to the working copy. */
   @Override
   public boolean isReadOnly() {
      return this.history.position > 0;
   }

   /** Redo: an undone action is still recorded after the cursor. */
   @Override
   public boolean isMuted() {
      return this.history.position < this.history.actions.count;
   }

   /** Copy: copy() takes the picture from the movie, so it needs one. */
   @Override
   public boolean isTrackingEnabled() {
      return getDocument().movieSource != null;
   }

   /** Copy Canvas: the document has something to make a picture of. */
   @Override
   public boolean isOnline() {
      CanvasDocument document = getDocument();
      return document.movieSource != null || document.comicSource != null;
   }

   /** Paste: a layer can be added (the movie has layers) and the clipboard holds text. */
   @Override
   public boolean isHidden() {
      MovieFrame movie = getDocument().movieSource;
      return movie != null && movie.metadata != null && GameContext.getInstance().getClipboard().has(Constants.CLIPBOARD_TEXT);
   }

   /** Save (menu and Ctrl+S): only when actions were done or undone since the last save. */
   @Override
   public boolean canRetry() {
      return hasUnsavedChanges();
   }

   /** Ctrl+C in the document view. */
   @Override
   public void onResume() {
      copy();
   }

   /** Ctrl+Shift+C in the document view. */
   @Override
   public void onCreate() {
      copyCanvas();
   }

   /** Ctrl+V in the document view. */
   @Override
   public void onDestroy() {
      paste();
   }

   // The frame inspector (ValueLabel) shows a field of the first selected frame only while every
   // selected frame has the same value in it; otherwise it shows dashes.

   /** True when all selected frames have the first one's top. */
   public final boolean supportsTop() {
      TintedSprite first = getSelectedSprite();
      for (int i = 1; i < this.selected.size; i++) {
         if (((TintedSprite) this.selected.get(i)).top != first.top) {
            return false;
         }
      }
      return first != null;
   }

   /** True when all selected frames have the first one's left. */
   public final boolean supportsLeft() {
      TintedSprite first = getSelectedSprite();
      for (int i = 1; i < this.selected.size; i++) {
         if (((TintedSprite) this.selected.get(i)).left != first.left) {
            return false;
         }
      }
      return first != null;
   }

   /** True when all selected frames have the first one's width. */
   public final boolean supportsWidth() {
      TintedSprite first = getSelectedSprite();
      for (int i = 1; i < this.selected.size; i++) {
         if (((TintedSprite) this.selected.get(i)).width != first.width) {
            return false;
         }
      }
      return first != null;
   }

   /** True when all selected frames have the first one's height. */
   public final boolean supportsHeight() {
      TintedSprite first = getSelectedSprite();
      for (int i = 1; i < this.selected.size; i++) {
         if (((TintedSprite) this.selected.get(i)).height != first.height) {
            return false;
         }
      }
      return first != null;
   }

   /** True when all selected frames have the first one's alpha. */
   public final boolean supportsAlpha() {
      TintedSprite first = getSelectedSprite();
      for (int i = 1; i < this.selected.size; i++) {
         if (((TintedSprite) this.selected.get(i)).alpha != first.alpha) {
            return false;
         }
      }
      return first != null;
   }

   /** The inspector's colour percentages (PercentLabel) likewise: all selected frames have the first one's colour. */
   @Override
   public boolean isEditable() {
      TintedSprite first = getSelectedSprite();
      for (int i = 1; i < this.selected.size; i++) {
         if (((TintedSprite) this.selected.get(i)).color != first.color) {
            return false;
         }
      }
      return first != null;
   }
}
