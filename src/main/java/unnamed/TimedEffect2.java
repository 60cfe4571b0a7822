package unnamed;

/**
 * Effect with a duration. apply always runs beforeApply, then afterApply, then flushes the world
 * listener.
 */
public abstract class TimedEffect2 {
 public long duration;

 public void afterApply(GameWorld world) {
 }

 public void beforeApply(GameWorld world) {
 }

 public ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
  return null;
 }

 /**
  * By default only static ordering is accepted.
  */
 public boolean canExecuteOrder(GameWorld world, SortOrder order) {
  return order == SortOrder.ORDER_STATIC;
 }

 public int getPriority() {
  return 302;
 }

 /**
  * The type code that the effect list codec stores; it is the priority. The base priority 302 is
  * DefenseSlotCommand's type: an effect that only inherits it has no type of its own (-1), which
  * the codec refuses as not serializable instead of writing it as a DefenseSlotCommand.
  */
 public int getEffectType() {
  return getPriority() != 302 || this instanceof DefenseSlotCommand ? getPriority() : -1;
 }

 public boolean isInstant() {
  return false;
 }

 public TimedEffect2(long duration) {
  this.duration = duration;
 }

 public final void apply(GameWorld world) {
  this.beforeApply(world);
  this.afterApply(world);
  world.listener.flush();
 }

 public static final TypeCodec3 EMPTY_FLAGS = new TypeCodec3((byte)24);
 /** The name TypedCodec reads this codec under. */
 public static final TypeCodec3 codec = EMPTY_FLAGS;
}
