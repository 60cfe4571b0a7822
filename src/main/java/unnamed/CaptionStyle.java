package unnamed;

/**
 * The balloon templates: each fixes a shape, whether the text is centred and the tail style
 * (null for none), and is listed under its shape's label.
 */
public enum CaptionStyle {
   NONE(Shape.NONE, true, null),
   RECT(Shape.RECT, false, null),
   OVAL(Shape.OVAL, true, IndicatorStyle.NEEDLE),
   OVAL_SPIKE(Shape.OVAL_SPIKE, true, null),
   OVAL_CLOUD(Shape.OVAL_CLOUD, true, IndicatorStyle.BUBBLE);

   public static final CaptionStyle[] VALUES = values();
   public static final CaptionStyle[] PRESETS = VALUES;
   public final Shape shape;
   public final Shape style;
   public final boolean centreText;
   public final IndicatorStyle tail;
   public final String label;

   private CaptionStyle(Shape shape, boolean centreText, IndicatorStyle tail) {
      this.shape = shape;
      this.style = shape;
      this.centreText = centreText;
      this.tail = tail;
      this.label = shape.label;
   }
}
