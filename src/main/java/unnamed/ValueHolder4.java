/*
 * A serializable ValueHolder3 whose toString is String.valueOf of its inherited value.
 */
package unnamed;

import java.io.Serializable;

public class ValueHolder4 extends ValueHolder3 implements Serializable {

   public ValueHolder4() {
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
