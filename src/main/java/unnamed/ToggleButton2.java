package unnamed;

/**
 * A button that stays checked or unchecked, painted by a TextButtonLayout. A release over the
 * button flips it; a button in a group is checked instead and the group unchecks the others.
 * Content drawables are kept per checked state and pointer state, plus one disabled drawable for
 * each checked state.
 */
public class ToggleButton2 extends ViewComponent {
   public ScrollMode3 state = ScrollMode3.NORM;
   public boolean checked;
   /**
    * checked under the name the map editor's tool handler reads it by (TaggedHolder): setChecked
    * and a click within a group keep it equal to checked.
    */
   public boolean active;
   public CharSequence text;
   /** Content per state: index pointer state ordinal, plus the mode count when checked. */
   public final Drawable[] slots = new Drawable[ScrollMode3.ALL_MODES.length << 1];
   /** Content while disabled: index 0 unchecked, 1 checked. */
   public final Drawable[] extraSlots = new Drawable[2];
   /** The group this button belongs to, set by DiscoveryCashierAdapter.addButton; null if none. */
   public DiscoveryCashierAdapter group;
   /** Runs after a press or release changes the checked state. */
   public DrawableFactory listener;
   /** Told about pushes and releases, as for a Button. */
   public Callback5 action;
   public boolean attached = false;

   public ToggleButton2(ScaledImageDrawable drawable, ScaledImageDrawable checkedDrawable) {
      this(AppContext.theme.newGridLayer(), null, drawable, checkedDrawable);
   }

   public ToggleButton2(CharSequence text) {
      this(AppContext.theme.newGridLayer(), text, null, null);
   }

   /**
    * The drawable is shown unchecked, the checked drawable when checked; a missing checked
    * drawable falls back to the drawable.
    */
   public ToggleButton2(IntPairPredicate layout, CharSequence text, Drawable drawable, Drawable checkedDrawable) {
      super(layout);
      this.text = text;
      if (drawable != null) {
         setContent(drawable);
      }
      if (checkedDrawable != null) {
         for (int i = 0; i < ScrollMode3.ALL_MODES.length; i++) {
            putSlot(true, ScrollMode3.ALL_MODES[i], checkedDrawable);
         }
         this.extraSlots[1] = checkedDrawable;
      }
   }

   public final Drawable getSlot(boolean checked, ScrollMode3 mode) {
      return this.slots[mode.ordinal() + (checked ? ScrollMode3.ALL_MODES.length : 0)];
   }

   public final void putSlot(boolean checked, ScrollMode3 mode, Drawable drawable) {
      int index = mode.ordinal() + (checked ? ScrollMode3.ALL_MODES.length : 0);
      Drawable old = this.slots[index];
      if (old != drawable) {
         if (this.attached) {
            if (old != null) {
               old.detach();
            }
            if (drawable != null) {
               drawable.attach();
            }
         }
         this.slots[index] = drawable;
         this.requestLayout();
      }
   }

   /** Shows the drawable in every state, checked or not, and while disabled. */
   public final void setContent(Drawable drawable) {
      for (int i = 0; i < ScrollMode3.ALL_MODES.length; i++) {
         putSlot(false, ScrollMode3.ALL_MODES[i], drawable);
         putSlot(true, ScrollMode3.ALL_MODES[i], drawable);
      }
      this.extraSlots[0] = drawable;
      this.extraSlots[1] = drawable;
   }

   public final void setText(CharSequence text) {
      if (text != this.text) {
         this.text = text;
         this.requestLayout();
      }
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
      this.active = checked;
   }

   @Override
   public final void onFocusChanged(boolean attach) {
      this.attached = attach;
      for (int i = 0; i < this.slots.length; i++) {
         Drawable drawable = this.slots[i];
         if (drawable != null) {
            if (attach) {
               drawable.attach();
            } else {
               drawable.detach();
            }
         }
      }
   }

   @Override
   public final void onDetach() {
      this.state = ScrollMode3.NORM;
      if (this.action != null) this.action.update();
   }

   @Override
   public final boolean canFocus() {
      return this.enabledState != Enabled.DISABLED;
   }

   /** A release over the button toggles it, or checks it within its group. */
   public final void toggle() {
      if (this.group != null) {
         this.group.updateSelection(this);
         // The group sets checked on each of its buttons; active follows it.
         ObjectList buttons = (ObjectList) this.group.holder;
         for (int i = 0; i < buttons.size; i++) {
            ToggleButton2 button = (ToggleButton2) buttons.get(i);
            button.active = button.checked;
         }
      } else {
         setChecked(!this.checked);
      }
      if (this.listener != null) {
         this.listener.execute();
      }
   }

   @Override
   public boolean onDragEvent(boolean mouseButton, boolean touch, int x, int y, GestureTracker event) {
      if (this.enabledState == Enabled.DISABLED) {
         this.state = ScrollMode3.NORM;
         return false;
      }
      if (this.hitTestSelf(x, y)) {
         if (this.state != ScrollMode3.PUSH) {
            if (mouseButton || touch) {
               this.state = ScrollMode3.PUSH;
               if (this.action != null) this.action.setState(true, true);
            } else {
               this.state = ScrollMode3.ROLL;
            }
         } else if (!mouseButton && !touch) {
            // Released over the button.
            this.state = ScrollMode3.ROLL;
            toggle();
            if (this.action != null) this.action.setState(false, true);
         }
      } else if (this.state != ScrollMode3.NORM) {
         this.state = ScrollMode3.NORM;
         if (this.action != null) this.action.update();
      }
      return true;
   }
}
