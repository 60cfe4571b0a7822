/*
 * Action that carries a BoxLayoutPanel model and a StatsRecord controller. getContent returns the
 * model, which stays null until someone sets it.
 */
package unnamed;

public final class ModelHolder2 extends BaseAction {
   public static final ChannelOp ENCODER = new ChannelOp((byte)15);
   public BoxLayoutPanel model;
   public StatsRecord controller;

   @Override
   public final Content getContent() {
      return this.model;
   }

   public ModelHolder2(Object source, byte kind) {
      super(source, kind);
   }
}
