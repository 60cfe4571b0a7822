/*
 * Paints a slider control using pieces taken from a SliderStyle in the theme. layout stores the
 * control, and paint reads its bounds, value range, enabled state and press state to place the
 * track, the filled part, the thumb and a value label centred above the thumb. The label string is
 * cached and rebuilt only when the value or the control's style changes. The size methods report
 * the smaller of the style's minimum and maximum sizes.
 */
package unnamed;

public final class ValueSlider implements LineFormattable
{
	public static final ModeDispatcher2 KEY;
	
	static
	{
		// Key used by the constructor to look up the style; the theme must return a SliderStyle
		// for it, or the cast throws ClassCastException.
		KEY = new ModeDispatcher2((byte) 16);
	}
	
	/**
	 * Set only by layout, while paint and test dereference it, so layout must be called before
	 * either.
	 */
	public SliderControl state;
	/**
	 * lastValue and lastValueSource record what valueText was built from, so paint makes a new
	 * string only when one of them differs.
	 */
	public int           lastValue;
	public ActionRecorder lastValueSource;
	public CharSequence  valueText;
	
	public final Insets2       padding;
	public final BoxSize       minimum;
	public final BoxSize       maximum;
	public final Drawable      trackPainter;
	public final Drawable      labelPainter;
	public final Drawable      thumbPainter;
	public final Drawable      activePainter;
	public final Drawable      warnPainter;
	public final Drawable      disabledPainter;
	public final Drawable      rangePainter;
	public final Insets2       labelPadding;
	public final IntOption     valueFormat;
	public final TextMeasurer  font;
	public final int           normalColor;
	public final int           warningColor;
	public final int           dangerColor;
	public final int           disabledColor;
	
	/**
	 * Constructor.
	 */
	public ValueSlider(ThemeFactory themeProvider)
	{
		final SliderStyle style;
		
		style = (SliderStyle) themeProvider.lookupProvider(KEY);
		
		this.padding         = style.padding;
		this.minimum         = style.minimum;
		this.maximum         = style.maximum;
		this.trackPainter    = style.slider;
		this.labelPainter    = style.sliderOver;
		this.thumbPainter    = style.sliderKnob;
		this.activePainter   = style.sliderKnobRight;
		this.warnPainter     = style.sliderKnobPressed;
		this.disabledPainter = style.sliderKnobDisabled;
		this.rangePainter    = style.sliderInfo;
		this.labelPadding    = style.sliderInfoPadding;
		this.valueFormat     = style.sliderInfoGapping;
		this.font            = style.sliderInfoFont;
		this.normalColor     = style.sliderInfoColor;
		this.warningColor    = style.sliderInfoColorRight;
		this.dangerColor     = style.sliderInfoColorPressed;
		this.disabledColor   = style.sliderInfoColorDisabled;
	}
	
	@Override
	public final void layout(TextLayout2 parent)
	{
		this.state = (SliderControl) parent;
	}
	
	@Override
	public final void paint(DrawSurface graphics)
	{
		final float         fraction;
		final Drawable      slide;
		final int           barX;
		final int           barTop;
		final int           infoBottom;
		final int           gap;
		final int           barY;
		final int           barWidth;
		final int           slideX;
		final int           labelX;
		final int           labelY;
		final int           labelWidth;
		final int           labelPadWidth;
		final int           textColor;
		
		barX       = this.padding.left;
		barTop     = this.padding.top;
		infoBottom = this.rangePainter.getHeight() + barTop;
		gap        = this.valueFormat.value;
		// The thumb's vertical placement is worked out within the height left below the info box
		// and gap, measured from infoBottom + gap.
		barY       = Alignment.place(this.thumbPainter, this.state.height - this.rangePainter.getHeight() - gap, 3, infoBottom + gap);
		barWidth   = this.state.width - this.padding.left - this.padding.right;
		
		// use different slider depending on state
		if (this.state.enabledState != Enabled.DISABLED)
		{
			// Press-state ordinals 0, 1 and 2 select the normal, warning and danger text colours
			// with the thumb, active and warn painters. Any other ordinal is passed to
			// Errors.throwWithPrefix, and paint draws nothing.
			switch (this.state.pressState.ordinal())
			{
			case 0:
			{
				textColor = this.normalColor;
				slide     = this.thumbPainter;
				break;
			}
			case 1:
			{
				textColor = this.warningColor;
				slide     = this.activePainter;
				break;
			}
			case 2:
			{
				textColor = this.dangerColor;
				slide     = this.warnPainter;
				break;
			}
			default:
			{
				Errors.throwWithPrefix(this.state.pressState, "Status not implemented: ");
				return;
			}
			}
		}
		else
		{
			// use DISABLED image
			textColor = this.disabledColor;
			slide     = this.disabledPainter;
		}
		
		// compute slide pos
		{
			final int value;
			final int minValue;
			final int maxValue;
			
			value    = this.state.value;
			minValue = this.state.minValue;
			maxValue = this.state.maxValue;
			// The value's position in the range as a fraction; equal min and max give 0, which
			// avoids dividing by zero. For example, value 30 in the range 0 to 120 gives 0.25.
			fraction = minValue != maxValue ? (float) (value - minValue) / (maxValue - minValue) : 0f;
		}
		// The thumb's centre x, with its travel kept inside the bar. With fraction 0.25, barWidth
		// 200, thumb width 20 and barX 10: round(0.25 * 180) + 10 + 10 = 65.
		slideX = MathUtil.round(fraction * (barWidth - this.thumbPainter.getWidth())) + (this.thumbPainter.getWidth() / 2 + barX);
		
		// update value text if necessary
		if (this.lastValue != this.state.value || this.lastValueSource != this.state.style)
		{
			this.lastValue       = this.state.value;
			this.lastValueSource = this.state.style;
			this.valueText       = String.valueOf((long) this.lastValue);
		}
		
		// compute info position
		labelWidth    = this.labelPadding.left + this.font.countWords(this.valueText) + this.labelPadding.right;
		// The label box is at least as wide as the info painter and is centred on the thumb. For
		// example, a label width of 30 with a 40 wide painter gives a 40 wide box starting at
		// slideX - 20.
		labelPadWidth = Math.max(labelWidth, this.rangePainter.getWidth());
		labelX        = slideX - labelPadWidth / 2;
		labelY        = barY - this.rangePainter.getHeight() - gap;
		
		this.trackPainter.draw(graphics, barX, barY, barWidth, this.trackPainter.getHeight(), graphics.getTime());
		// The filled part runs from barX for width + slideX - barX, so it ends at the thumb's
		// right edge.
		this.labelPainter.draw(graphics, barX, barY, this.thumbPainter.getWidth() / 2 + (slideX - barX), this.trackPainter.getHeight(), graphics.getTime());
		          // The thumb always uses the normal thumb painter's size, whichever painter the
		          // state chose.
		          slide.draw(graphics, slideX - this.thumbPainter.getWidth() / 2, barY, this.thumbPainter.getWidth(), this.thumbPainter.getHeight(), graphics.getTime());
		
		this.rangePainter.draw(graphics, labelX, labelY, labelPadWidth, this.rangePainter.getHeight(), graphics.getTime());
		this.font.drawText(graphics, this.valueText, textColor, labelX, labelY + this.labelPadding.top, labelPadWidth, this.font.getHeight(), Justification.CENTRED, Justification.POPULAR);
	}
	
	@Override
	public final void layoutCell(DrawSurface canvas)
	{
		// nothing
	}
	
	@Override
	public final boolean test(int x, int y)
	{
		// Coordinates are local to the control: 0 to width and height, with the far edges
		// excluded.
		return x >= 0 && y >= 0 && x < this.state.width && y < this.state.height;
	}
	
	@Override
	public final int rowCount()
	{
		// The row and column counts are the smaller of the minimum and maximum sizes, and
		// rowHeight and columnWidth return these same values for any index.
		return Math.min(this.minimum.height, this.maximum.height);
	}
	
	@Override
	public final int columnCount()
	{
		return Math.min(this.minimum.width, this.maximum.width);
	}
	
	@Override
	public final int rowHeight(int row)
	{
		return rowCount();
	}
	
	@Override
	public final int columnWidth(int column)
	{
		return columnCount();
	}
}
