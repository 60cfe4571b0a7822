package unnamed;

/**
 * The frame of a modal panel (ModalPanel's constructor): a container whose one child fills it,
 * over a FixedLayout that takes no room and draws nothing of its own.
 */
public final class FixedLayoutPanel extends ContainerWrapper {

   public FixedLayoutPanel(FixedLayout layout) {
      super(layout);
   }
}
