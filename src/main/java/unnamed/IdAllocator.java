package unnamed;

public final class IdAllocator {
   public int counter;

   public static IdAllocator create() {
      IdAllocator allocator = new IdAllocator();
      allocator.counter = 1;
      return allocator;
   }

   /**
    * Returns the next id whose value mod count equals index, e.g. counter 7, count 4, index 1
    * gives 9.
    */
   public final synchronized UnsignedByte allocate(int count, int index) {
      if(count >= 1 && index < count) {
         int remainder = this.counter % count;
         if(remainder != index) {
            if(remainder < index) {
               this.counter += index - remainder;
            } else {
               this.counter += count - (remainder - index);
            }
         }

         // Ids are limited to 0..1073741823 (2^30 - 1).
         if(this.counter >= 0 && this.counter <= 1073741823) {
            return UnsignedByte.of(this.counter++);
         } else {
            throw new BitmapRuntimeException("LUID is too large (or negative): " + this.counter);
         }
      } else {
         throw new IllegalArgumentException("Illegal count or index value (index=" + index + ", count=" + count + ").");
      }
   }

   public final synchronized void release(UnsignedByte id) {
      // Never moves the counter backwards, so later ids stay above any id seen.
      if(id != null && id.value >= this.counter) {
         this.counter = id.value + 1;
      }

   }

   /** Marks an id as taken, the same as release: later ids are allocated above it. */
   public final void reserve(UnsignedByte id) {
      release(id);
   }

   public final void add(UnsignedByte id) {
      release(id);
   }

   /** The same as release; TradeOffer drops the refs it sends under this name. */
   public final void remove(UnsignedByte id) {
      release(id);
   }

   /** The next id of the given residue class, as allocate. */
   public final UnsignedByte next(int count, int index) {
      return allocate(count, index);
   }
}
