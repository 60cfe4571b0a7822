/*
 * A Kotlin Function0 whose invoke is redeclared to return Object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueProvider extends Function0 {
	Object invoke();
}
