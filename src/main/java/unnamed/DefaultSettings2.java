/*
 * A concrete ValueHolder4 with only a no-argument constructor and no members of its own.
 */
package unnamed;

public class DefaultSettings2 extends ValueHolder4 {
   public DefaultSettings2() {
   }
}
