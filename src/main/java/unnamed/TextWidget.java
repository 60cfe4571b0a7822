package unnamed;

/**
 * A padded layout holding a text and an optional child.
 *
 **/
public class TextWidget extends PaddedLayout {



	public String text;

	/** The child, under the name that getChildLayout returns it by; setChild keeps it equal. */
	public Content childLayout;



	/**
	 * A null text leaves the field unset and a null child sets no content, so either may be
	 * omitted.
	 */
	public TextWidget (TextBoxPanel context, String text, Content child) {
		super(context);

		if (text!=null)
			this.text = text;
		if (child!=null)
			super.setContent(child);
	}


	@Override
	public void setChild(Element2 widget) {
		super.setChild(widget);
		this.childLayout = this.child;
	}

	@Override
	public final Content getChildLayout () {
		return childLayout;
	}


	/**
	 * Both accessors assume the base layout is a TextBoxPanel; any other base layout makes the
	 * cast throw.
	 */
	@Override
	public final ContentHandler getRootLayout () {
		return (TextBoxPanel) super.getBaseLayout();
	}

	@Override
	public final BaseLayout getBaseLayout () {
		return (TextBoxPanel) super.getBaseLayout();
	}


	/**
	 * Any CharSequence that is not a String fails the cast; a new text triggers a relayout.
	 */
	public final void setText (CharSequence text) {
		this.text = (String) text;
		requestLayout();
	}

	@Override
	public final void applyStyle (ThemeFactory theme) {
		applyLayout(theme, new LayoutBox((ServiceBinding) theme.lookupProvider(LayoutBox.DEFAULT_SIZE)));
	}


}
