/*
 * Static helpers over iterable sequences: take the first item, build a sequence from a seed and a
 * next function, map a sequence through a further filtering stage, and copy a sequence into a
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceHelpers extends SequenceHelpersBase {
   public static Object firstOrNull(IterableSource source) {
      Iterator iterator = source.iterator();
      // An empty source gives null, so a null first item cannot be told apart from an empty
      // source.
      return iterator.hasNext() ? iterator.next() : null;
   }

   public static IterableSource2 toFlowable(Invoker next, Object seed) {
      // A null seed yields the shared empty sequence instead of one built from the seed.
      if (seed == null) {
         return EmptyIterable.EMPTY;
      }
      return new IterableSource(new CredentialLambdaSupplier(seed, (byte) 6), next, (byte) 2);
   }

   public static IterableSource mapNonNull(IterableSource2 sequence, Invoker mapper) {
      return new IterableSource(new IterableSource(sequence, mapper, (byte) 3), new StringEntry((byte) 12), (byte) 1);
   }

   public static List toListSafe(IterableSource2 sequence) {
      Iterator iterator = sequence.iterator();
      // Empty gives the shared empty list, one item gives a single-item list, and more items give
      // a new ArrayList filled in order.
      if (iterator.hasNext()) {
         Object first = iterator.next();
         if (!iterator.hasNext()) {
            return CollectionUtil.listOf(first);
         } else {
            ArrayList list = new ArrayList();
            list.add(first);

            while(iterator.hasNext()) {
               list.add(iterator.next());
            }

            return list;
         }
      } else {
         return EmptyList.INSTANCE;
      }
   }
}
