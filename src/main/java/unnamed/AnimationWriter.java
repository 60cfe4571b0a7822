package unnamed;

/**
 * Takes the frames of an animation export one at a time: FrameExporter hands it each rendered
 * frame, the offset the frame is placed at and the frame's time in the animation (its index times
 * the frame length), before it saves the same frame as a PNG.
 */
public interface AnimationWriter {
    void writeFrame(DelegatingSurface frame, int x, int y, int time);
}
