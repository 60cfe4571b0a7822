package unnamed;

/**
 * Checks made before a value is called as a function.
 */
public final class Casts {
    private Casts() {
    }

    /**
     * A function that reports its arity must take the two arguments of BinaryInvoker.invoke.
     */
    public static void checkFunction(Object value) {
        if (value instanceof ArityFunction && ((ArityFunction) value).getArity() != 2) {
            throw new ClassCastException(value.getClass().getName() + " cannot be called with 2 arguments");
        }
    }
}
