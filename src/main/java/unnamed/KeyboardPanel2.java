/*
 * A keyboard screen whose key images are cut from the skin's host image and whose key cells are
 * rebuilt to match a chosen key layout. The constructor slices per-mode key images and twelve wide
 * key images, and it wraps a key grid in a 480 by 240 box that it returns as the content.
 * refreshKeys picks one of four layouts from the modifier state, grows or shrinks the grid to that
 * layout's key count, binds each cell to its key definition and requests layout. layouts and
 * modifiers are set from outside and must be non-null before refreshKeys runs.
 */
package unnamed;

public final class KeyboardPanel2 extends CoinsScreenBase {

   public static final PartFactory FACTORY = new PartFactory(/*adapterKind*/(byte)1);

   public ActionAdapter controller;

   public final Drawable[] leftKeys;
   public final Drawable[] rightKeys;
   public final Drawable[] centerKeys;
   public final Drawable[] extraKeys;

   public final ScaledFont titleFont;
   public final ImageDrawable wideKey1; // wide key image
   public final ImageDrawable wideKey2; // wide key image
   public final ImageDrawable wideKey3; // wide key image
   public final ImageDrawable wideKey4; // wide key image
   public final ImageDrawable wideKey5; // wide key image
   public final ImageDrawable wideKey6; // wide key image
   public final ImageDrawable wideKey7; // wide key image
   public final ImageDrawable wideKey8; // wide key image
   public final ImageDrawable wideKey9; // wide key image
   public final ImageDrawable wideKey10; // wide key image
   public final ImageDrawable wideKey11; // wide key image
   public final ImageDrawable wideKey12; // wide key image
   
   public ActionRecorder layouts;
   public ActionRecorder modifiers;
   public final ChildLayout keyGrid;

   public final SizedContainer panel;

   public KeyboardPanel2(Context4 context, GridLayoutBuilder skinPack) {
      super(context, (byte)9);

      // Each of the four arrays gets one image per MovementMode value.
      int keyCount = MovementMode.VALUES.length;
      leftKeys = new Drawable[keyCount];
      rightKeys = new Drawable[keyCount];
      centerKeys = new Drawable[keyCount];
      extraKeys = new Drawable[keyCount];
      for (int i = 0; i < keyCount; i++) {
         // Each mode starts its images at i*88, left at that x and right 44 further; for i=2 they
         // sit at 176 and 220.
         leftKeys[i] = new ImageDrawable(i * 88 + 0, 0, 44, 44, skinPack.host);
         rightKeys[i] = new ImageDrawable(i * 88 + 44, 0, 44, 44, skinPack.host);
         // Center and extra images sit 264 and 308 pixels past the mode's start, at 440 and 484
         // for i=2.
         centerKeys[i] = new ImageDrawable(i * 88 + 44 + 44 + 44 + 44 + 44 + 44, 0, 44, 44, skinPack.host);
         extraKeys[i] = new ImageDrawable(i * 88 + 44 + 44 + 44 + 44 + 44 + 44 + 44, 0, 44, 44, skinPack.host);
      }

      final ExpandTransition fontGroup = ThemeFactory.TRANSITION;
      titleFont = ScaledFont.scaledToWidth(AppContext.theme.getTitleFont(), 20.0F);

      // Wide keys are 64 by 44 slices laid side by side from x=528, each 64 further right, up to
      // 1232.
      wideKey1 = new ImageDrawable(528, 0, 64, 44, skinPack.host);
      wideKey2 = new ImageDrawable(592, 0, 64, 44, skinPack.host);
      wideKey3 = new ImageDrawable(656, 0, 64, 44, skinPack.host);
      wideKey4 = new ImageDrawable(720, 0, 64, 44, skinPack.host);
      wideKey5 = new ImageDrawable(784, 0, 64, 44, skinPack.host);
      wideKey6 = new ImageDrawable(848, 0, 64, 44, skinPack.host);
      wideKey7 = new ImageDrawable(912, 0, 64, 44, skinPack.host);
      wideKey8 = new ImageDrawable(976, 0, 64, 44, skinPack.host);
      wideKey9 = new ImageDrawable(1040, 0, 64, 44, skinPack.host);
      wideKey10 = new ImageDrawable(1104, 0, 64, 44, skinPack.host);
      wideKey11 = new ImageDrawable(1168, 0, 64, 44, skinPack.host);
      wideKey12 = new ImageDrawable(1232, 0, 64, 44, skinPack.host);

      keyGrid = new ChildLayout(64);
      // 160*3 makes the box 480 pixels wide and 240 high.
      panel = UiFactory.createFilledBox(keyGrid, 160 * 3, 240);
   }

   @Override
   public final Content getContent() {
      return panel;
   }

   public final void refreshKeys() {
      final ActionRecorder layouts = this.layouts;
      final ActionRecorder modifiers = this.modifiers;

      final DiscoveryCashierAdapter[] rows = (DiscoveryCashierAdapter[])layouts.target;

      // Shift chooses between rows 2 and 3 and no shift between rows 0 and 1; shift lock or a
      // toggled Caps Lock takes the higher row of each pair, so shift with Caps Lock picks rows[3]
      // and neither picks rows[0].
      final DiscoveryCashierAdapter keyDefs = modifiers.isShiftOn() ?
            (modifiers.isShiftLocked() || modifiers.isToggled(KeyCode.CAPS_LOCK)) ? rows[3] : rows[2] :
               (modifiers.isShiftLocked() || modifiers.isToggled(KeyCode.CAPS_LOCK)) ? rows[1] : rows[0];

            final ChildLayout keyGrid = this.keyGrid;
            final KeyCell[] keys = (KeyCell[])keyDefs.holder;
            // Surplus cells are removed from the end, so the remaining children keep their
            // indexes.
            while (keyGrid.children.size > keys.length)
               keyGrid.removeChildAt(keyGrid.children.size - 1);

            while (keyGrid.children.size < keys.length) {
               // New cells start in the NORM state, with a label built on the key itself and this
               // panel as theme; the loop below sets their key definition.
               final KeyboardKey k = new KeyboardKey();
               k.pressState = MovementMode.NORM;
               k.keyLabel = new SingleCharSequence2(k);
               k.theme = this;
               keyGrid.addChild(k);
            }

            for (int i = 0; i < keys.length; i++) {
               final KeyboardKey key = (KeyboardKey)keyGrid.getChild(i);
               // Each cell gets the same definition as both its key info and its placement.
               key.keyInfo = keys[i];
               key.placement = keys[i];
            }

            keyGrid.requestLayout();
   }
}
