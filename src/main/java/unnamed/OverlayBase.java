package unnamed;

/** Overlay content backed by a model (the donate slider's handler reads it as an AmountModel). */
public class OverlayBase {
	public Object model;
}
