package unnamed;

/**
 * The Unsafe instance under the name some classes read it by; see UnsafeAccess.
 */
public final class UnsafeHolder extends UnsafeAccess {
    private UnsafeHolder() {
    }
}
