package unnamed;

/**
 * The area of the screen that a screenshot covers (FileWriteTask.source): the current display is
 * cropped from the origin to its width and height before the image is scaled and written.
 */
public final class CaptureArea {
    public int width;
    public int height;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
