package unnamed;

/**
 * Overlay content with a model, as the donate slider's handler (ActionHandler kind 13) looks for
 * it in the overlay's view.
 */
public class Overlay3 extends OverlayBase {
}
