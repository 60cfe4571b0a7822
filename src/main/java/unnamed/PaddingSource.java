package unnamed;

/** Padding that may change with the screen: the space on the left, top and bottom, read when laying out. */
public interface PaddingSource {
    int getLeft();

    int getTop();

    int getBottom();
}
