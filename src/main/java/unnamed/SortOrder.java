/*
 * Two sort orders, with VALUES caching values() for index lookup.
 */
package unnamed;

public enum SortOrder {
   ORDER_STATIC,
   ORDER_ACTIVE;

   public static final SortOrder[] VALUES = values();

   private SortOrder() {
   }
}
