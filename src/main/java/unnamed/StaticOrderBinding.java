/*
 * Timed effect that turns a bound value into a PressAction for one nation. It runs only in the
 * static order, with priority 513, and is not instant. beforeApply resolves the target nation and
 * binds the value into the world before buildAction is asked for actions.
 */
package unnamed;

public final class StaticOrderBinding extends TimedEffect2 {
   public static final ActionType STATIC_ORDER_FLAG = new ActionType((byte)1);
   public UnsignedByte target;
   public ValueRef value;

   @Override
   public final void afterApply(GameWorld context) {
   }

   @Override
   public final void beforeApply(GameWorld context) {
      context.findNationById(this.target);
      PressAction.bind(context, this.value);
   }

   @Override
   public final ProcessingStep buildAction(PlayerState key, GameWorld context, DistanceMap distances) {
      NodeKey found = context.findNationById(this.target);
      ValueRef listener = this.value;
      // An action is built only when a value is set, the key is the target nation, and that nation
      // is the focused region's key and is active. In every other case the result is null.
      if (listener != null && key.equals(found) && key.equals(context.regions.focus.key) && context.regions.focus.isActive(context, false)) {
         PressAction action = new PressAction();
         action.targetRef = key.entityRef;
         action.state = action.targetRef;
         action.listener = listener;
         return action;
      } else {
         return null;
      }
   }

   @Override
   public final int getPriority() {
      return 513;
   }

   @Override
   public final boolean canExecuteOrder(GameWorld context, SortOrder order) {
      return order == SortOrder.ORDER_STATIC;
   }

   @Override
   public final boolean isInstant() {
      return false;
   }

   public StaticOrderBinding(long time) {
      super(time);
   }
}
