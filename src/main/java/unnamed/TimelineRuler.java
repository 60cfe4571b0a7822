/*
 * Draws a 28-pixel time ruler for the host's movie, and mouse drags or scrolls over it move a
 * cursor that can also seek the movie. On each paint the ruler shades the area past the movie's
 * end and draws a tick at every zoom step, with taller ticks and seconds labels on whole seconds.
 * It also draws a trim bracket when a start time or offset is set, then the cursor. Drag and
 * scroll events both go through updateCursor, which sets cursorX and scrolling; onDetach resets
 * both.
 */
package unnamed;

public final class TimelineRuler extends ConfigProvider {
   public final TimelineToolbar host;
   public final ScaledFont labelPaint;
   public int cursorX;
   public boolean scrolling;

   public TimelineRuler(TimelineToolbar var1) {
      this.labelPaint = ScaledFont.scaledToWidth(AppContext.current.getUiFont(), 10.0F);
      // A value of -1 means there is no cursor, and applyOverlay draws the cursor line only when
      // cursorX is zero or more.
      this.cursorX = -1;
      this.scrolling = false;
      this.host = var1;
   }

   @Override
   public final void onDetach() {
      this.cursorX = -1;
      this.scrolling = false;
   }

   @Override
   public final int getWidthForHeight(int var1) {
      return 0;
   }

   @Override
   public final int getPreferredHeight() {
      return 28;
   }

   @Override
   public final int getHeightForWidth(int var1) {
      return 28;
   }

   @Override
   public final int getPreferredWidth() {
      return 0;
   }

   @Override
   public final void applyOverlay(DrawSurface var1) {
      MapHost var2 = this.host.document;
      MovieFrame var11 = var2.getDocument().movieSource;
      if (var11 != null) {
         // The zoom value is the time between ticks, and var4 is that step in pixels.
         int var3 = var11.metadata.zoom;
         int var4 = var2.toPixels(var3);
         int var5 = this.width;
         int var6 = var2.toPixels(var11.getDuration());
         int var7 = this.height;
         var2 = this.host.document;
         // var8 is the pixel width of the time span that fits across the ruler, so ticks and
         // shading stop there.
         int var8 = var2.toPixels(var2.timeSpanForWidth(var5));
         int var15 = (int)this.host.document.x;
         // When the document is scrolled, the drawing is clipped and shifted left by the scroll
         // offset. Both are popped, in reverse order, at the end of the method.
         if (var15 > 0) {
            var1.pushClip(0.0F, (float)var8, 0.0F, (float)var7);
            var1.pushTranslate((float)(-this.host.document.toPixels(var15)), 0.0F);
         }

         // This shades from the movie's end to the end of the visible span.
         var1.fillRect((float)var6, 0.0F, (float)(var8 - var6), (float)(var7 - 1), -14671840);

         // var5 is the tick time, var6 its pixel position; labels every full second
         var5 = 0;
         for(var6 = 0; var6 < var8; var6 += var4) {
            // With a zoom of 250, ticks fall at times 0, 250, 500, 750 and 1000. Only time 1000
            // gets the taller line, starting at y 16 instead of 20, and the label "1".
            int var9 = var5 % 1000;
            float var10;
            if (var9 == 0) {
               var10 = (float)var6;
               var1.drawLine(var10, 16.0F, var10, (float)(var7 - 2), 1895825407);
            } else {
               var10 = (float)var6;
               var1.drawLine(var10, 20.0F, var10, (float)(var7 - 2), 1358954495);
            }

            if (var5 > 0 && var9 == 0) {
               String var12 = String.valueOf((long)var5 / 1000L);
               FitMode var13 = FitMode.CENTRED;
               FitMode var14 = FitMode.POPULAR;
               // The 400-pixel label box starts 200 pixels left of the tick, so the text is
               // centred on it.
               this.labelPaint.drawText(var1, var12, -1325400065, var6 - 200, 0, 400, 50, var13, var14);
            }

            var5 += var3;
         }

         var3 = var11.startTime;
         // The bracket starts at startTime and is as long as the duration minus startTime and
         // startOffset, with a 6-pixel cap at each end.
         if (var3 != 0 || var11.startOffset != 0) {
            var5 = var2.toPixels(var3);
            var6 = var2.toPixels(var11.getDuration() - var11.startTime - var11.startOffset);
            var1.fillRect((float)var5, (float)(var7 - 4), (float)var6, 2.0F, -7168);
            var1.fillRect((float)var5, (float)(var7 - 6), 2.0F, 6.0F, -7168);
            var1.fillRect((float)(var5 + var6 - 1), (float)(var7 - 6), 2.0F, 6.0F, -7168);
         }

         var3 = this.cursorX;
         if (var3 >= 0) {
            var1.fillRect((float)(var3 - 1), 0.0F, 3.0F, (float)var7, -1);
         }

         if (var15 > 0) {
            var1.popTranslate();
            var1.popClip();
         }

      }
   }

   @Override
   public final boolean onDragEvent(boolean var1, boolean var2, int var3, int var4, GestureTracker var5) {
      return this.updateCursor(var1, var3, var4, var5);
   }

   @Override
   public final boolean onScroll(int var1, boolean var2, float var3, int var4, int var5, GestureTracker var6) {
      return this.updateCursor(var2, var4, var5, var6);
   }

   public final boolean updateCursor(boolean var1, int var2, int var3, GestureTracker var4) {
      // An active gesture cancels the document's drag and consumes the event without moving the
      // cursor.
      if (var4.hasActiveGesture()) {
         this.host.document.cancelDrag();
         return true;
      } else {
         // var5 is the pointer position in scrolled content pixels, while the hit test uses the
         // unscrolled local x.
         int var7 = this.host.document.toPixels((int)this.host.document.x);
         int var5 = var2 + var7;
         // While scrolling is set, events outside the ruler still move the cursor, so a drag that
         // leaves it keeps tracking.
         if (!this.scrolling && !this.hitTestSelf(var5 - var7, var3)) {
            this.onDetach();
            return false;
         } else {
            this.cursorX = var5;
            this.scrolling = var1;
            if (var1) {
               MapHost var6 = this.host.document;
               // The position is clamped at 0 so that seeking never goes before the start.
               var5 = Math.max(var5, 0);
               var6.position = var6.pixelToTime(var5);
            }

            return true;
         }
      }
   }
}
