/*
 * Draws one of five kinds of cell content, chosen by value, with source cast to the type that kind
 * expects. Kind 0 is a gender icon from a shared cache, 1 a balloon popup with fill, optional
 * outline and child popups, 2 a single nine-patch, 3 a four-frame nine-patch animation, and any
 * other value a slot sprite with a coloured level bar. The size methods follow the same choice:
 * the gender icon reports its own size, kinds 1 to 3 report 0, and the sprite reports 33 by 43.
 * release and retain touch only the nine-patch kinds.
 */
package unnamed;

public final class CellRenderer extends SizedElement {
   /**
    * Selects the kind: 0 gender icon, 1 balloon popup, 2 nine-patch, 3 four-frame nine-patch
    * animation, anything else the slot sprite with a level bar.
    */
   public final byte value;
   /**
    * The object drawn, cast per kind: SessionState2, BalloonPopup, NinePatch, NinePatch[] with at
    * least four entries, or SlotWidget; a wrong type for the kind throws ClassCastException where
    * it is cast.
    */
   public final Object source;

   public CellRenderer(Object source, byte value) {
      super();
      this.value = value;
      this.source = source;
   }

   @Override
   public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
      byte kind = this.value;
      Object source = this.source;
      switch(kind) {
         case 0:
            Gender gender = ((SessionState2)source).gender;
            Drawable[] icons = ArrayPools.SLOT_CACHE;
            // Index 2 is used when no gender is set, the same slot as O's ordinal; M and F use 0
            // and 1.
            int index = 2;
            if (gender != null) {
               index = gender.ordinal();
            } else {
               Gender fallback = Gender.M;
            }

            // An empty cache slot falls back to NoOpListener3.INSTANCE, so the draw call below
            // never runs on null.
            Drawable icon = icons[index];
            if (icon == null) {
               icon = NoOpListener3.INSTANCE;
            }

            icon.draw(canvas, x, y, width, height, time);
            break;
         case 1:
            BalloonPopup popup = (BalloonPopup)source;
            // Without a cached shape the fill and outline are skipped, but a root popup and its
            // children below are still drawn.
            if (popup.cachedShape != null) {
               canvas.setVisible(true);
               canvas.setStroke(popup.fillColor.toPaint());
               canvas.setPaint(popup.cachedShape);
               canvas.commit();
               canvas.reset();
               // setOpacity is given the outline width here; a width of 0 or less skips the
               // outline entirely.
               int outlineWidth = popup.outlineWidth;
               if (outlineWidth > 0) {
                  AngleSpan outline = popup.strokeColor;
                  // only draw the outline when one of its colours has a non-zero alpha
                  if ((outline.startValue & -16777216) != 0 || (outline.endValue & -16777216) != 0) {
                     canvas.setOpacity(outlineWidth);
                     canvas.setAntialias(true);
                     // A dashed outline first gets a solid pass in the fill colour one unit
                     // narrower, only when the width is at least 2; then the dash of 16 is set for
                     // the stroke pass in the outline colour.
                     if (popup.dashed) {
                        int dashedWidth = popup.outlineWidth;
                        if (dashedWidth >= 2) {
                           canvas.setOpacity(dashedWidth - 1);
                           canvas.setStroke(popup.fillColor.toPaint());
                           canvas.setFillPaint(popup.cachedShape);
                           canvas.commit();
                           canvas.popTransform();
                        }

                        canvas.setDash(16.0F);
                     }

                     canvas.setStroke(popup.strokeColor.toPaint());
                     canvas.setFillPaint(popup.cachedShape);
                     canvas.commit();
                     if (popup.dashed) {
                        canvas.resetPaint();
                     }

                     canvas.beginLayer();
                     canvas.popTransform();
                  }
               }
            }

            // Only a root popup (no parent) draws here. It then draws each popup in its owner
            // whose parent is exactly this one, so its direct children come after it; deeper
            // descendants are not drawn by this loop.
            if (popup.parent == null) {
               popup.draw(canvas);

               for(int i = 0; i < popup.owner.children.size; ++i) {
                  BalloonPopup child = popup.owner.getChild(i);
                  if (child != popup && child.parent == popup) {
                     child.draw(canvas);
                  }
               }
            }
            break;
         case 2:
            NinePatch patch = (NinePatch)source;
            patch.draw(canvas, x, y, width, height, time);
            break;
         case 3:
            // The frame comes from time modulo 320: for time 1000 the remainder 40 gives frame 0,
            // and for time 250 it gives 250 / 80 = 3.
            NinePatch[] frames = (NinePatch[])source;
            // four frames of 80 ms each
            int frame = (int)(MathUtil.mod(time, 320L) / 80L);
            frames[frame].draw(canvas, x, y, width, height, time);
            break;
         default:
            // The whole 33 by 43 sprite area is drawn first as the background, and the bar and cap
            // are painted over it.
            canvas.drawGlyphs(ModMusicAssets.sprites, (float)x, y, width, height, 0.0F, 0.0F, 33.0F, 43.0F);
            StateContract state = ((SlotWidget)source).titleBar;
            byte level;
            // The level is the kind byte of a StorageEntry; any other state must be a
            // TimedEffectState, whose timer byte is used.
            if (state instanceof StorageEntry) {
               level = ((StorageEntry)state).kind;
            } else {
               level = ((TimedEffectState)state).timer;
            }

            // The scaled height is clamped to 0..32, the bar's full travel between y + 4 and y +
            // 36.
            int barHeight = GameUtils2.scaleInt(level, 14, 20, 18);
            if (barHeight < 0) {
               barHeight = 0;
            } else if (barHeight > 32) {
               barHeight = 32;
            }

            int color;
            // Non-negative levels use -65536 and negative ones -16732433, for both the bar and its
            // cap.
            if (level >= 0) {
               color = -65536;
            } else {
               color = -16732433;
            }

            float barSize = (float)barHeight;
            // The bar grows upward from y + 36: a height of 10 draws from y + 26 with source rows
            // 26 to 36, so a fixed sprite slice is shown from its bottom.
            if (barHeight > 0) {
               canvas.drawShadowedText(ModMusicAssets.sprites, (float)x, (float)(y + 4 + 32 - barHeight), 15.0F, barSize, 33.0F, 36.0F - barSize, 15.0F, barSize, color);
            }

            // The 7-row cap at y + 36 is drawn at every level, even when the bar height is 0.
            canvas.drawShadowedText(ModMusicAssets.sprites, (float)x, (float)(y + 36), 15.0F, 7.0F, 33.0F, 36.0F, 15.0F, 7.0F, color);
      }
   }

   /**
    * Case 0 finds the icon exactly as draw does and asks it for its width; kinds 1 to 3 report 0.
    */
   @Override
   public int widthFor(int size) {
      Drawable icon;
      Gender gender;
      switch(this.value) {
         case 0:
            gender = ((SessionState2)this.source).gender;
            Drawable[] icons = ArrayPools.SLOT_CACHE;
            int index = 2;
            if (gender != null) {
               index = gender.ordinal();
            } else {
               Gender fallback = Gender.M;
            }

            icon = icons[index];
            if (icon == null) {
               icon = NoOpListener3.INSTANCE;
            }

            return icon.widthFor(size);
         case 1:
         case 2:
         case 3:
            return 0;
         default:
            return 33;
      }
   }

   /**
    * Uses the same icon lookup as widthFor, but returns the icon's minimum width.
    */
   @Override
   public int getWidth() {
      Drawable icon;
      Gender gender;
      switch(this.value) {
         case 0:
            gender = ((SessionState2)this.source).gender;
            Drawable[] icons = ArrayPools.SLOT_CACHE;
            int index = 2;
            if (gender != null) {
               index = gender.ordinal();
            } else {
               Gender fallback = Gender.M;
            }

            icon = icons[index];
            if (icon == null) {
               icon = NoOpListener3.INSTANCE;
            }

            return icon.getMinWidth();
         case 1:
         case 2:
         case 3:
            return 0;
         default:
            // 33 matches the 33-wide sprite source area.
            return 33;
      }
   }

   /**
    * Height per kind mirrors widthFor; the sprite kind's 43 covers the bar area down to row 36
    * plus the 7-row cap.
    */
   @Override
   public int heightFor(int size) {
      Drawable icon;
      Gender gender;
      switch(this.value) {
         case 0:
            gender = ((SessionState2)this.source).gender;
            Drawable[] icons = ArrayPools.SLOT_CACHE;
            int index = 2;
            if (gender != null) {
               index = gender.ordinal();
            } else {
               Gender fallback = Gender.M;
            }

            icon = icons[index];
            if (icon == null) {
               icon = NoOpListener3.INSTANCE;
            }

            return icon.heightFor(size);
         case 1:
         case 2:
         case 3:
            return 0;
         default:
            return 43;
      }
   }

   /**
    * Uses the same lookup as heightFor, returning the icon's own height for kind 0.
    */
   @Override
   public int getHeight() {
      Drawable icon;
      Gender gender;
      switch(this.value) {
         case 0:
            gender = ((SessionState2)this.source).gender;
            Drawable[] icons = ArrayPools.SLOT_CACHE;
            int index = 2;
            if (gender != null) {
               index = gender.ordinal();
            } else {
               Gender fallback = Gender.M;
            }

            icon = icons[index];
            if (icon == null) {
               icon = NoOpListener3.INSTANCE;
            }

            return icon.getHeight();
         case 1:
         case 2:
         case 3:
            return 0;
         default:
            return 43;
      }
   }

   /**
    * Only kinds 2 and 3 hold nine-patches to release. Kind 3 releases exactly four frames, so a
    * shorter array throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public void release() {
      byte kind = this.value;
      Object source = this.source;
      switch(kind) {
         case 0:
         case 1:
        return;
         case 2:
            NinePatch patch = (NinePatch)source;
            patch.release();
            return;
         case 3:
            int i = 0;

            while(true) {
               NinePatch[] frames = (NinePatch[])source;
               if (i >= 4) {
                  return;
               }

               frames[i].release();
               ++i;
            }
         default:
            return;
      }
   }

   /**
    * Mirrors release, calling reload on the same nine-patches; the other kinds do nothing.
    */
   @Override
   public void retain() {
      byte kind = this.value;
      Object source = this.source;
      switch(kind) {
         case 0:
         case 1:
        return;
         case 2:
            NinePatch patch = (NinePatch)source;
            patch.reload();
            return;
         case 3:
            int i = 0;

            while(true) {
               NinePatch[] frames = (NinePatch[])source;
               if (i >= 4) {
                  return;
               }

               frames[i].reload();
               ++i;
            }
         default:
            return;
      }
   }
}
