/*
 * Turns one BaseAction into a positioned layer by handing it to PositionedLayer.
 */
package unnamed;

public final class ActionLayer extends PositionedLayer {
   public ActionLayer(BaseAction action) {
      super(action);
   }
}
