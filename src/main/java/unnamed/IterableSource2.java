/*
 * An Iterable that redeclares iterator, so each implementer supplies an Iterator over its
 * elements.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSource2 extends Iterable {
   Iterator iterator();
}
