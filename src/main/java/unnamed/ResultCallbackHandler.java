/*
 * Decodes a tagged reply into an item state plus its keys and hands the outcome to one callback. A
 * leading flag picks success or failure. On failure, an exception is read from the stream and the
 * callback fails, as it also does through onError2.
 */
package unnamed;

public final class ResultCallbackHandler extends ResultDeserializer implements ResultCallback4 {
   public final TaggedCallback3 callback;

   public ResultCallbackHandler(TaggedCallback3 callback) {
      super(callback);
      this.callback = callback;
   }

   @Override
   public final void onError2(Exception error) {
      this.callback.fail(error);
   }

   @Override
   public final void onResult3(TagAwareReader reader) {
      if (reader.readFlag()) {
         ItemState state = (ItemState)ItemState.READER.read(reader);
         // The count is read from the stream right after the state and sizes the buffer. The keys
         // follow in order.
         int count = reader.readInt();
         Object[] keys = new Object[count];
         int found = 0;

         for(int i = 0; i < count; ++i) {
            ValueKey key = (ValueKey)ValueKey.READER.read(reader);
            // DupeMarker keys are read but dropped, so the result can hold fewer keys than count.
            // For example, 5 keys with 2 markers give 3.
            if (!(key instanceof DupeMarker)) {
               // grow the buffer by 1.75x, at least to 8 slots
               Object[] grown;
               if (found == keys.length) {
                  int capacity = (int)(found * 1.75F);
                  int[] sizes = MathUtil.EMPTY_INTS;
                  if (8 >= capacity) {
                     capacity = 8;
                  }

                  grown = new Object[capacity];
                  if (found <= capacity) {
                     capacity = found;
                  }

                  System.arraycopy(keys, 0, grown, 0, capacity);
                  keys = grown;
               } else {
                  grown = keys;
               }

               int next = found + 1;
               keys[found] = key;
               found = next;
               keys = grown;
            }
         }

         // The buffer is cut to the kept keys as a ValueKey array and paired with the state.
         this.callback.succeed(new Pair(state, (ValueKey[])GameUtils.copyRange(keys, 0, found, ValueKey.class)));
      } else {
         this.callback.fail((Exception)FormattedException.ERROR_TYPE_A.read(reader));
      }
   }
}
