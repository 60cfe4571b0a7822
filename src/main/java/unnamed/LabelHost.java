package unnamed;

/**
 * The dialog that a layer picker (LabelOverlayTask) is opened for: the layer dialog (LayerDialog),
 * whose image source slot, name field and image button the picker fills in, as its image button's
 * file loader (AsyncInvocation) does. The picker keeps it only to say whom it serves.
 */
public interface LabelHost {
}
