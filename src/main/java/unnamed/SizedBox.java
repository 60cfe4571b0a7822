package unnamed;

/**
 * A box that holds at most one child and caps its size, as AppHelpers.createSizedBox builds one;
 * made empty and without limits, it is a slot that a screen fills later (the text panel's top and
 * action rows).
 */
public class SizedBox extends SizeLimitedWrapper {

   public SizedBox() {
      this(null, Integer.MAX_VALUE, Integer.MAX_VALUE);
   }

   public SizedBox(Content content, int width, int height) {
      super(NoOpRenderer.INSTANCE, content, width, height);
   }
}
