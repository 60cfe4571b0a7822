package unnamed;

/**
 * The drawing surface that a SinkStage paints its bound label on (BaseLayer2.drawLabel); the
 * stage's paint hands its surface on as one.
 */
public interface DrawCanvas extends DrawSurface {
}
