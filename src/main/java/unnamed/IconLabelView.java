/*
 * Draws a button-like control as a background, an optional icon and optional text, and reports its
 * preferred size and hit area. layout stores the Button model that every other method reads, so it
 * must run before test, the size methods or paint. paint picks a background, text colour, offset
 * and font from the model's enabled state and mode. It restarts an elapsed-time clock whenever
 * either of those changes, and caches the shortened text and its line layout so they are rebuilt
 * only when the text object or the inner size changes. The alignment ordinal chooses one of eight
 * placements for icon and text, both when measuring and when painting.
 */
package unnamed;

public class IconLabelView implements IntPairPredicate {
   /**
    * One shared instance: the four aliases below hold the same reference, so a reference
    * comparison against any of the five names matches all of them.
    */
   public static final ModeDispatcher2 DEFAULT_MODE = new ModeDispatcher2((byte) 16);
   /** The same style key under the names that the builders read before making a view. */
   public static final ModeDispatcher2 DEFAULT = DEFAULT_MODE;
   public static final ModeDispatcher2 DEFAULT_STYLE = DEFAULT_MODE;
   public static final ModeDispatcher2 CREATOR = DEFAULT_MODE;
   public static final ModeDispatcher2 NO_ICON = DEFAULT_MODE;
   public final Insets2 padding;
   public final BoxSize iconSlot;
   public final IntOption spacing;
   /**
    * hostView and clickSound are both set from the config's context, so they are the same object
    * under two names.
    */
   public final SoundPlayer hostView;
   public final SoundPlayer clickSound;
   public TextMeasurer textView;
   public TextMeasurer secondaryTextView;
   public LabelPosition alignment;
   public Button model;
   /**
    * Text colour for each look: index 2*mode for the plain look, 2*mode+1 for the highlighted
    * look, and 6 for disabled. With mode ordinal 2, paint reads colors[4] (colorPressed) or
    * colors[5] (colorPressedFocus).
    */
   public final int[] colors = new int[7];
   /**
    * Text and icon shift, indexed the same way as colors; paint uses width as the x shift and
    * height as the y shift.
    */
   public final BoxSize[] offsets = new BoxSize[7];
   /**
    * Indexed directly by the mode ordinal, so paint needs that ordinal to be in 0..2. columnCount
    * and rowCount also use entry 0 as the minimum size.
    */
   public final Drawable[] normalBackgrounds = new Drawable[3];
   public final Drawable[] highlightedBackgrounds = new Drawable[3];
   public final Drawable disabledBackground;
   /**
    * paint compares lastState and lastMode by reference. A change resets stateChangeTime, which
    * sets the elapsed time passed to the background and icon draw calls.
    */
   public Enabled lastState;
   public MoveMode3 lastMode;
   /**
    * displayText is either sourceText or its shortened form, and sourceText, lastWidth and
    * lastHeight are the inputs it was built from. Because the sizes start at MIN_VALUE, the first
    * paint always rebuilds it.
    */
   public CharSequence displayText = null;
   public CharSequence sourceText = null;
   public int lastWidth = Integer.MIN_VALUE;
   public int lastHeight = Integer.MIN_VALUE;
   public long stateChangeTime;
   /**
    * lineBreaker builds lineLayout from layoutText. lineLayout stays null until a non-null display
    * text has been laid out, and while it is null paint draws no text.
    */
   public IndexedSource lineLayout;
   public CharSequence layoutText;
   public LineBreaker lineBreaker;

   /**
    * Copies the config into flat arrays so paint can pick an entry by index; the order within each
    * block fixes the index scheme paint relies on.
    */
   public IconLabelView(LabelLayout config) {
      super();
      this.padding = config.padding;
      this.iconSlot = config.minimum;
      this.spacing = config.gapping;
      this.hostView = config.context;
      this.clickSound = config.context;
      this.textView = config.fontNormal;
      this.secondaryTextView = config.fontFocused;
      this.alignment = config.align;
      this.colors[0] = config.colorNormal;
      this.colors[1] = config.colorNormalFocus;
      this.colors[2] = config.colorRead;
      this.colors[3] = config.colorReadFocus;
      this.colors[4] = config.colorPressed;
      this.colors[5] = config.colorPressedFocus;
      this.colors[6] = config.colorDisabled;
      this.offsets[0] = config.offsetNormal;
      this.offsets[1] = config.offsetNormalFocus;
      this.offsets[2] = config.offsetRead;
      this.offsets[3] = config.offsetReadFocus;
      this.offsets[4] = config.offsetPressed;
      this.offsets[5] = config.offsetPressedFocus;
      this.offsets[6] = config.offsetDisabled;
      this.normalBackgrounds[0] = config.viewNormal;
      this.normalBackgrounds[1] = config.viewRead;
      this.normalBackgrounds[2] = config.viewPressed;
      this.highlightedBackgrounds[0] = config.viewNormalFocus;
      this.highlightedBackgrounds[1] = config.viewReadFocus;
      this.highlightedBackgrounds[2] = config.viewPressedFocus;
      this.disabledBackground = config.viewDisabled;
   }

   /**
    * Keeps the target as the model. The cast throws ClassCastException for anything that is not a
    * Button.
    */
   @Override
   public final void layout(TextLayout2 target) {
      this.model = (Button)target;
   }

   /**
    * Hit test in the view's own coordinates. The right and bottom edges are excluded, so with
    * width 80, x=79 hits and x=80 misses.
    */
   @Override
   public final boolean test(int x, int y) {
      return x >= 0 && y >= 0 && x < this.model.width && y < this.model.height;
   }

   /**
    * Returns the preferred height, which is at least the first plain background's height and
    * iconSlot.height. Side-by-side placements (0..5) take top padding plus the larger of icon
    * height and text measure plus bottom. Stacked placements (6, 7) add top padding, icon,
    * spacing, text and bottom. Example: with padding 4 and 4, icon 16, spacing 4, text 12 and
    * background 20, side by side gives 4+16+4=24 and stacked gives 4+16+4+12+4=40.
    */
   @Override
   public final int columnCount() {
      int bottom = this.padding.bottom;
      int size = this.padding.top;
      int result = this.normalBackgrounds[0].getHeight();
      MoveMode3 normMode = MoveMode3.NORM;
      Drawable icon = this.model.stateDrawables[0];
      CharSequence text = this.model.text;
      if (icon != null) {
         if (text != null) {
            int iconHeight;
            switch(this.alignment.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
               iconHeight = icon.getHeight();
               int textHeight = this.textView.measureLength(text);
               int total = size + (iconHeight > textHeight ? iconHeight : textHeight) + bottom;
               if (total > result) {
                  result = total;
               }
               break;
            case 6:
            case 7:
               iconHeight = icon.getHeight();
               iconHeight += size + this.spacing.value;
               iconHeight += this.textView.measureLength(text) + bottom;
               if (iconHeight > result) {
                  result = iconHeight;
               }
               break;
            // An unknown ordinal only logs a warning, and the result falls back to the background
            // and iconSlot minimum.
            default:
               UiFactory.logWarning("Alignment not implemented: " + this.alignment);
            }
         } else {
            size += icon.getHeight() + bottom;
            if (size > result) {
               result = size;
            }
         }
      } else if (text != null) {
         size += this.textView.measureLength(text) + bottom;
         if (size > result) {
            result = size;
         }
      }

      // iconSlot is a floor applied after every content case, including the case with neither icon
      // nor text.
      if (this.iconSlot.height > result) {
         result = this.iconSlot.height;
      }

      return result;
   }

   /**
    * The index is ignored: every row reports the same preferred height.
    */
   @Override
   public final int rowHeight(int index) {
      return this.columnCount();
   }

   /**
    * Returns the preferred width, mirroring columnCount on the other axis with countWords as the
    * text width. Side by side sums left padding, icon, spacing, text and right padding; stacked
    * takes left padding plus the wider of icon and text plus right padding. Example: with padding
    * 4, icon 16, spacing 4 and text 50, this gives 78 side by side and 58 stacked, each raised to
    * the background or iconSlot width if that is larger.
    */
   @Override
   public final int rowCount() {
      int right = this.padding.right;
      int size = this.padding.left;
      int result = this.normalBackgrounds[0].getWidth();
      MoveMode3 normMode = MoveMode3.NORM;
      Drawable icon = this.model.stateDrawables[0];
      CharSequence text = this.model.text;
      if (icon != null) {
         if (text != null) {
            int iconWidth;
            switch(this.alignment.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
               iconWidth = icon.getWidth();
               size += iconWidth + this.spacing.value;
               size += this.textView.countWords(text) + right;
               if (size > result) {
                  result = size;
               }
               break;
            case 6:
            case 7:
               iconWidth = icon.getWidth();
               int textWidth = this.textView.countWords(text);
               size += iconWidth > textWidth ? iconWidth : textWidth;
               size += right;
               if (size > result) {
                  result = size;
               }
               break;
            default:
               UiFactory.logWarning("Alignment not implemented: " + this.alignment);
            }
         } else {
            size += icon.getWidth() + right;
            if (size > result) {
               result = size;
            }
         }
      } else if (text != null) {
         size += this.textView.countWords(text) + right;
         if (size > result) {
            result = size;
         }
      }

      if (this.iconSlot.width > result) {
         result = this.iconSlot.width;
      }

      return result;
   }

   /**
    * The index is ignored: every column reports the same preferred width.
    */
   @Override
   public final int columnWidth(int index) {
      return this.rowCount();
   }

   @Override
   public final void layoutCell(DrawSurface surface) {
   }

   /**
    * Draws in view-local coordinates from 0,0 to the model's width and height. Icon and text
    * positions add the padding and the shift chosen for the current look.
    */
   @Override
   public final void paint(DrawSurface surface) {
      int gap = this.spacing.value;
      int top = this.padding.top;
      int left = this.padding.left;
      int color;
      int offsetX;
      int offsetY;
      TextMeasurer font = this.textView;
      MoveMode3 mode = this.model.state;
      // A change of mode or enabled state restarts the clock, and elapsed below is the time since
      // the most recent such change.
      if (mode != this.lastMode) {
         this.lastMode = mode;
         this.stateChangeTime = surface.getTimestampMillis();
      }

      Enabled state = this.model.enabledState;
      if (state != this.lastState) {
         this.lastState = state;
         this.stateChangeTime = surface.getTimestampMillis();
      }

      int modeIndex = this.lastMode.ordinal();
      int width = this.model.width;
      int height = this.model.height;
      long elapsed = surface.getTimestampMillis() - this.stateChangeTime;
      // Disabled uses the single disabled background and slot 6 of colors and offsets, and keeps
      // the plain font set above. Otherwise the mode ordinal chooses the plain or the highlighted
      // entries.
      if (this.lastState != Enabled.DISABLED) {
         if (this.lastState != Enabled.ENABLED_HIGHLIGHTED) {
            this.normalBackgrounds[modeIndex].drawAt(surface, 0, 0, width, height, elapsed);
            font = this.textView;
            color = this.colors[modeIndex << 1];
            offsetX = this.offsets[modeIndex << 1].width;
            offsetY = this.offsets[modeIndex << 1].height;
         } else {
            this.highlightedBackgrounds[modeIndex].drawAt(surface, 0, 0, width, height, elapsed);
            font = this.secondaryTextView;
            color = this.colors[(modeIndex << 1) + 1];
            offsetX = this.offsets[(modeIndex << 1) + 1].width;
            offsetY = this.offsets[(modeIndex << 1) + 1].height;
         }
      } else {
         this.disabledBackground.drawAt(surface, 0, 0, width, height, elapsed);
         color = this.colors[6];
         offsetX = this.offsets[6].width;
         offsetY = this.offsets[6].height;
      }

      Drawable icon;
      // A disabled view shows the model's default drawable; otherwise it shows the drawable for
      // the current mode. Either may be null, and then no icon is drawn.
      if (this.lastState == Enabled.DISABLED) {
         icon = this.model.defaultDrawable;
      } else {
         icon = this.model.stateDrawables[this.lastMode.ordinal()];
      }

      // The inner box is the view size minus the padding on each side; it becomes negative when
      // the view is smaller than its padding.
      int innerWidth = width - (this.padding.right + left);
      int innerHeight = height - (this.padding.bottom + top);
      CharSequence text = this.model.text;
      // The text is compared by reference, so a different object with equal characters still
      // triggers a rebuild, while edits made to the same object do not.
      if (this.sourceText != text || this.lastWidth != innerWidth || this.lastHeight != innerHeight) {
         this.sourceText = text;
         this.lastWidth = innerWidth;
         this.lastHeight = innerHeight;
         // Less than two lines of room: shorten the text to the width left beside the icon
         if (font != null && innerHeight < font.getLineCount() << 1) {
            // Example: if getLineCount returns 12, the limit is 24. With innerHeight 20,
            // innerWidth 100, a 16-wide icon and gap 4, the text is shortened to fit 80.
            int availableWidth = innerWidth;
            if (icon != null) {
               availableWidth = innerWidth - (icon.getWidth() + gap);
            }

            this.displayText = TextLayoutUtils.ellipsize(font, this.sourceText, availableWidth);
         } else {
            this.displayText = this.sourceText;
         }
      }

      // This is also a reference comparison, so the line layout is rebuilt only when the steps
      // above replace displayText.
      if (this.displayText != this.layoutText) {
         this.layoutText = this.displayText;
         LineBreaker breaker = this.lineBreaker;
         // The breaker is created once, sized with the length of the first text laid out, and
         // reused for every later text.
         if (breaker == null) {
            breaker = LineBreaker.create(this.layoutText.length(), true);
            this.lineBreaker = breaker;
         }

         this.lineLayout = breaker.layout(this.displayText, null);
      }

      // With both an icon and text, each placement draws the icon, then draws the text in the
      // remaining box and returns. Placements 0..2 put the icon at the left, 3..5 at the right, 6
      // at the top and 7 at the bottom. The first justification argument varies by placement, and
      // the second is CENTRED in every case.
      if (icon != null) {
         if (this.lineLayout != null) {
            switch(this.alignment.ordinal()) {
            case 0:
               icon.drawAtTime(surface, offsetX + left, UiUtils.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left + icon.getWidth() + gap, offsetY + top, innerWidth - icon.getWidth() - gap, innerHeight, Justification.POPULAR, Justification.CENTRED);
               return;
            case 1:
               icon.drawAtTime(surface, offsetX + left, UiUtils.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left + icon.getWidth() + gap, offsetY + top, innerWidth - icon.getWidth() - gap, innerHeight, Justification.CENTRED, Justification.CENTRED);
               return;
            case 2:
               icon.drawAtTime(surface, offsetX + left, UiUtils.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left + icon.getWidth() + gap, offsetY + top, innerWidth - icon.getWidth() - gap, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
               return;
            case 3:
               // Right placements start the icon at the padded left edge plus innerWidth minus the
               // icon width. The text box keeps its left edge and loses the icon width plus the
               // gap.
               icon.drawAtTime(surface, offsetX + left + innerWidth - icon.getWidth(), UiUtils.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth - icon.getWidth() - gap, innerHeight, Justification.POPULAR, Justification.CENTRED);
               return;
            case 4:
               icon.drawAtTime(surface, offsetX + left + innerWidth - icon.getWidth(), UiUtils.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth - icon.getWidth() - gap, innerHeight, Justification.CENTRED, Justification.CENTRED);
               return;
            case 5:
               icon.drawAtTime(surface, offsetX + left + innerWidth - icon.getWidth(), UiUtils.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth - icon.getWidth() - gap, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
               return;
            case 6:
               // Stacked placements centre the icon horizontally: with innerWidth 100 and a
               // 16-wide icon, it starts 42 in from the padded left edge.
               icon.drawAtTime(surface, offsetX + left + (innerWidth - icon.getWidth()) / 2, offsetY + top, elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top + icon.getHeight() + gap, innerWidth, innerHeight - icon.getHeight() - gap, Justification.CENTRED, Justification.CENTRED);
               return;
            case 7:
               icon.drawAtTime(surface, offsetX + left + (innerWidth - icon.getWidth()) / 2, offsetY + top + innerHeight - icon.getHeight(), elapsed);
               font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight - icon.getHeight() - gap, Justification.CENTRED, Justification.CENTRED);
               return;
            default:
               UiFactory.logWarning("Alignment not implemented: " + this.alignment);
               return;
            }
         }

         // Icon with no laid-out text: the icon is centred horizontally, and its vertical position
         // comes from UiUtils.offsetDivide as in the side placements.
         icon.drawAtTime(surface, offsetX + left + (innerWidth - icon.getWidth()) / 2, UiUtils.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
         return;
      }

      // Text only: the whole inner box is used. Placements 3..5 match 0..2, and both stacked
      // placements centre the text.
      if (this.lineLayout != null) {
         switch(this.alignment.ordinal()) {
         case 0:
            font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.POPULAR, Justification.CENTRED);
            break;
         case 1:
            font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.CENTRED, Justification.CENTRED);
            break;
         case 2:
            font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
            break;
         case 3:
            font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.POPULAR, Justification.CENTRED);
            break;
         case 4:
            font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.CENTRED, Justification.CENTRED);
            break;
         case 5:
            font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
            break;
         case 6:
         case 7:
            font.drawPlainLine(surface, this.lineLayout, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.CENTRED, Justification.CENTRED);
            break;
         default:
            UiFactory.logWarning("Alignment not implemented: " + this.alignment);
         }
      }

   }
}
