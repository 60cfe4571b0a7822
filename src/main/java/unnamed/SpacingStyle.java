package unnamed;

/**
 * Part of a SinkStageStyle: the horizontal or vertical spacing of a sink stage. SinkStage copies it from its style and keeps it; no
 * caller reads a member of it.
 */
public final class SpacingStyle {
}
