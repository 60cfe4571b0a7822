/*
 * A timeline strip that draws one layer track's frames as rounded bars and turns mouse input into
 * edits: adding a frame at an empty cell, selecting, moving the selected frames, and resizing a
 * frame by either edge. paint reads the track (timeline.layerListener) and the board
 * (timeline.layerRef), which converts between time units and pixels, along with the pointer
 * position kept in pressTick. Both mouse callbacks go to handleInput. On a press inside the strip
 * it records the frame that was hit, the edge and the starting values, and while alternateMode
 * stays set it applies later events to them. onDetach clears this drag state and pops any cursor
 * that was pushed.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class NoteDragTool extends ConfigProvider {
   public final LayerToolbar timeline;
   public final ScaledImageDrawable tagRenderer;
   /**
    * True from a press until the first drag step executes a new action; after that, further steps
    * try to merge into the board's last action.
    */
   public boolean dragPending = false;
   /**
    * Press position in unscrolled pixels (x plus the scroll); drag travel is measured from it.
    */
   public int pressX = -1;
   /**
    * Start (layer) and length (order) of the pressed frame at press time, or -1 when no frame was
    * hit.
    */
   public int startTick = -1;
   public int startLength = -1;
   /**
    * Latest pointer position in unscrolled pixels. paint uses it to highlight the frame under the
    * pointer and to place the add preview.
    */
   public int pressTick = -1;
   /**
    * Button state at the last press inside the strip. While this is set, every event goes to the
    * add, select or drag branch.
    */
   public boolean alternateMode = false;
   /**
    * Frame hit by the press, including a frame within edgeTolerance to either side.
    */
   public TintedSprite dragNote = null;
   /**
    * Once set, later events skip the click handling and go to the drag step.
    */
   public boolean dragDone = false;
   /**
    * TRUE for a press near the frame's start, FALSE for a press near its end, and null for a press
    * on the body, which moves the frame.
    */
   public Boolean dragEdge = null;
   /**
    * Cursor currently pushed onto the mouse input, kept so it can be popped before being replaced.
    */
   public Position cursor = null;

   public NoteDragTool(LayerToolbar timeline, ScaledImageDrawable tagRenderer) {
      this.timeline = timeline;
      this.tagRenderer = tagRenderer;
   }

   @Override
   public final void onDetach() {
      // Resets every drag field to its idle value. handleInput calls this on release, on a press
      // outside the strip, and when there is no movie.
      this.dragPending = false;
      this.pressX = -1;
      this.startTick = -1;
      this.startLength = -1;
      this.pressTick = -1;
      this.alternateMode = false;
      this.dragNote = null;
      this.dragDone = false;
      this.dragEdge = null;
      if (this.cursor != null) {
         MouseInput input = App.getMouseInput();
         if (input != null) {
            input.popCursor(this.cursor);
         }

         this.cursor = null;
      }

   }

   @Override
   public final int getPreferredWidth(int height) {
      return 0;
   }

   /**
    * Reports a minimum width and a preferred height of 28, and 0 for the other two sizes.
    */
   @Override
   public final int getMinWidth() {
      return 28;
   }

   @Override
   public final int getPreferredHeight(int width) {
      return 28;
   }

   @Override
   public final int getMinHeight() {
      return 0;
   }

   @Override
   public final void paint(DrawSurface canvas) {
      if (this.timeline.layerListener != null) {
         int width = this.width;
         int height = this.height;
         // board.x is the scroll in time units. When it is positive, the canvas is clipped and
         // shifted left by its pixel equivalent, so frames can be drawn at unscrolled pixel
         // positions.
         int scroll = (int)this.timeline.layerRef.x;
         if (scroll > 0) {
            canvas.clipRect(0.0F, (float)width, 0.0F, (float)height);
            canvas.translate((float)(-this.timeline.layerRef.toPixels(scroll)), 0.0F);
         }

         for(int index = 0; index < this.timeline.layerListener.frames.size; ++index) {
            TintedSprite frame = this.timeline.layerListener.getFrame(index);
            Attribute overlay = this.timeline.layerListener.findOverlay(frame);
            // A frame with a tag overlay is drawn in that overlay's piece colour; other frames use
            // a fixed default.
            int color = overlay != null ? overlay.piece.color : -16732433;
            int left = this.timeline.layerRef.toPixels(frame.layer);
            int frameWidth = this.timeline.layerRef.toPixels(frame.order);
            // Clamped so that even a very short frame stays one pixel wide.
            if (frameWidth < 1) {
               frameWidth = 1;
            }

            canvas.fillRoundRect((float)left, 1.0F, (float)frameWidth, (float)(height - 2), color);
            // Selected frames draw the inner oval in the full colour; unselected ones mask the
            // colour with 0x20ffffff first.
            boolean selected = this.timeline.layerRef.selected.contains(frame);
            if (selected) {
               canvas.drawOval((float)(left + 3), 4.0F, (float)(frameWidth - 6), (float)(height - 8), color);
            } else {
               canvas.drawOval((float)(left + 3), 4.0F, (float)(frameWidth - 6), (float)(height - 8), color & 0x20ffffff);
            }

            // The frame under the pointer (pressTick converted to units) and the frame being
            // dragged get a second fill in colour -1 on top.
            if (frame == this.timeline.layerListener.findFrameAt(this.timeline.layerRef.toUnits(this.pressTick)) || frame == this.dragNote) {
               canvas.fillRoundRect((float)left, 1.0F, (float)frameWidth, (float)(height - 2), -1);
            }
         }

         // hovering over an empty spot: preview where new frames would be placed
         if (this.timeline.layerListener.findFrameAt(this.timeline.layerRef.toUnits(this.pressTick)) == null && this.dragNote == null && this.pressTick >= 0) {
            boolean followSelection;
            // With a selection on this same track, the preview takes the tag colour of the first
            // selected piece and copies the selection's layout. Otherwise it shows a single plain
            // cell.
            if (this.timeline.layerRef.getSelectionCount() >= 1) {
               InnerRecord activeTrack = this.timeline.layerRef.getActiveTrack();
               InnerRecord track = this.timeline.layerListener;
               if (activeTrack == track) {
                  Attribute overlay = track.findOverlay(this.timeline.layerRef.getSelectedPiece(0));
                  canvas.setColor(overlay != null ? overlay.piece.color : -16732433);
                  followSelection = true;
               } else {
                  canvas.setColor(-11538432);
                  followSelection = false;
               }
            } else {
               canvas.setColor(-11538432);
               followSelection = false;
            }

            MapHost board = this.timeline.layerRef;
            MovieFrame movie = board.getDocument().movieSource;
            int cellWidth;
            if (movie != null) {
               // cellWidth is the movie zoom (the cell size in units) converted to pixels.
               cellWidth = board.toPixels(movie.metadata.zoom);
            } else {
               cellWidth = 0;
            }

            // Snaps the pointer down to a cell boundary; for example, with 20-pixel cells,
            // pressTick 47 gives an origin of 40.
            int origin = this.pressTick / cellWidth * cellWidth;
            int index = 0;

            while(true) {
               // Draws one ghost per selected piece, or a single ghost when nothing is selected.
               int count = this.timeline.layerRef.getSelectionCount();
               if (1 >= count) {
                  count = 1;
               }

               if (index >= count) {
                  canvas.resetColor();
                  break;
               }

               int ghostWidth;
               int ghostLeft;
               if (followSelection) {
                  TintedSprite piece = this.timeline.layerRef.getSelectedPiece(index);
                  // The first piece sits at origin, and each later piece keeps its offset from the
                  // first. For example, pieces at units 10 and 30 with origin 40 put the second
                  // ghost at 40 plus the pixel width of 20 units.
                  if (index <= 0) {
                     ghostLeft = origin;
                  } else {
                     MapHost selection = this.timeline.layerRef;
                     ghostLeft = selection.toPixels(piece.layer - selection.getSelectedPiece(0).layer) + origin;
                  }

                  // shrink the preview cell by cell until it no longer overlaps existing frames
                  for(ghostWidth = this.timeline.layerRef.toPixels(piece.order); ghostWidth > 0 && this.timeline.layerListener.overlaps(this.timeline.layerRef.toUnits(ghostLeft), this.timeline.layerRef.toUnits(ghostWidth)); ghostWidth -= cellWidth) {
                  }
               } else {
                  ghostWidth = cellWidth;
                  ghostLeft = origin;
               }

               // A ghost that shrank to nothing is skipped; otherwise it is marked by an oval and
               // the tag image centred inside it.
               if (ghostWidth > 0) {
                  canvas.drawOval((float)(ghostLeft + 3), 4.0F, (float)(ghostWidth - 6), (float)(height - 8), 553648127);
                  canvas.setColor(-2130706433);
                  ScaledImageDrawable renderer = this.tagRenderer;
                  renderer.drawAt(canvas, (ghostWidth - renderer.getWidth()) / 2 + ghostLeft, (height - renderer.getHeight()) / 2);
                  canvas.resetColor();
               }

               ++index;
            }
         }

         // The translation is popped only when the scroll branch above applied it.
         if (scroll > 0) {
            canvas.popTranslate();
            canvas.saveState();
         }

      }
   }

   /**
    * Handles every mouse event for the strip and returns whether the event was consumed. position
    * is x plus the scroll in pixels, so pressX and pressTick are in unscrolled pixels, while frame
    * start and length stay in units and are converted through the board.
    */
   public final boolean handleInput(boolean buttonDown, int x, int y, GestureTracker event) {
      MapHost board = this.timeline.layerRef;
      int scrollPixels = board.toPixels((int)board.x);
      int position = x + scrollPixels;
      MovieFrame movie = this.timeline.layerRef.getDocument().movieSource;
      // Without a movie there is no cell size to snap to, so the drag state is cleared and the
      // event is declined.
      if (movie == null) {
         this.onDetach();
         return false;
      } else {
         // Here cellWidth is in time units, unlike in paint; cellPixels is the same size in
         // pixels.
         int cellWidth = movie.metadata.zoom;
         int cellPixels = this.timeline.layerRef.toPixels(cellWidth);
         // Adding halfCell before the division rounds drag travel to the nearest cell rather than
         // down.
         int halfCell = cellWidth / 2;
         // A sixth of a cell in pixels. With 60-pixel cells, a press from 10 pixels before a frame
         // boundary up to just under 10 pixels after it grabs that edge.
         int edgeTolerance = cellPixels / 6;
         if (this.alternateMode) {
            addFrame: {
               // With no frame under the press, releasing adds a frame at the snapped cell. If
               // there is a selection on this same track, the selected pieces are passed to
               // AddFrame; otherwise null is passed.
               if (this.dragNote == null) {
                  if (!buttonDown) {
                     // Snaps down to a cell start; for example, cellWidth 10 and 37 units give
                     // tick 30.
                     int tick = this.timeline.layerRef.toUnits(position) / cellWidth * cellWidth;
                     if (this.timeline.layerRef.getSelectionCount() >= 1) {
                        InnerRecord activeTrack = this.timeline.layerRef.getActiveTrack();
                        InnerRecord track = this.timeline.layerListener;
                        if (activeTrack == track) {
                           MapHost target = this.timeline.layerRef;
                           TintedSprite[] selected = target.getSelectedPieces();
                           target.execute(new AddFrame(track, tick, selected));
                           break addFrame;
                        }
                     }

                     MapHost target = this.timeline.layerRef;
                     InnerRecord track = this.timeline.layerListener;
                     target.execute(new AddFrame(track, tick, (TintedSprite[])null));
                  }
               } else if (!this.dragDone && !event.consumed) {
                  // A single click selects. In training mode with an existing selection, a click
                  // on a frame other than the anchor selects every track frame whose start lies
                  // between the earliest and latest starts among the clicked and selected frames,
                  // and then skips the toggle rules.
                  if (event.getClickCount(false) == 1) {
                     selection: {
                        if (App.getAppState().application.isTrainingMode() && this.timeline.layerRef.getSelectionCount() >= 1) {
                           TintedSprite anchor = this.timeline.layerRef.getSelectionAnchor();
                           TintedSprite first = this.dragNote;
                           if (anchor != first) {
                              // select every frame between the outermost selected ones
                              TintedSprite last = first;

                              for(int i = 0; i < this.timeline.layerRef.getSelectionCount(); ++i) {
                                 TintedSprite piece = this.timeline.layerRef.getSelectedPiece(i);
                                 int start = piece.layer;
                                 if (start < first.layer) {
                                    first = piece;
                                 }

                                 if (start > last.layer) {
                                    last = piece;
                                 }
                              }

                              for(int i = 0; i < this.timeline.layerListener.frames.size; ++i) {
                                 TintedSprite frame = this.timeline.layerListener.getFrame(i);
                                 int start = frame.layer;
                                 if (start >= first.layer && start <= last.layer) {
                                    this.timeline.layerRef.select(frame);
                                 }
                              }

                              break selection;
                           }
                        }

                        // Additive comes from Ctrl when a session exists, or from the session's
                        // touchMode setting when Ctrl is up. Without a session it stays false.
                        boolean additive = false;
                        NetworkComponentsProvider session = ClientState.session;
                        if (session != null) {
                           GameSettings options = (GameSettings)session.screenFactory;
                           if (ActionHandler.getInputState().stage.isCtrlDown()) {
                              additive = true;
                           } else {
                              additive = options.touchMode;
                           }
                        }

                        MapHost selectionBoard = this.timeline.layerRef;
                        // Clicking a selected frame either narrows the selection to that frame or,
                        // when additive or multi-select, removes it. Clicking an unselected frame
                        // adds it, first clearing the others unless additive or multi-select.
                        if (selectionBoard.selected.contains(dragNote)) {
                           if (!additive && !App.getAppState().application.isMultiSelect()) {
                              if (!additive) {
                                 this.timeline.layerRef.clearSelection();
                                 this.timeline.layerRef.select(this.dragNote);
                              }
                           } else {
                              MapHost target = this.timeline.layerRef;
                              target.selected.remove(dragNote);
                           }
                        } else {
                           if (!additive && !App.getAppState().application.isMultiSelect()) {
                              this.timeline.layerRef.clearSelection();
                           }

                           this.timeline.layerRef.select(this.dragNote);
                        }

                        // When the clicked frame ends up as the only selection, the board's
                        // position moves to half a cell past its start.
                        if (this.timeline.layerRef.getSelectionCount() == 1) {
                           MapHost target = this.timeline.layerRef;
                           if (target.selected.contains(dragNote)) {
                              this.timeline.layerRef.position = cellWidth / 2 + this.dragNote.layer;
                           }
                        }
                     }

                     // After a selection change, the app root is told that its focused child
                     // changed.
                     CompositeWidget root = UiFactory.app;
                     Content focused = root.focused;
                     if (focused != null) {
                        root.notifyChildInvalidated(focused);
                     }
                  } else if (event.getClickCount(false) >= 2) {
                     InnerRecord track = movie.metadata.findLayerContaining(this.dragNote);

                     for(int i = 0; i < track.frames.size; ++i) {
                        this.timeline.layerRef.select(track.getFrame(i));
                     }

                     CompositeWidget root = UiFactory.app;
                     Content focused = root.focused;
                     if (focused != null) {
                        root.notifyChildInvalidated(focused);
                     }
                  }
               } else {
                  Boolean edge = this.dragEdge;
                  if (edge == null) {
                     // Body drag. The pointer's travel since the press is rounded to whole cells:
                     // with cellWidth 10 and 16 units of travel, (16+5)/10*10 gives 20. delta is
                     // how far the frame must still move from where it is now.
                     int offset = (board.toUnits(position - this.pressX) + halfCell) / cellWidth * cellWidth;
                     int delta = this.startTick + offset - this.dragNote.layer;
                     TintedSprite[] cells = this.timeline.layerRef.getSelectedPieces();
                     // The dragged frame moves along with the selection even when it is not
                     // selected; the grown array is then re-sorted by the elements' natural
                     // ordering.
                     if (ArrayUtils.indexOfElement(cells, this.dragNote) < 0) {
                        TintedSprite dragged = this.dragNote;
                        TintedSprite[] grown = (TintedSprite[])Array.newInstance(TintedSprite[].class.getComponentType(), cells.length + 1);
                        System.arraycopy(cells, 0, grown, 0, cells.length);
                        grown[grown.length - 1] = dragged;
                        cells = grown;
                        Arrays.sort(cells);
                     }

                     CellShiftAction shift;
                     // The first step of a drag executes a fresh CellShiftAction with offset 0.
                     // Later steps merge into the board's last action when it is a CellShiftAction
                     // that accepts these cells, and create a new one only when that fails, so
                     // consecutive steps can accumulate in one action.
                     if (this.dragPending) {
                        this.dragPending = false;
                        MapHost target = this.timeline.layerRef;
                        MovieFrame source = target.getDocument().movieSource;
                        shift = new CellShiftAction("Drag[i18n]: Drag", source, cells);
                        shift.offset = 0;
                        target.execute(shift);
                     } else {
                        MapHost target = this.timeline.layerRef;
                        if (!(target.getLastAction() instanceof CellShiftAction) || !(shift = (CellShiftAction)target.getLastAction()).tryMerge(target, cells)) {
                           MovieFrame source = target.getDocument().movieSource;
                           shift = new CellShiftAction("Drag[i18n]: Drag", source, cells);
                           shift.offset = 0;
                           target.execute(shift);
                        }
                     }

                     boolean movable = true;

                     // Every cell must pass canInsert at its shifted start, with the moving cells
                     // passed in. One failure cancels this step.
                     for(int i = 0; i < cells.length; ++i) {
                        TintedSprite cell = cells[i];
                        if (!this.timeline.layerListener.canInsert(cell, cell.layer + delta, cell.order, cells)) {
                           movable = false;
                           break;
                        }
                     }

                     if (movable) {
                        // the moved cells must not run into unselected neighbours
                        if (delta < 0) {
                           // Moving left checks each cell against the track frame just before it,
                           // and moving right against the frame just after it; a neighbour that is
                           // itself moving is ignored. For example, a previous frame covering 0 to
                           // 20 blocks moving a cell to start 15.
                           for(int i = 0; i < cells.length; ++i) {
                              TintedSprite cell = cells[i];
                              int trackIndex = this.timeline.layerListener.indexOf(cell);
                              if (trackIndex > 0) {
                                 TintedSprite previous = this.timeline.layerListener.getFrame(trackIndex - 1);
                                 if (ArrayUtils.indexOfElement(cells, previous) < 0 && previous.layer + previous.order > cell.layer + delta) {
                                    movable = false;
                                 }
                              }
                           }
                        } else {
                           for(int i = cells.length - 1; i >= 0; --i) {
                              TintedSprite cell = cells[i];
                              int trackIndex = this.timeline.layerListener.indexOf(cell);
                              InnerRecord track = this.timeline.layerListener;
                              if (trackIndex < track.frames.size - 1) {
                                 TintedSprite next = track.getFrame(trackIndex + 1);
                                 if (ArrayUtils.indexOfElement(cells, next) < 0 && next.layer < cell.layer + cell.order + delta) {
                                    movable = false;
                                 }
                              }
                           }
                        }

                        if (movable) {
                           CanvasDocument document = this.timeline.layerRef.getDocument();
                           // The action's offset accumulates every applied delta, while shiftCells
                           // receives only this step's delta.
                           shift.offset += delta;
                           shift.shiftCells(document, delta);
                        }
                     }

                     // Whatever pointerSource.getPointerPosition returns becomes the pushed
                     // cursor; the previous one is popped first, and nothing happens when they are
                     // the same object.
                     Position moveCursor = App.pointerSource.getPointerPosition();
                     if (moveCursor != this.cursor) {
                        MouseInput input = App.getMouseInput();
                        if (input != null) {
                           Position previousCursor = this.cursor;
                           if (previousCursor != null) {
                              input.popCursor(previousCursor);
                           }

                           this.cursor = moveCursor;
                           if (moveCursor != null) {
                              input.pushCursor(moveCursor);
                           }
                        }
                     }
                  } else {
                     // Edge drag, using the same rounded offset. Dragging the start edge keeps the
                     // end fixed, so offset -5 on start 10 and length 30 gives start 5 and length
                     // 35. If the start would go below 0 it is pinned there: offset -20 gives
                     // start 0 and length 40.
                     int offset = (board.toUnits(position - this.pressX) + halfCell) / cellWidth * cellWidth;
                     int start = this.startTick;
                     int length = this.startLength;
                     if (this.dragEdge) {
                        start += offset;
                        if (start < 0) {
                           length = this.startLength + this.startTick;
                           start = 0;
                        } else {
                           length = this.startLength - offset;
                        }
                     } else {
                        // Dragging the end edge changes only the length; for example, length 30
                        // with offset -40 gives -10, which is raised to cellWidth.
                        int stretched = this.startLength + offset;
                        // never shorter than one cell
                        length = cellWidth;
                        if (stretched >= cellWidth) {
                           length = stretched;
                        }
                     }

                     // The resize is applied only when the new span fits in the track.
                     if (this.timeline.layerListener.canInsert(this.dragNote, start, length, (TintedSprite[])null)) {
                        ResizeAction resize;
                        // As with moves, the first step executes a new ResizeAction and later
                        // steps merge into the last one when possible. After this, its width and
                        // height fields are set to the new start and length before resolveCells
                        // runs.
                        if (this.dragPending) {
                           this.dragPending = false;
                           MapHost target = this.timeline.layerRef;
                           TintedSprite[] resized = new TintedSprite[]{this.dragNote};
                           MovieFrame source = target.getDocument().movieSource;
                           resize = new ResizeAction("Duration[i18n]: Duration", source, resized);
                           resize.width = Integer.MIN_VALUE;
                           resize.height = Integer.MIN_VALUE;
                           target.execute(resize);
                        } else {
                           MapHost target = this.timeline.layerRef;
                           TintedSprite[] resized = new TintedSprite[]{this.dragNote};
                           if (!(target.getLastAction() instanceof ResizeAction) || !(resize = (ResizeAction)target.getLastAction()).tryMerge(target, resized)) {
                              MovieFrame source = target.getDocument().movieSource;
                              resize = new ResizeAction("Duration[i18n]: Duration", source, resized);
                              resize.width = Integer.MIN_VALUE;
                              resize.height = Integer.MIN_VALUE;
                              target.execute(resize);
                           }
                        }

                        CanvasDocument document = this.timeline.layerRef.getDocument();
                        resize.width = start;
                        resize.height = length;
                        resize.resolveCells(document, start, length);
                     }
                  }

                  // Later events skip the click branch and go straight to dragging.
                  this.dragDone = true;
               }
            }

            // A release ends the gesture. pressTick is written after the reset, so paint keeps
            // highlighting the frame under the pointer.
            if (!buttonDown) {
               this.onDetach();
            }

            this.pressTick = position;
            return true;
         } else if (this.hitTestSelf(position - scrollPixels, y)) {
            this.pressTick = position;
            this.alternateMode = buttonDown;
            TintedSprite hit = this.timeline.layerListener.findFrameAt(this.timeline.layerRef.toUnits(position));
            this.dragNote = hit;
            if (hit == null) {
               // A miss is retried a sixth of a cell to the left and then to the right, so a press
               // just outside a frame still hits it.
               hit = this.timeline.layerListener.findFrameAt(this.timeline.layerRef.toUnits(position - edgeTolerance));
               this.dragNote = hit;
            }

            if (hit == null) {
               hit = this.timeline.layerListener.findFrameAt(this.timeline.layerRef.toUnits(position + edgeTolerance));
               this.dragNote = hit;
            }

            this.dragDone = false;
            this.dragEdge = null;
            if (hit != null) {
               int startPixels = this.timeline.layerRef.toPixels(hit.layer);
               // The end-edge test runs after this one, so on a frame short enough to match both
               // edges the end edge wins.
               if (position >= startPixels - edgeTolerance && position < startPixels + edgeTolerance) {
                  this.dragEdge = Boolean.TRUE;
               }

               MapHost target = this.timeline.layerRef;
               int endPixels = target.toPixels(dragNote.layer + dragNote.order);
               if (position >= endPixels - edgeTolerance && position < endPixels + edgeTolerance) {
                  this.dragEdge = Boolean.FALSE;
               }
            }

            this.dragPending = true;
            this.pressX = position;
            // -1 marks that no frame was hit; the drag branch uses these values only when dragNote
            // is set.
            this.startTick = dragNote != null ? dragNote.layer : -1;
            this.startLength = dragNote != null ? dragNote.order : -1;
            // A popup trigger on a frame opens a menu. It has a reset entry when the frame already
            // has a tag, then one entry per TileHighlight with a 16-by-16 swatch of its colour.
            if (event.isPopupTrigger(true)) {
               TintedSprite target = this.dragNote;
               if (target != null) {
                  Attribute overlay = this.timeline.layerListener.findOverlay(target);
                  // Capacity covers every tag plus the optional reset item.
                  MenuModel items = new MenuModel(TileHighlight.all.length + 1);
                  if (overlay != null) {
                     String label = Localizer.instance.translate("resetTag[i18n]: reset Tag");
                     ActionItem reset = new ActionItem(label, null);
                     reset.setAction(new DeferredAction7((byte)19, this, target, false), null);
                     items.add(reset);
                  }

                  for(int i = 0; i < TileHighlight.all.length; ++i) {
                     TileHighlight tag = TileHighlight.all[i];
                     String label = Texts.format("TagX[i18n]: Tag: {0}", tag);
                     int color = tag.color;
                     ModeRenderer swatch = new ModeRenderer(color);
                     SizeBoundsWrapper icon = new SizeBoundsWrapper(16, 16, swatch);
                     ActionItem item = new ChangeDetector(label, icon, overlay, tag);
                     item.setAction(new TagActionHandler(this, target, tag, (byte)13), null);
                     items.add(item);
                  }

                  BaseScreen screen = new BaseScreen();
                  screen.setActiveChild(items);
                  // The menu opens at the press point in absolute coordinates, and the event is
                  // consumed.
                  this.showScreen(screen, this.getAbsoluteX() + x, this.getAbsoluteY() + y);
                  return true;
               }
            } else {
               // For other presses, the cursor shows a west or east arrow over the start or end
               // edge and none elsewhere; the pushed cursor is swapped only when it changes.
               Boolean edge = this.dragEdge;
               Position edgeCursor = null;
               if (edge != null) {
                  edgeCursor = App.pointerSource.getCursorAt(edge.booleanValue() ? Direction.WEST : Direction.EAST);
               }

               if (edgeCursor != this.cursor) {
                  MouseInput input = App.getMouseInput();
                  if (input != null) {
                     Position previousCursor = this.cursor;
                     if (previousCursor != null) {
                        input.popCursor(previousCursor);
                     }

                     this.cursor = edgeCursor;
                     if (edgeCursor != null) {
                        input.pushCursor(edgeCursor);
                     }
                  }
               }

               // A button-down press on a track that is not the board's active one clears the
               // selection.
               if (this.alternateMode && this.timeline.layerRef.getActiveTrack() != this.timeline.layerListener) {
                  this.timeline.layerRef.clearSelection();
               }
            }

            return true;
         } else {
            // A pointer outside the strip cancels any gesture and declines the event.
            this.onDetach();
            return false;
         }
      }
   }

   /**
    * The secondary flag is not used; buttons and wheel go through the same handleInput path.
    */
   @Override
   public final boolean onMouseButton(boolean buttonDown, boolean secondary, int x, int y, GestureTracker event) {
      return this.handleInput(buttonDown, x, y, event);
   }

   /**
    * Rotation and amount are not used, so a wheel event is handled like a pointer event at (x, y).
    */
   @Override
   public final boolean onMouseWheel(int rotation, boolean buttonDown, float amount, int x, int y, GestureTracker event) {
      return this.handleInput(buttonDown, x, y, event);
   }

   /** Opens the popup at (x, y) on the screen, as the buttons open their menus (drawAt). */
   public final void showScreen(BaseScreen screen, int x, int y) {
      this.drawAt(screen, x, y);
   }
}
