/*
 * Shows a formatted time and colours its panel by where that time falls against startTime and
 * endTime. updateColor reads clock and all three times, so they must be set first. A time equal to
 * either bound counts as within the range.
 */
package unnamed;

public final class TimeLabelWidget extends CoinsScreenBase {
	
	public static final ElementFactory5 SPEC = new ElementFactory5((byte) 19);
	/** The same key, under the name that some callers look the screen up by. */
	public static final ElementFactory5 KEY = SPEC;
	
	public final TextWidget2 label;
	public final SelectionPanel colorHolder;
	public MoneyFormatter clock;
	public long startTime, endTime, time;
	
	public TimeLabelWidget(IconLinkResolver st) {
		super(st, (byte) 9);
		
		colorHolder = AppContext.styles.createPanel();
		label = new TextWidget2(colorHolder);
	}
	
	@Override
	public final Content getContent() {
		return label;
	}
	
	public final void updateColor() {
		label.setText(clock.formatter.format(time, clock.style));
		if (time < startTime) 
			colorHolder.color = 0xFFFF6000;
		else if (time > endTime) 
			colorHolder.color = 0xFF00FF00;
		else
			colorHolder.color = 0xFFD0D0D0;
	}
	
}
