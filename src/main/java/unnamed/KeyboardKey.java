/*
 * One key of a drawn keyboard. The input handlers move pressState between NORM, ROLL and PUSH and
 * then call handlePress, which reads that state to tell a press from a release and talks to the
 * theme's controller. A key with a keyCode types its character on release. A key without one acts
 * by kind as a shift/caps cycle, an alt toggle, an options dialog or a popup dismissal. Modifier
 * state is shared through theme.modifiers, and applyOverlay reads it again when drawing icons.
 */
package unnamed;

public final class KeyboardKey extends ConfigProvider {
   /**
    * Holds the key's keyCode (null for special keys), the character it types, its kind, and
    * whether it is repeatable, which picks the frame arrays and the text colour.
    */
   public KeyCell keyInfo;
   /** The key's cell on the 20 x 8 keyboard grid (the same KeyCell as keyInfo), which ChildLayout places it by. */
   public KeyCell placement;
   /**
    * NORM at rest, ROLL while a pointer moves over the key without pressing, and PUSH while
    * pressed. Its ordinal indexes the frame arrays, so each array needs one entry per state.
    */
   public MovementMode pressState;
   /**
    * Supplies the controller, the modifier state, the frame arrays, the icons and the font that
    * this key reads.
    */
   public KeyboardPanel2 theme;
   public SingleCharSequence2 keyLabel;
   /**
    * Set from keyInfo.character each time a key without an icon is drawn; 0 means no text is
    * drawn.
    */
   public char labelChar;

   @Override
   public final void onDetach() {
      // Returns to NORM so that a key removed while held is not drawn pressed when it is shown
      // again.
      this.pressState = MovementMode.NORM;
   }

   /**
    * Every size query returns 0, so the key takes its size from the layout that places it, not
    * from its content.
    */
   @Override
   public final int getPreferredWidth(int size) {
      return 0;
   }

   @Override
   public final int getMinWidth() {
      return 0;
   }

   @Override
   public final boolean hitTestSelf(int localX, int localY) {
      // The bounds are half-open: a 40-wide key accepts localX 0 to 39 and rejects 40.
      return localX >= 0 && localY >= 0 && localX < this.width && localY < this.height;
   }

   @Override
   public final int getPreferredHeight(int size) {
      return 0;
   }

   @Override
   public final int getMinHeight() {
      return 0;
   }

   /**
    * Called after each change of pressState: once with PUSH when the key is pressed and once with
    * NORM when it is released. It does nothing if the theme has no controller.
    */
   public final void handlePress() {
      if (this.theme.controller != null) {
         if (this.keyInfo.keyCode != null) {
            // The character is typed and the code marked used only on release, so a press dragged
            // off the key types nothing.
            if (this.pressState != MovementMode.PUSH) {
               this.theme.controller.onKeyTyped(this.theme.modifiers, this.keyInfo.character);
               KeyCode.markUsed(this.keyInfo.keyCode);
            }

            // The code's down state follows pressState, both in the modifiers and at the
            // controller, so the key reads as held while it is PUSH.
            this.theme.modifiers.setKeyState(this.keyInfo.keyCode, this.pressState == MovementMode.PUSH);
            this.theme.controller.applyStyle(this.theme.modifiers, this.keyInfo.keyCode, this.pressState == MovementMode.PUSH);
            // A release while shift is set ends shift, so shift covers one key. A press, or a
            // release without shift, stops here.
            if (this.pressState == MovementMode.PUSH || !this.theme.modifiers.isShiftDown()) {
               return;
            }

            // Arrow keys leave shift set, so several arrows can follow one shift.
            if (this.keyInfo.keyCode == KeyCode.ARROW_LEFT
               || this.keyInfo.keyCode == KeyCode.ARROW_RIGHT
               || this.keyInfo.keyCode == KeyCode.ARROW_UP
               || this.keyInfo.keyCode == KeyCode.ARROW_DOWN) {
               return;
            }

            // Clears shift in the modifiers and at the controller; refreshKeys then lets the other
            // keys redraw for the unshifted state.
            this.theme.modifiers.setShiftState(false);
            this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.SHIFT_LEFT, false);
            this.theme.refreshKeys();
         } else {
            switch (this.keyInfo.kind.ordinal()) {
               // On release, the shift key cycles from off to shift, from shift to caps lock, and
               // from caps lock to off. For example, two releases starting from off leave caps
               // lock on and shift off.
               case 1:
                  if (this.pressState != MovementMode.PUSH) {
                     if (this.theme.modifiers.isShiftDown()) {
                        this.theme.modifiers.setShiftState(false);
                        this.theme.refreshKeys();
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.SHIFT_LEFT, false);
                        // The modifiers keep caps lock on, while the controller sees a full caps
                        // press: down, the typed character, then up.
                        this.theme.modifiers.setKeyState(KeyCode.CAPS_LOCK, true);
                        this.theme.refreshKeys();
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.CAPS_LOCK, true);
                        this.theme.controller.onKeyTyped(this.theme.modifiers, KeyCode.CAPS_LOCK.keyChar);
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.CAPS_LOCK, false);
                     } else if (this.theme.modifiers.isKeyDown(KeyCode.CAPS_LOCK)) {
                        // Turning caps lock off also sends a full press and release of caps lock
                        // to the controller.
                        this.theme.modifiers.setKeyState(KeyCode.CAPS_LOCK, false);
                        this.theme.refreshKeys();
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.CAPS_LOCK, true);
                        this.theme.controller.onKeyTyped(this.theme.modifiers, KeyCode.CAPS_LOCK.keyChar);
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.CAPS_LOCK, false);
                     } else {
                        this.theme.modifiers.setShiftState(true);
                        this.theme.refreshKeys();
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.SHIFT_LEFT, true);
                        this.theme.controller.onKeyTyped(this.theme.modifiers, KeyCode.SHIFT_LEFT.keyChar);
                     }
                  }
                  break;
               // On release, the alt key first drops shift and caps lock, then toggles both alt
               // codes together. Only ALT_LEFT is reported to the controller, and a typed event is
               // sent only when alt turns on.
               case 2:
                  if (this.pressState != MovementMode.PUSH) {
                     if (this.theme.modifiers.isShiftDown()) {
                        this.theme.modifiers.setShiftState(false);
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.SHIFT_LEFT, false);
                     }

                     if (this.theme.modifiers.isKeyDown(KeyCode.CAPS_LOCK)) {
                        this.theme.modifiers.setKeyState(KeyCode.CAPS_LOCK, false);
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.CAPS_LOCK, true);
                        this.theme.controller.onKeyTyped(this.theme.modifiers, KeyCode.CAPS_LOCK.keyChar);
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.CAPS_LOCK, false);
                     }

                     if (this.theme.modifiers.isAltDown()) {
                        this.theme.modifiers.setKeyState(KeyCode.ALT_LEFT, false);
                        this.theme.modifiers.setKeyState(KeyCode.ALT_RIGHT, false);
                        this.theme.refreshKeys();
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.ALT_LEFT, false);
                     } else {
                        this.theme.modifiers.setKeyState(KeyCode.ALT_LEFT, true);
                        this.theme.modifiers.setKeyState(KeyCode.ALT_RIGHT, true);
                        this.theme.refreshKeys();
                        this.theme.controller.applyStyle(this.theme.modifiers, KeyCode.ALT_LEFT, true);
                        this.theme.controller.onKeyTyped(this.theme.modifiers, KeyCode.ALT_LEFT.keyChar);
                     }
                  }
                  break;
               case 3:
                  // The options key opens its dialog on release, and only if the controller
                  // target's payload is set.
                  if (this.pressState != MovementMode.PUSH && (KeyboardSkin)((ConfigPanel2)this.theme.controller.target).payload != null) {
                     BoxLayoutPanel list = UiFactory.newColumn(8);
                     list.addChild(UiFactory.spacer(28), false);
                     list.addChild(
                        UiFactory.padded(new Label(Formatter.translateWithSuffix(Localizer.current, "KeyboardOptions[i18n]: Keyboard Options", new StringBuilder(), ": ")), 8, 8, 0, 0), false
                     );
                     list.addChild(UiFactory.spacer(8), false);
                     list.addChild(new OrientedPanel(), false);
                     // Each toggle row appears only if the current handler reports that keyboard.
                     // The toggles start from the GdxUtils flags, and SettingsApplier kinds 2 and
                     // 3 handle changes.
                     if (ActionHandler.current().hasOnscreenKeyboard()) {
                        PressableButton toggle = new PressableButton();
                        toggle.listener = new SettingsApplier(toggle, (byte)2);
                        toggle.toggled = GdxUtils.initialized;
                        list.addChild(
                           new ColumnLayout(
                              "-.",
                              new Element2[]{
                                 GameUtils2.colored(new Label(Localizer.current.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard")), -2130706433, 8),
                                 UiFactory.indented(8, UiFactory.wrap(toggle))
                              },
                              (byte)1
                           ),
                           false
                        );
                     }

                     if (ActionHandler.current().hasSystemKeyboard()) {
                        PressableButton toggle = new PressableButton();
                        toggle.listener = new SettingsApplier(toggle, (byte)3);
                        toggle.toggled = GdxUtils.debugEnabled;
                        list.addChild(
                           new ColumnLayout(
                              "-.",
                              new Element2[]{
                                 GameUtils2.colored(new Label(Localizer.current.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System")), -2130706433, 8),
                                 UiFactory.indented(8, UiFactory.wrap(toggle))
                              },
                              (byte)1
                           ),
                           false
                        );
                     }

                     list.addChild(new OrientedPanel(), false);
                     list.addChild(UiFactory.spacer(8), false);
                     list.addChild(
                        UiFactory.padded(
                           UiFactory.tinted(
                              -2130706433, new Label(Localizer.current.translate("KeyboardOptionsETC[i18n]: Please note that the selection will reset the next time you restart the app. Go to the settings to change it permanently."))
                           ),
                           8,
                           8,
                           0,
                           0
                        ),
                        false
                     );
                     list.addChild(UiFactory.spacer(8), false);
                     OptionPanel dialog = new OptionPanel();
                     dialog.title = Localizer.current.translate("Options[i18n]: Options");
                     dialog.setContent(UiFactory.sized(list, 420, 290));
                     UiFactory.app.open(dialog);
                  }
                  break;
               // On release, the dismissal key closes the popup of the keyboard screen's editor,
               // if both an owner and an editor exist.
               case 4:
                  KeyboardSkin owner = (KeyboardSkin)((ConfigPanel2)this.theme.controller.target).payload;
                  if (this.pressState != MovementMode.PUSH && owner != null) {
                     AbstractTextEditor callback = ((KeyboardScreen)owner.target).editor;
                     if (callback != null) {
                        callback.dismissPopup();
                     }
                  }
                  break;
            }
         }
      }
   }

   @Override
   public final boolean onDragEvent(boolean action, boolean isLongPress, int localX, int localY, GestureTracker ptr) {
      // A disabled key resets to NORM and leaves the event unconsumed.
      if (this.enabledState == Enabled.DISABLED) {
         this.pressState = MovementMode.NORM;
         return false;
      } else {
         boolean insideMainPanel = this.hitTestSelf(localX, localY);
         // Inside the key, an action or long press on an unpressed key presses it, and movement
         // with neither sets ROLL. On a pressed key, an event with neither releases it and types;
         // while the action continues, the key stays PUSH.
         if (insideMainPanel) {
            if (this.pressState != MovementMode.PUSH) {
               if (action || isLongPress) {
                  this.pressState = MovementMode.PUSH;
                  this.handlePress();
               } else {
                  this.pressState = MovementMode.ROLL;
               }
            } else if (!action && !isLongPress) {
               this.pressState = MovementMode.NORM;
               this.handlePress();
            }
         } else if (this.pressState == MovementMode.PUSH) {
            // Leaving the key while it is pressed drops it to NORM without handlePress, so nothing
            // is typed and the event is not consumed.
            this.pressState = MovementMode.NORM;
            return false;
         }

         return true;
      }
   }

   @Override
   public final void setRenderer(Canvas gfx) {
   }

   @Override
   public final boolean onScroll(int dx, boolean pressed, float f, int x, int y, GestureTracker event) {
      // The same state machine as onDragEvent, but driven by the tracker's pointer count: any
      // pointer down presses and none releases. With no pointer on an unpressed key, the state
      // becomes NORM rather than ROLL.
      if (this.enabledState == Enabled.DISABLED) {
         this.pressState = MovementMode.NORM;
         return false;
      } else {
         boolean insideMainPanel = this.hitTestSelf(x, y);
         if (insideMainPanel) {
            if (this.pressState != MovementMode.PUSH) {
               if (event.pointerCount > 0) {
                  this.pressState = MovementMode.PUSH;
                  this.handlePress();
               } else {
                  this.pressState = MovementMode.NORM;
               }
            } else if (event.pointerCount == 0) {
               this.pressState = MovementMode.NORM;
               this.handlePress();
            }
         } else if (this.pressState == MovementMode.PUSH) {
            this.pressState = MovementMode.NORM;
            return false;
         }

         return true;
      }
   }

   @Override
   public final void applyOverlay(Canvas gfx) {
      int width = this.width;
      int height = this.height;
      int buttonStateInteger = this.pressState.ordinal();
      Drawable[] buttonTypes;
      Drawable[] enabledVisuals;
      int fontColor;
      // Repeatable keys use the extra and center frame arrays and a different text colour from the
      // other keys.
      if (!this.keyInfo.repeatable) {
         buttonTypes = this.theme.rightKeys;
         enabledVisuals = this.theme.leftKeys;
         fontColor = -1;
      } else {
         buttonTypes = this.theme.extraKeys;
         enabledVisuals = this.theme.centerKeys;
         fontColor = -16727297;
      }

      // Focus picks which of the two arrays is used, and pressState's ordinal picks the frame
      // within it.
      if (this.focused) {
         buttonTypes[buttonStateInteger].drawFrame(gfx, 0, 0, width, height, gfx.getAlpha());
      } else {
         enabledVisuals[buttonStateInteger].drawFrame(gfx, 0, 0, width, height, gfx.getAlpha());
      }

      ImageDrawable v;
      switch (this.keyInfo.kind.ordinal()) {
         case 0:
            // For ordinary keys, only five key codes, matched by ordinal, have an icon. Any other
            // code gets null and falls back to the label.
            switch (this.keyInfo.keyCode.ordinal()) {
               case 54:
                  v = this.theme.wideKey5;
                  break;
               case 82:
                  v = this.theme.wideKey2;
                  break;
               case 86:
                  v = this.theme.wideKey4;
                  break;
               case 87:
                  v = this.theme.wideKey6;
                  break;
               case 88:
                  v = this.theme.wideKey7;
                  break;
               default:
                  v = null;
            }
            break;
         // The shift icon shows the cycle: caps lock wins over shift, otherwise the plain icon is
         // shown.
         case 1:
            if (this.theme.modifiers.isKeyDown(KeyCode.CAPS_LOCK)) {
               v = this.theme.wideKey10;
            } else if (this.theme.modifiers.isShiftDown()) {
               v = this.theme.wideKey9;
            } else {
               v = this.theme.wideKey8;
            }
            break;
         case 2:
            if (this.theme.modifiers.isAltDown()) {
               v = this.theme.wideKey12;
            } else {
               v = this.theme.wideKey11;
            }
            break;
         case 3:
            v = this.theme.wideKey1;
            break;
         case 4:
            v = this.theme.wideKey3;
            break;
         default:
            // An unknown kind is reported through ErrorReporter and nothing further is drawn.
            ErrorReporter.throwWithPrefix(this.keyInfo.kind, "Knob type not implemented: ");
            return;
      }

      if (v != null) {
         // The icon keeps its own size (minimum by maximum), is centred in the key and is tinted
         // with the text colour. For example, a 20x16 icon in a 60x40 key is drawn at (20, 12).
         int fontSize = v.minimum;
         int height2 = v.maximum;
         gfx.pushColor(fontColor);
         v.drawFrame(gfx, (width - fontSize) / 2, (height - height2) / 2, fontSize, height2, gfx.getAlpha());
         gfx.popColor();
      } else {
         // labelChar is refreshed from keyInfo.character on every draw, and keyLabel is drawn
         // centred both ways over the whole key.
         this.labelChar = this.keyInfo.character;
         if (this.labelChar != 0) {
            ScaledFont font = this.theme.titleFont;
            FitMode hAlign = FitMode.CENTRED;
            FitMode vAlign = FitMode.CENTRED;
            font.drawText(gfx, this.keyLabel, fontColor, 0, 0, width, height, hAlign, vAlign);
         }
      }
   }
}
