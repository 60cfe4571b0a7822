/*
 * Paints a chart from a DownloadQueue into a Canvas3, using the wrapped TextMeasurer for text and
 * its line count as row height. Kind 0 draws horizontal bars with one row per session. Any other
 * kind draws a line chart: each session's numbers are plotted across the queue's entries, with
 * grid lines from its downloads and a legend below. computeTotalSize and computeSize report
 * sessions times line height for every kind, and the other two size queries return 0. drawChart
 * stores each session's converted title on the session, so the same title object is converted only
 * once.
 */
package unnamed;

public final class ChartPainter extends DelegatingWrapper
{
	/**
	 * Selects the chart: 0 gives bars, any other value gives lines; being final, one painter
	 * always draws the same chart type.
	 */
	public final byte         kind;
	/**
	 * When set, bars take each session's own color instead of entry 0's priority, and line points
	 * get 3-pixel dots.
	 */
	public       boolean      markersEnabled;

	public ChartPainter(byte kind)
	{
		super((byte)7);
		markersEnabled = false;
		this.kind      = kind;
	}

	@Override public final int computeTotalSize(DownloadQueue queue)
	{
		switch (kind)
		{
			case 0:
			{
				return ((ObjectList)queue.sessions).size * ((TextMeasurer)delegate).getLineCount();
			}
			default:
			{
				return ((ObjectList)queue.sessions).size * ((TextMeasurer)delegate).getLineCount();
			}
		}
	}

	@Override public final int computeSize(int i, DownloadQueue queue)
	{
		switch (kind)
		{
			case 0:
			{
				return computeTotalSize(queue);
			}
			default:
			{
				return computeTotalSize(queue);
			}
		}
	}

	@Override public final void drawChart(DownloadQueue queue, Canvas3 canvas, int width, int height)
	{
		switch (kind)
		{
			case 0:
			{
				// horizontal bars: label column, a bar for the first value and the value text
				TextMeasurer font = (TextMeasurer)delegate;
				// barSpan keeps 200 pixels for labels and 80 for the value text after the bar, so
				// a 480-wide canvas leaves 200 for the longest bar.
				int             lineHeight = font.getLineCount(), barSpan = (width - (200 + 80));
				// Starting at 0 and the smallest positive float keeps zero inside the scale and
				// the divisor above zero, even when every value is 0.
				float        minValue = 0.0f, maxValue = Float.MIN_VALUE;
				for (int row = 0; row < ((ObjectList)queue.sessions).size; ++row)
				{
					DataTable series = queue.getSession(row);
					if (series.numberAt(0).floatValue() < minValue) minValue = series.numberAt(0).floatValue();
					if (series.numberAt(0).floatValue() > maxValue) maxValue = series.numberAt(0).floatValue();
				}
				// Without markers every bar uses this one color.
				int y = 0, color = queue.getEntry(0).priority;
				for (int row = 0; row < ((ObjectList)queue.sessions).size; ++row)
				{
					DataTable series = queue.getSession(row);
					if (markersEnabled) color = series.columns;
					// Reference comparison: the markup conversion reruns only when the title
					// object changes, and tag remembers which title the cached separator was built
					// from.
					if (series.title != series.tag)
					{
						series.tag = series.title;
						series.separator = MarkupText.toCharSequence(series.tag);
					}
					CharSequence charsequence = TextLayoutUtils.truncate(font, series.separator, 200 - 5);
					font.drawPlainLine(canvas, charsequence, -8355712, 0, 1 + y, 200 - 5, 20, FitMode.POPULAR_OPPOSITE, FitMode.POPULAR);
					// Example: values 10 and 30 with barSpan 200 scale against 0..30, so 10 gives
					// round(10*200/30) = 67 pixels.
					int barLength = (MathUtil.round((series.numberAt(0).floatValue() - minValue) * barSpan / (maxValue - minValue)));
					canvas.drawOval(200, 2 + y, barLength, lineHeight - 3, color);
					String  string     = series.stringAt(0);
					int     textWidth  = font.countWords(string);
					font.drawPlainLine(canvas, string, -8355712, 200 + 4 + barLength, 1 + y, textWidth, 20, FitMode.POPULAR, FitMode.POPULAR);
					y += lineHeight;
				}
				// Separates the label column from the bars at x 199 over the full height.
				canvas.strokeArc(200 - 1, 0.0f, 200 - 1, height, -8355712);
				return;
			}

			default:
			{
				// line chart with grid lines, column labels and a legend below the plot
				TextMeasurer    font        = (TextMeasurer)delegate;
				ObjectList        seriesList  = (ObjectList)queue.sessions;
				ObjectList        columnList  = (ObjectList)queue.entries;
				int             seriesCount = seriesList.size ;
				// Reserves one line per series plus a two-pixel gap for the legend under the plot.
				int             legendSpace = font.getLineCount() * seriesCount + 2;
				ObjectList        gridLines   = (ObjectList)queue.downloads;
				// The 50-pixel margin exists only when there are grid lines whose labels need it.
				int             leftMargin  = gridLines.size > 0 ? 50 : 0;
				int             plotWidth   = (width - leftMargin);
				int             plotHeight  = (height - legendSpace);
				int             labelSpace  = 0;
				// One titled column is enough to reserve 25 pixels below the plot for all column
				// labels.
				for (int column = 0; column < columnList.size; ++column)
				{
					ValueHolder2 entry = (ValueHolder2)columnList.get(column);
					if ((entry != null && entry.title != null))
					{
						labelSpace = 25;
						break;
					}
				}
				plotHeight -= labelSpace;
				int      columnCount = columnList.size;
				float minValue = Float.MAX_VALUE, maxValue = -Float.MAX_VALUE;
				// A bound set on the queue wins over the scanned value; the scans skip null
				// numbers.
				Number lowerBound = queue.minValue;
				if (lowerBound != null) minValue = lowerBound.floatValue();
				else
				{
					for (int row = 0; row < seriesList.size; ++row)
					{
						DataTable series = queue.getSession(row);
						for (int column = 0; column < columnCount; ++column)
						{
							Number number = (series.numberAt(column));
							if (number != null)
							{
								float value = number.floatValue();
								if (value < minValue) minValue = value;
							}
						}
					}
				}
				Number upperBound = queue.maxValue;
				if (upperBound != null) maxValue = upperBound.floatValue();
				else
				{
					for (int row = 0; row < seriesList.size; ++row)
					{
						DataTable series = queue.getSession(row);
						for (int column = 0; column < columnCount; ++column)
						{
							Number number = (series.numberAt(column));
							if (number != null)
							{
								float value = number.floatValue();
								if (value > maxValue) maxValue = value;
							}
						}
					}
				}
				for (int line = 0; line < gridLines.size; ++line)
				{
					LabeledValue gridLine = (LabeledValue)gridLines.get(line);
					int  labelX    = ((leftMargin - font.countWords(gridLine.label)) - 3);
					// Offsets grow negative upwards from the plot bottom: with plotHeight 200 and
					// range 0..100, a value of 25 gives -50, so the line sits at y 150.
					int  yOffset   = (-MathUtil.round((plotHeight * (gridLine.value.floatValue() - minValue) / (maxValue - minValue))));
					String    text   = gridLine.label;
					// The label ends 3 pixels left of the margin and is centred vertically on its
					// line.
					font.drawPlainLine(canvas, text, -8355712, labelX, yOffset + plotHeight - font.getLineCount() / 2, Integer.MAX_VALUE, 20, FitMode.POPULAR, FitMode.POPULAR);
					canvas.strokeArc(leftMargin, yOffset + plotHeight, plotWidth + leftMargin, yOffset + plotHeight, 285212671);
				}
				// Example: plotWidth 300 and four columns put columns 0, 100, 200 and 300 pixels
				// right of the margin; the product is divided in int arithmetic before rounding.
				for (int column = 0; column < columnCount; ++column)
				{
					ValueHolder2 entry = queue.getEntry(column);
					if (entry != null)
					{
						// Dividing by columnCount - 1 spreads the first and last columns across
						// the full width; a single column sits at the left margin.
						int  x      = (columnCount > 1 ? MathUtil.round((column * plotWidth / (columnCount - 1))) : 0) + leftMargin;
						int  labelY = plotHeight + 2;
						String    name     = entry.title;
						if (name != null)
						{
							int labelX = (x - font.countWords(name) / 2);
							font.drawPlainLine(canvas, name, -8355712, labelX, labelY, Integer.MAX_VALUE, 20, FitMode.POPULAR, FitMode.POPULAR);
						}
						int lineColor = entry.color;
						// A zero color means the column gets no vertical line.
						if (lineColor != 0) canvas.strokeArc(x, 0.0f, x, plotHeight, lineColor);
					}
				}
				// Segments join neighbouring columns, so fewer than two columns draw no series
				// lines.
				if (columnCount >= 2)
				{
					canvas.setAntialias(true);
					for (int row = 0; row < seriesList.size; ++row)
					{
						DataTable series = queue.getSession(row);
						for (int column = 1; column < columnCount; ++column)
						{
							Number previous = (series.numberAt(column - 1));
							Number current  = (series.numberAt(column));
							// A null at either end leaves a gap instead of a segment.
							if (previous != null && current != null)
							{
								int x0 = (MathUtil.round(((column - 1) * plotWidth / (columnCount - 1))) + leftMargin);
								int x1 = (MathUtil.round((column * plotWidth / (columnCount - 1))) + leftMargin);
								int y0Offset = (-MathUtil.round((plotHeight * (previous.floatValue() - minValue) / (maxValue - minValue))));
								int y1Offset = (-MathUtil.round((plotHeight * (current.floatValue() - minValue) / (maxValue - minValue))));
								canvas.strokeArc(x0, y0Offset + plotHeight, x1, y1Offset + plotHeight, series.columns);
								// Dots go on both ends of each segment, so interior points are
								// painted twice.
								if (markersEnabled) canvas.drawOval(x0 - 1, y0Offset + plotHeight - 1, 3.0f, 3.0f, series.columns);
								if (markersEnabled) canvas.drawOval(x1 - 1, y1Offset + plotHeight - 1, 3.0f, 3.0f, series.columns);
							}
						}
					}
					canvas.beginLayer();
				}
				canvas.strokeArc(leftMargin, 0.0f, leftMargin, plotHeight, -8355712);
				canvas.strokeArc(leftMargin, plotHeight, leftMargin + plotWidth, plotHeight, -8355712);
				// the legend starts below the two pixel gap
				int legendY = (height - (legendSpace - 2));
				for (int row = 0; row < seriesList.size; ++row)
				{
					DataTable series = queue.getSession(row);
					// The swatch is 4 pixels smaller than a line, and its text starts one line
					// height right of the margin.
					canvas.drawOval(leftMargin, 2 + legendY, font.getLineCount() - 4, font.getLineCount() - 4, series.columns);
					int textX    = (font.getLineCount() + leftMargin);
					// A session without a title keeps its swatch and row but gets no text.
					if (series.title != null)
					{
						if (series.title != series.tag)
						{
							series.tag = series.title;
							series.separator = MarkupText.toCharSequence(series.tag);
						}
						font.drawPlainLine(canvas, series.separator, -8355712, textX, legendY, Integer.MAX_VALUE, 20, FitMode.POPULAR, FitMode.POPULAR);
					}
					legendY += font.getLineCount();
				}
				return;
			}
		}
	}

	@Override public final int getMinimumHeight()
	{
		switch (kind)
		{
			case 0:
			{
				return 0;
			}
			case 1:
			{
				return 0;
			}
		}
		return 0;
	}

	@Override public final int getPreferredWidth(int i, DownloadQueue queue)
	{
		switch (kind)
		{
			case 0:
			{
				return 0;
			}
			case 1:
			{
				return 0;
			}
		}
		return 0;
	}
}
