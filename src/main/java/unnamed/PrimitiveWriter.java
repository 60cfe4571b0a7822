/*
 * Writes one value to a ValueWriter: kind 0 writes it as a String and any other kind as a Boolean,
 * with both arguments cast at write time.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriter implements StateMarker {
   public final byte kind;

   public PrimitiveWriter(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void write(Object value, Object writer) throws IOException {
      switch(this.kind) {
         case 0:
            ((ValueWriter)writer).writeString((String)value);
            break;
         default:
            Boolean flag = (Boolean)value;
            ((ValueWriter)writer).writeBoolean(flag);
      }

   }
}
