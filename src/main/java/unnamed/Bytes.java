package unnamed;

/**
 * GameUtils under the name the byte helpers' callers calls its static members by; it adds nothing,
 * so every such call lands in GameUtils.
 */
public abstract class Bytes extends GameUtils {
}
