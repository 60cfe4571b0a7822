/*
 * Exposes an UnsignedByte of value 0 as a shared constant.
 */
package unnamed;

public interface ValueConstants extends ValueProvider {
    UnsignedByte ZERO = UnsignedByte.of(0);
}
