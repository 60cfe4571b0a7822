package unnamed;

/**
 * Part of a SinkStageStyle: the outline a sink stage is drawn with. SinkStage copies it from its style and keeps it; no
 * caller reads a member of it.
 */
public final class ShapeStyle {
}
