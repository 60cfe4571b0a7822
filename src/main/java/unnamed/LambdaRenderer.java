package unnamed;

import java.lang.reflect.Type;

/**
 * Text for a function object that has no completion yet: the function type it implements.
 */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(Object lambda) {
        Type[] types = lambda.getClass().getGenericInterfaces();
        return types.length > 0 ? types[0].getTypeName() : lambda.getClass().getName();
    }
}
