/*
 * A BaseFunction that also reports its argument count through getArity.
 */
package unnamed;

public interface ArityFunction extends BaseFunction {
    int getArity();
}
