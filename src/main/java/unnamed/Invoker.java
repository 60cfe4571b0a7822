/*
 * A Kotlin Function1 whose invoke takes one Object and returns an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Invoker extends Function1 {

    Object invoke(Object thisObj);
}
