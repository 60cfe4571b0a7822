package unnamed;

/**
 * The image button of a layer dialog, as the layer picker (LabelOverlayTask) shows a picked layer
 * on it: the layer dialog's ImagePreview, which shows the picked layer's bounds in place of a
 * loaded image (SelectionListener3 hands them over).
 */
public interface LabelOptions {

    /** Shows the picked layer's bounds on the button. */
    void addItem(ImageDrawable image);
}
