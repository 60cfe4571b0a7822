/*
 * Decodes a tagged reply for an ErrorCallback, with kind choosing the value's format. A set
 * leading flag means a value follows, and a cleared flag means an exception follows and goes to
 * logError. Errors raised before any reply also go to logError for every kind.
 */
package unnamed;

public final class TypedCallbackAdapter implements ResultCallback4 {
   public final byte kind;

   public final ErrorCallback callback;

   public TypedCallbackAdapter(ErrorCallback callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onError2(Exception error) {
      switch(this.kind) {
      case 0:
         this.callback.logError(error);
         break;
      case 1:
         this.callback.logError(error);
         break;
      case 2:
         this.callback.logError(error);
         break;
      case 3:
         this.callback.logError(error);
         break;
      case 4:
         this.callback.logError(error);
         break;
      case 5:
         this.callback.logError(error);
         break;
      default:
         this.callback.logError(error);
      }
   }

   @Override
   public final void onResult3(TagAwareReader input) {
      switch(this.kind) {
      case 0:
         if (input.readFlag()) {
            // Kind 0 reads a MappingTable through its NO_ENTRY reader.
            this.callback.onResult((MappingTable) MappingTable.NO_ENTRY.read(input));
         } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      case 1:
         // Kinds 1 and 2 read a generic value, kinds 4 and 5 read a long, and the default kind
         // reads a GameSnapshot.
         if (input.readFlag()) {
            this.callback.onResult(input.readValue());
         } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      case 2:
         if (input.readFlag()) {
            this.callback.onResult(input.readValue());
         } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      case 3:
         if (input.readFlag()) {
            // Kind 3 is a length-prefixed list: a long count, then that many PanelWrapper records,
            // all read before the callback gets the buffer; a count of 0 gives an empty buffer.
            long count = input.readLong();
            LoBuffer buffer = new LoBuffer(count);

            for(long i = 0L; i < count; ++i) {
               buffer.add((PanelWrapper) PanelWrapper.DEFAULT_FORMAT.read(input));
            }

            this.callback.onResult(buffer);
         } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      case 4:
         if (input.readFlag()) {
            this.callback.onResult(input.readLong());
         } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      case 5:
         if (input.readFlag()) {
            this.callback.onResult(input.readLong());
         } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      default:
         if (input.readFlag()) {
            this.callback.onResult((GameSnapshot) GameSnapshot.defaults.read(input));
         } else {
            this.callback.logError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
      }
   }
}
