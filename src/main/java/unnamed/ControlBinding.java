package unnamed;

/**
 * A hint bound to a control: the tooltip label (LabelWidget2) that holds the control and shows
 * its text in a tooltip box next to it while it is shown. The coin screen uses one without text
 * as the presenter of its text runs; the campaign setup points one at its mode selector; the
 * profile and avatar screens bind "Choose an avatar..." to their avatar controls.
 */
public class ControlBinding extends LabelWidget2 {
	/** The screen or panel that built the binding. */
	public final Object owner;
	/** 1: the profile screen's avatar buttons, 3: the avatar settings' picker; 0 otherwise. */
	public final byte kind;
	/** The width that the owner reserves for the hint's label. */
	public int labelWidth;

	public ControlBinding(Object owner, TooltipLayout layout) {
		super(layout, null, null);
		this.owner = owner;
		this.kind = 0;
	}

	public ControlBinding(Object owner, TooltipLayout layout, Content control, String text) {
		super(layout, null, text);
		this.owner = owner;
		this.kind = 0;
		if (control != null) setContent(control);
	}

	public ControlBinding(Object owner, String text, byte kind) {
		super(new TooltipLayout(AppContext.theme), null, text);
		this.owner = owner;
		this.kind = kind;
	}

	/** Shows or hides the hint's tooltip box (LabelWidget2.setWrapping). */
	public final void setExpanded(boolean shown) {
		setWrapping(shown);
	}

	/** The same as setExpanded, under the name the coin screen uses. */
	public final void setScrollable(boolean shown) {
		setWrapping(shown);
	}

	/** Holds the animated panel that the hint slides in and out with. */
	public final void setTransition(PanelTransition transition) {
		setContent(transition);
	}

	/** Binds the hint to the button it explains. */
	public final void addButton(Button button) {
		setContent(button);
	}

	/** Binds the hint to the control it explains. */
	public final void setItem(Content control) {
		setContent(control);
	}
}
