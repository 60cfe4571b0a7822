package unnamed;

/**
 * Draws the document's audio clip as a bar in a 28-pixel timeline row and lets the user drag the
 * bar to move the clip's start time. paint() and handleEvent() compute the same bar extent from
 * the document's start value and the clip duration, both converted to pixels by the dialog. Drag
 * state is kept across events in the mutable fields: a press inside the row arms a drag, and later
 * events shift the start and record it in a PositionCommand on the dialog. Both handlers reset
 * this state through onDetach() on release or when there is no audio.
 */
public final class AudioEventHandler extends ConfigProvider {
   public final AudioDataOptions host;
   /**
    * Set on press so that the first move of a drag pushes a fresh PositionCommand instead of
    * reusing an older one.
    */
   public boolean pending = false;
   /**
    * Pointer x of the previous event, in content pixels; -1 when no drag is under way.
    */
   public int lastPosition = -1;
   /**
    * True while a drag is under way; once set, later events are handled as drag moves wherever the
    * pointer is.
    */
   public boolean playing = false;
   public boolean highlighted = false;
   /**
    * Cursor pushed on the mouse input for the current drag; it must be popped before it is
    * replaced or dropped.
    */
   public Position soundHandle = null;

   public AudioEventHandler(AudioDataOptions host) {
      this.host = host;
   }

   @Override
   public final int getMinHeight() {
      return 28;
   }

   @Override
   public final int getPreferredHeight(int row) {
      return 28;
   }

   @Override
   public final int getMinWidth() {
      return 0;
   }

   @Override
   public final int getPreferredWidth(int column) {
      return 0;
   }

   @Override
   public final void onDetach() {
      this.pending = false;
      this.lastPosition = -1;
      this.playing = false;
      this.highlighted = false;
      // Pops the drag cursor only if one was pushed, so calling onDetach() again does nothing
      // more.
      if(this.soundHandle != null) {
         MouseInput mouseInput = AppContext.getMouseInput();
         if(mouseInput != null) {
            mouseInput.popCursor(this.soundHandle);
         }

         this.soundHandle = null;
      }

   }

   @Override
   public final void paint(DrawSurface canvas) {
      int width = this.width;
      int height = this.height;
      // The dialog's horizontal scroll, in time units; only a positive value shifts the drawing.
      int scroll = (int)this.host.dialog.x;
      if(scroll > 0) {
         canvas.clipRect(0.0F, (float)width, 0.0F, (float)height);
         canvas.translate((float)(-this.host.dialog.toPixels(scroll)), 0.0F);
      }

      SoundResource audio = this.host.dialog.getDocument().audioSource;
      if(audio != null) {
         int start = this.host.dialog.getDocument().volume;
         long duration = audio.getDurationMillis();
         int left = this.host.dialog.toPixels(start);
         int barWidth = this.host.dialog.toPixels((int)duration);
         int[] table = MathUtil.table;
         // Keeps very short clips at least one pixel wide so they remain visible and can be hit.
         if(1 >= barWidth) {
            barWidth = 1;
         }

         canvas.fillRect((float)left, 1.0F, (float)barWidth, (float)(height - 2), -10240);
         if(this.highlighted) {
            canvas.fillRect((float)left, 1.0F, (float)barWidth, (float)(height - 2), -1);
         }

         if(this.playing) {
            // The inner rectangle is inset 3 pixels on each side and 4 from top and bottom; its
            // fill depends on whether a drag is under way.
            canvas.fillRect((float)(left + 3), 4.0F, (float)(barWidth - 6), (float)(height - 8), -10240);
         } else {
            canvas.fillRect((float)(left + 3), 4.0F, (float)(barWidth - 6), (float)(height - 8), 553637888);
         }
      }

      // Balances the clip and translate done at the top, under the same scroll > 0 condition.
      if(scroll > 0) {
         canvas.popTranslate();
         canvas.saveState();
      }

   }

   @Override
   public final boolean onDragEvent(boolean isActive, boolean flag, int pointerX, int pointerY, GestureTracker gestureTracker) {
      return this.handleEvent(isActive, pointerX, pointerY, gestureTracker);
   }

   @Override
   public final boolean onScroll(int amount, boolean isActive, float delta, int pointerX, int pointerY, GestureTracker gestureTracker) {
      return this.handleEvent(isActive, pointerX, pointerY, gestureTracker);
   }

   public final boolean handleEvent(boolean isActive, int pointerX, int pointerY, GestureTracker gestureTracker) {
      // An active gesture takes over: the selection is cleared and the event is consumed without
      // touching the clip.
      if(gestureTracker.hasActiveGesture()) {
         this.host.dialog.deselectAll();
         return true;
      } else {
         // Converts pointer x from view to content pixels, so it compares directly with the bar
         // edges; for example, a scroll of 50 pixels turns a click at x 20 into x 70.
         int scrollOffset = this.host.dialog.toPixels((int)this.host.dialog.x);
         pointerX += scrollOffset;
         int height = this.height;
         SoundResource audio = this.host.dialog.getDocument().audioSource;
         if(audio != null) {
            int start = this.host.dialog.getDocument().volume;
            long duration = audio.getDurationMillis();
            int left = this.host.dialog.toPixels(start);
            int barWidth = this.host.dialog.toPixels((int)duration);
            int[] table = MathUtil.table;
            if(1 >= barWidth) {
               barWidth = 1;
            }

            int right = left + barWidth;
            if(this.playing) {
               if(isActive) {
                  PositionCommand command;
                  // The first move after a press pushes a new command; later moves reuse the
                  // command on top if it is a PositionCommand, so one drag leaves a single entry.
                  if(this.pending) {
                     this.pending = false;
                     command = new PositionCommand("Audio[i18n]: Audio", new Object[0]);
                     command.position = -1;
                     this.host.dialog.pushCommand(command);
                  } else if(this.host.dialog.peekCommand() instanceof PositionCommand) {
                     command = (PositionCommand)this.host.dialog.peekCommand();
                  } else {
                     command = new PositionCommand("Audio[i18n]: Audio", new Object[0]);
                     command.position = -1;
                     this.host.dialog.pushCommand(command);
                  }

                  CanvasDocument document = this.host.dialog.getDocument();
                  // The shift is the pixel distance since the last event converted to time. A
                  // 30-pixel move right adds toTime(30) to the current start.
                  int newStart = this.host.dialog.toTime(pointerX - this.lastPosition) + start;
                  command.position = newStart;
                  // A negative start is stored in the command but not applied to the document.
                  if(newStart >= 0) {
                     document.setVolume(newStart);
                  }

                  this.lastPosition = pointerX;
               } else {
                  // Release ends the drag and resets every field.
                  this.onDetach();
               }

               this.highlighted = true;
               return true;
            } else if(this.hitTestSelf(pointerX - scrollOffset, pointerY)) {
               this.pending = true;
               this.lastPosition = pointerX;
               this.playing = isActive;
               // The highlight shows only when the press lands on the bar itself, not just
               // anywhere in the row.
               this.highlighted = pointerX >= left && pointerX < right && pointerY >= 0 && pointerY < height;
               Position handle = null;
               // A cursor is obtained only for an active press; for an inactive one the handle
               // stays null, which pops any previous cursor.
               if(isActive) {
                  Object transition = ThemeFactory.linearTransition;
                  handle = AppContext.positionPool.obtain();
               }

               if(handle != this.soundHandle) {
                  MouseInput mouseInput = AppContext.getMouseInput();
                  if(mouseInput != null) {
                     if(this.soundHandle != null) {
                        mouseInput.popCursor(this.soundHandle);
                     }

                     this.soundHandle = handle;
                     if(handle != null) {
                        mouseInput.pushCursor2(handle);
                     }
                  }
               }

               return true;
            } else {
               this.onDetach();
               return false;
            }
         } else {
            this.onDetach();
            return false;
         }
      }
   }
}
