package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Holds the platform's Unsafe instance, used for the atomic field updates of the lock-free
 * classes; UNSAFE, unsafe and INSTANCE are the same object.
 */
public class UnsafeAccess {
    public static final Unsafe UNSAFE = loadUnsafe();

    public static final Unsafe unsafe = UNSAFE;

    public static final Unsafe INSTANCE = UNSAFE;

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
