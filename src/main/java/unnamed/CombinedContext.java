/*
 * An immutable, left-linked chain of coroutine context elements: element is the outer entry, and
 * left is the rest, ending in a single element at the innermost level. get searches from the
 * outermost element inward. fold visits from the innermost outward. minusKey rebuilds only the
 * part of the chain above the removed element. equals and hashCode ignore order, so two chains
 * holding the same elements match however they were built.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements CoroutineContextLike, Serializable {
   public final CoroutineContextLike left;
   public final CoroutineElement element;

   public CombinedContext(CoroutineContextLike left, CoroutineElement element) {
      this.left = left;
      this.element = element;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CombinedContext)) {
         return false;
      }
      CombinedContext otherContext = (CombinedContext) other;

      // Both chains must hold the same number of elements
      int size = 2;
      // Each CombinedContext holds at least two elements, so counting starts at 2 and adds one per
      // nested link: ((A, B), C) counts 3.
      int otherSize = 2;
      CombinedContext current = otherContext;
      while (current.left instanceof CombinedContext) {
         current = (CombinedContext) current.left;
         otherSize++;
      }
      current = this;
      while (current.left instanceof CombinedContext) {
         current = (CombinedContext) current.left;
         size++;
      }
      if (otherSize != size) {
         return false;
      }

      // Every element of this chain must be found in the other one
      current = this;
      while (true) {
         CoroutineElement currentElement = current.element;
         // Membership is checked through the other chain's get, so the order of elements within
         // the chains does not matter.
         if (!AppContext.areEqual(otherContext.get(currentElement.getKey()), currentElement)) {
            return false;
         }
         CoroutineContextLike currentLeft = current.left;
         if (!(currentLeft instanceof CombinedContext)) {
            // The innermost left is not a CombinedContext and is treated as a single CoroutineElement.
            CoroutineElement last = (CoroutineElement) currentLeft;
            return AppContext.areEqual(otherContext.get(last.getKey()), last);
         }
         current = (CombinedContext) currentLeft;
      }
   }

   @Override
   public final Object fold(Object initial, BinaryInvoker operation) {
      // The left side is folded first, so the operation sees the innermost element first and this
      // element last.
      return operation.invoke(this.left.fold(initial, operation), this.element);
   }

   @Override
   public final CoroutineElement get(CoroutineKey key) {
      CombinedContext current = this;
      while (true) {
         // An element is returned when it answers for the key; otherwise the search moves inward
         // and ends with the innermost context's own get.
         CoroutineElement found = current.element.get(key);
         if (found != null) {
            return found;
         }

         CoroutineContextLike currentLeft = current.left;
         if (!(currentLeft instanceof CombinedContext)) {
            return currentLeft.get(key);
         }
         current = (CombinedContext) currentLeft;
      }
   }

   @Override
   public final int hashCode() {
      // Summing keeps the hash independent of element order, in line with equals.
      return this.left.hashCode() + this.element.hashCode();
   }

   @Override
   public final CoroutineContextLike minusKey(CoroutineKey key) {
      CoroutineElement element = this.element;
      CoroutineElement found = element.get(key);
      CoroutineContextLike left = this.left;
      // Removing the outermost element leaves just the left side.
      if (found != null) {
         return left;
      } else {
         CoroutineContextLike newLeft = left.minusKey(key);
         // When nothing was removed further in, the same instance is returned.
         if (newLeft == left) {
            return this;
         } else {
            // A left side reduced to the empty context is dropped, leaving the lone element, so a
            // chain's left never becomes EmptyContext. equals relies on this when it casts the
            // innermost left.
            return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
         }
      }
   }

   @Override
   public final CoroutineContextLike plus(CoroutineContextLike context) {
      return DrawableFactory.combine(this, context);
   }

   @Override
   public final String toString() {
      return "[" + (String) this.fold("", new ContextStringFolder((byte) 0)) + "]";
   }
}
