package unnamed;

/**
 * GameUtils2 under the name the scaling code calls its static members by; it adds nothing,
 * so every such call lands in GameUtils2.
 */
public abstract class Scaling extends GameUtils2 {
}
