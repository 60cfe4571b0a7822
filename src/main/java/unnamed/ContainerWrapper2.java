/*
 * Passes the given ImageLayerProvider to FrameRenderer and adds nothing.
 */
package unnamed;

public final class ContainerWrapper2 extends FrameRenderer {
   public ContainerWrapper2(ImageLayerProvider base) {
      super(base);
   }
}
