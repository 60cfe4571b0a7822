/*
 * Style description for a widget: the first seven constructor arguments (enabled and disabled
 * effects, background, padding insets, actual and preferred size, frame) go to BaseStyleSpec, and
 * the rest are stored unchanged in public final fields. Those fields hold a sound, drawables for
 * the normal, hovered, pressed and disabled looks, left, right and trailing cell placements, a
 * horizontal padding, a text measurer, spacing, and icon drawables for each state plus a selected
 * state. The fields cannot be reassigned after construction, so a spec is fully set up by its one
 * constructor call.
 */
package unnamed;

public abstract class AbstractStyleSpec extends BaseStyleSpec {
   
   public final SoundPlayer            sound;
   public final CellPlacement          placement;
   public final Drawable               normal;
   public final Drawable               hovered;
   public final Drawable               pressed;
   public final Drawable               disabled;
   public final CellPlacement          left;
   public final CellPlacement          right;
   /**
    * An int, separate from the Insets2 padding handed to the superclass; it is filled from
    * padding_left_right.
    */
   public final int                    padding;
   public final TextMeasurer           measurer;
   public final int                    spacing;
   public final CellPlacement          trailing;
   public final Drawable               icon;
   public final Drawable               iconHover;
   public final Drawable               iconPressed;
   public final Drawable               iconDisabled;
   /**
    * The icons have a selected variant, which the background drawables above do not.
    */
   public final Drawable               iconSelected;

   public AbstractStyleSpec(
      final AbstractEffect enabledEffect, final AbstractEffect disabledEffect, 
      final Drawable background, final Insets2 padding, 
      final BoxSize actualSize, final BoxSize preferredSize,
      final Drawable frame,
      final SoundPlayer sound, final CellPlacement placement,
      final Drawable normal, final Drawable hovered, final Drawable pressed, final Drawable disabled,
      final CellPlacement left, final CellPlacement right, 
      final int padding_left_right, final TextMeasurer measurer, 

      final int spacing, final CellPlacement trailing, final Drawable icon,
      final Drawable icon_hover, final Drawable icon_pressed,
      final Drawable icon_disabled, final Drawable icon_selected) {
      // The common box fields belong to the superclass, whose constructor has to run before any
      // field here is assigned.
      super(
         enabledEffect, disabledEffect,
         background, padding, 
         actualSize, preferredSize,
         frame
      );

      this.sound      = sound;
      this.placement  = placement;
      this.normal     = normal;
      this.hovered    = hovered;
      this.pressed    = pressed;
      this.disabled   = disabled;
      this.left       = left;
      this.right      = right;
      // The constructor parameter named padding is the Insets2 passed to super; this field takes
      // the int padding_left_right instead.
      this.padding    = padding_left_right;
      this.measurer   = measurer;

      this.spacing       = spacing;
      this.trailing      = trailing;
      this.icon          = icon;
      this.iconHover     = icon_hover;
      this.iconPressed   = icon_pressed;
      this.iconDisabled  = icon_disabled;
      this.iconSelected  = icon_selected;
   }
}
