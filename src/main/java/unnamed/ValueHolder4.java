package unnamed;

import java.io.Serializable;

/**
 * Mutable holder. toString returns "null" when value is unset.
 */
public final class ValueHolder4 implements Serializable {
   public Object value;

   public ValueHolder4() {
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
