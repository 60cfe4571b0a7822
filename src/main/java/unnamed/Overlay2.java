package unnamed;

/**
 * The donate overlay: a slider over a window view whose content may carry an amount model. The
 * slider's handler (ActionHandler kind 13) writes the slider's value into that model and names
 * its button after it.
 */
public class Overlay2 {
	public SliderControl slider;
	public DocumentPane view;
}
