/*
 * Packs several behaviours behind one kind byte: stepping a date, month or year forward (kind 25)
 * or back (other kinds), blending two ARGB colours, reading and writing a ContextStack or an array
 * of ProcessingSteps, and saving bitmaps. Static helpers evaluate the standard normal CDF by a
 * series and, from it, the chance that one normal variable exceeds another. renderAndSubmit turns
 * a texture into a bitmap and passes it to submitArchive, which schedules an ImageWriteTask;
 * writeArchive is the static routine that PNG-encodes a bitmap and writes it. Failures delivered
 * as callbacks go to Callback4.DEFAULT.
 */
package unnamed;

public final class DateNavigator extends Marker implements Filter, BinaryIntOp, ResultCallback4, Constants, DoneListener, Resettable, ViewEventHandler {

	/** Marks a lazy value that has not been computed yet. */
	public static final Object UNINITIALIZED = new Object();

	/**
	 * The keys of the context elements that the coroutine code looks up: the dispatcher that
	 * resumes continuations, the job, and the handler of uncaught exceptions. A key is only
	 * compared, so each is a token of its own.
	 */
	public static final CoroutineKey INTERCEPTOR_KEY = new CoroutineKey() {};
	public static final CoroutineKey JOB_KEY = new CoroutineKey() {};
	public static final CoroutineKey HANDLER_KEY = new CoroutineKey() {};

	public static final DateNavigator KIND_0 = new DateNavigator((byte) 0);

	public static final DateNavigator KIND_1 = new DateNavigator((byte) 1);

	public static final DateNavigator KIND_2 = new DateNavigator((byte) 2);

	public static final DateNavigator KIND_4 = new DateNavigator((byte) 4);

	public static final DateNavigator KIND_5 = new DateNavigator((byte) 5);

	public static final DateNavigator KIND_6 = new DateNavigator((byte) 6);

	public static final DateNavigator KIND_7 = new DateNavigator((byte) 7);

	public static final DateNavigator KIND_8 = new DateNavigator((byte) 8);

	/**
	 * The instance through which screenshots and atlas pages are written: submitArchive and
	 * renderAndSubmit do not depend on the kind.
	 */
	public static final DateNavigator DEFAULT = KIND_0;

	public static final DateNavigator instance = DEFAULT;

	/**
	 * Picks the branch in each switch below: 25 steps dates forward, 15 to 18 choose a blend, 28
	 * fixes the hash at 0 and 9 selects ContextStack serialization; any other value, including
	 * every KIND_ constant above, takes the default branch.
	 */
	public final byte kind;

	/**
	 * The handle is not kept; the kind becomes 23, which matches no case here, so every switch
	 * takes its default branch.
	 */
	public DateNavigator(TaskCallback10 handle)
	{
		this.kind = (byte) 23;
	}

	/**
	 * @param offsetA the mean of A
	 * @param standardDeviationA the standard deviation of A
	 * @param offsetB the mean of B
	 * @param standardDeviationB the standard deviation of B
	 * @return P(A>B)
	 */
	public static double computeProbability(final double offsetA, final double standardDeviationA, final double offsetB, final double standardDeviationB)
	{
		// The CDF argument reduces to (offsetB - offsetA) / sqrt(varA + varB), and the final
		// expression to 1 minus the CDF. Example: mean 1 with deviation 0 against mean 0 with
		// deviation 1 gives argument -1, CDF about 0.1587, result about 0.8413. With both
		// deviations 0 the argument is infinite, giving 0 or 1, or NaN when the means are equal.
		final double deviationSum = standardDeviationB * standardDeviationB + standardDeviationA * standardDeviationA;
		final double standardDeviation = Math.sqrt(deviationSum * 2.0);
		final double normalProbability = normalCdf((offsetB - offsetA) / standardDeviation * Math.sqrt(2.0));
		final double probability = 1.0D - (normalProbability * 2.0D - 1.0D + 1.0D) * 0.5D;
		return probability;
	}

	public static double normalCdf(final double x)
	{
		if (x == 0.0)
		{
			return 0.5D;
		}
		// Negative inputs use CDF(-x) = 1 - CDF(x), so the series only sees positive x.
		if (x < 0.0)
		{
			final double upperValue = normalCdf(-x);
			return 1.0D - upperValue;
		}
		// Above 12 the result is exactly 1 without running the series.
		if (x > 12.0)
		{
			return 1.0D;
		}
		int i = 1;
		double x_i = x;
		double y_i = x;
		// Sums x + x^3/3 + x^5/(3*5) + ..., each term being the previous one times x squared over
		// the next odd number, until a term is no larger than 1e-30.
		while (Math.abs(x_i) > 1.0e-30)
		{
			x_i = x_i * x * x / (i * 2D + 1D);
			y_i += x_i;
			i++;
		}
		final double pi2 = Math.sqrt(2.0D * Math.PI);
		// The sum times the density exp(-x^2/2)/sqrt(2 pi), plus 0.5, gives the CDF: for x = 1,
		// about 1.4107 * 0.2420 + 0.5 = 0.8413.
		return 1.0D / (Math.exp(x * x / 2.0D) * pi2) * y_i + 0.5D;
	}

	/**
	 * Encodes the bitmap and writes it to the specified file.
	 */
	public static void writeArchive(BitmapBase bitmap, FileNode file, boolean flipVertically) {

		if (flipVertically)
		{
			bitmap.prepareForSave();
		}
		// create runs before encoding, so it happens even when the encoder returns null and
		// nothing is written.
		file.getAbsoluteFile2().create();
		final byte[] data = PngEncoder.encode(bitmap);
		if (data != null)
		{
			final ByteOutput out = file.openStream();
			try
			{
				out.write(data, 0, data.length);
			}
			finally
			{
				out.close();
			}
		}
	}

	@Override
	public final void reset()
	{
	}

	@Override
	public final void onOpened(final PackedDate date)
	{
		final int month;
		final int daysInMonth;
		// Kind 25 moves the date one day forward and other kinds one day back, wrapping across
		// month and year ends; months are 1 to 12 and index the day tables at month - 1.
		switch (this.kind) {
			case 25:
				month = date.getMonth();
				daysInMonth = ActionHandler.isLeapYear(date.getYear()) ? ActionHandler.DAYS_IN_MONTH_LEAP[month - 1] : ActionHandler.DAYS_IN_MONTH[month - 1];
				if (date.getDay() >= daysInMonth)
				{
					if (date.getMonth() >= 12)
					{
						date.setDate(date.getYear() + 1, 01, 01);
					}
					else
					{
						date.setDate(date.getYear(), date.getMonth() + 1, 01);
					}
				}
				else
				{
					date.setDate(date.getYear(), date.getMonth(), date.getDay() + 1);
				}
				break;
			default:
				final int[] DAYS_IN_MONTH = ActionHandler.DAYS_IN_MONTH;
				final int[] DAYS_IN_MONTH_LEAP = ActionHandler.DAYS_IN_MONTH_LEAP;
				if (date.getDay() <= 1)
				{
					if (date.getMonth() <= 1)
					{
						date.setDate(date.getYear() - 1, 12, ActionHandler.isLeapYear(date.getYear() - 1) ? DAYS_IN_MONTH_LEAP[11] : DAYS_IN_MONTH[11]);
					}
					else
					{
						final int year = date.getYear();
						final int previousMonth = date.getMonth() - 1;
						final int currentMonth = date.getMonth();
						// currentMonth - 2 is the zero-based index of the previous month, so 1
						// March takes February's length from that year's leap or plain table.
						date.setDate(year, previousMonth, ActionHandler.isLeapYear(date.getYear()) ? DAYS_IN_MONTH_LEAP[currentMonth - 2] : DAYS_IN_MONTH[currentMonth - 2]);
					}
				}
				else
				{
					date.setDate(date.getYear(), date.getMonth(), date.getDay() - 1);
				}        break;
		}
	}

	@Override
	public final void onClosed(final YearMonth yearMonth)
	{
		switch (this.kind) {
			case 25:
				// Kind 25 moves forward one month and other kinds back one, wrapping 12 to 1 of
				// the next year and 1 to 12 of the previous.
				if (yearMonth.getMonth() >= 12)
				{
					yearMonth.setYearMonth(yearMonth.getYear() + 1, 01);
				}
				else
				{
					yearMonth.setYearMonth(yearMonth.getYear(), yearMonth.getMonth() + 1);
				}
				break;
			default:
				if (yearMonth.getMonth() <= 1)
				{
					yearMonth.setYearMonth(yearMonth.getYear() - 1, 12);
				}
				else
				{
					yearMonth.setYearMonth(yearMonth.getYear(), yearMonth.getMonth() - 1);
				}        break;
		}
	}

	@Override
	public final SessionState2 transform(SessionState2 node)
	{
		return node;
	}

	@Override
	public final void onError(YearField yearMonth)
	{
		switch (this.kind) {
			case 25:
				yearMonth.setYear(yearMonth.year + 1);
				break;
			default:
				yearMonth.setYear(yearMonth.year - 1);
				break;
		}
	}

	@Override
	public final int apply(int foreground, int background)
	{
		final float alpha;
		final int product;
		final int scaled;
		final int result;
		// Kind 16 keeps the foreground, 17 adds both colours with saturation, 18 adds the
		// multiplied colours to the background, 15 alpha-blends, and any other kind uses the
		// formula below.
		switch (this.kind) {
			case 16:
				result = foreground;
				break;
			case 17:
				result = GameUtils.addArgbSaturated(foreground, background);
				break;
			case 18:
				result = GameUtils.addArgbSaturated(GameUtils.multiplyColors(foreground, background), background);
				break;
				case 15:
					result = GameUtils.alphaBlend(foreground, background);
					break;
				default:
					// The unsigned shift keeps foreground alpha in 0 to 255, so the factor is 0
					// for an opaque foreground and 1 for a fully transparent one; the background
					// scaled by it is added to the product of both colours.
					alpha = 1 - (foreground >>> 24) / 255F;
					product = GameUtils.multiplyColors(foreground, background);
					scaled = GameUtils.scaleColor(alpha, alpha, alpha, alpha, background);
					result = GameUtils.addArgbSaturated(product, scaled);
					break;
		}
		return result;
	}

	@Override
	public final int hashCode()
	{
		final int result;
		switch (this.kind) {
			case 28:
				// Kind 28 instances all hash to 0; others use the superclass hash.
				result = 0;
				break;
			default:
				result = super.hashCode();
				break;
		}
		return result;
	}

	@Override
	public final boolean accepts(MapTexture thisNodeName)
	{
		return false;
	}

	public final Object readValue(final TagAwareReader input)
	{
		final Object value;
		// Kind 9 reads one ContextStack; other kinds read an int count then that many steps,
		// exactly what writeValue writes, so both must change together.
		switch (this.kind) {
			case 9:
				value = (ContextStack) ContextStack.FACTORY.readObject(input);
				break;
			default:
				final int size = input.readInt();
				ProcessingStep[] steps = new ProcessingStep[size];
				for(int i = 0; i < size; i++)
				{
					steps[i] = (ProcessingStep) ProcessingStep.NO_OP_STEP.readObject(input);
				}
				value = steps;
				break;
		}
		return value;
	}

	@Override
	public final void onError2(Exception error)
	{
		Callback4.DEFAULT.onError(error);
	}

	/**
	 * Schedules writing the bitmap to the specified file.
	 */
	public final void submitArchive(Callback4 callback, BitmapBase bitmap, final FileNode file, boolean flipVertically)
	{
		final ImageWriteTask task = new ImageWriteTask(this, bitmap, file, flipVertically, callback);
		ClientSession.getInstance().schedule(task, SizeLevel.STD);
	}

	@Override
	public final void setLevel(int level)
	{
		final StringBuilder builder;
		// Only level 0 schedules a localized submitting status message as a DispatchTask of kind
		// 12.
		if(level == 0)
		{
			final StatusMessage message = Formatter.format(Localizer.INSTANCE, "submitting[i18n]: submitting", builder = new StringBuilder(), "...", false);
			final DispatchTask task = new DispatchTask(message, (byte) 12);
			ClientSession.getInstance().schedule(task, SizeLevel.STD);
		}
	}

	@Override
	public final void onResult3(final TagAwareReader input) {
		// A reply carrying a value needs nothing; otherwise its payload is read as an exception
		// and reported.
		if (input.hasValue()) {
			return;
		}
		final Exception error = (Exception) FormattedException.ERROR_TYPE_A.readObject(input);
		Callback4.DEFAULT.onError(error);
	}

	/**
	 * Renders the image into a bitmap and schedules writing it to the specified file.
	 */
	public final void renderAndSubmit(Callback4 callback, Texture style, FileNode file)
	{
		final int width = ((RefCountedBitmap) style).width;
		final int height = ((RefCountedBitmap) style).height;
		// A DelegatingSurface is copied over its full area directly; any other texture is first
		// drawn onto a new surface of the same size, which is released after copying.
		if (style instanceof DelegatingSurface)
		{
			this.submitArchive(callback, ((DelegatingSurface) style).createBuffer(0, 0, width, height), file, true);
		}
		else
		{
			final FilterMode style2 = Texture.DEFAULT_STYLE;
			final DelegatingSurface graphics = ClientSession.getInstance().createSurface(width, height, style2);
			style.drawHighlight(graphics, 0, 0, width, height, 0, 0, width, height);
			final BitmapBase bitmap = graphics.createBuffer(0, 0, width, height);
			this.submitArchive(callback, bitmap, file, true);
			graphics.release();
		}
	}

	public final void writeValue(TaggedWriter output, Object obj)
	{
		switch (this.kind) {
			case 9:
				{
					final ContextStack stack = (ContextStack) obj;
					ContextStack.FACTORY.writeObject(output, stack);
					break;
				}
			default:
				{
					final ProcessingStep[] steps = (ProcessingStep[]) obj;
					output.writeInt(steps.length);
					for(int i = 0; i < steps.length; i++)
					{
						ProcessingStep.NO_OP_STEP.writeObject(output, steps[i]);
					}
					break;
				}
		}
	}

	@Override
	public final String labelFor(MapTexture nodeName, String label)
	{
		return label;
	}
	/**
	 * Increments the multi-player achievement counter if it is still zero.
	 */
	@Override
	public final void notifyDone()
	{
		final StatisticsBase statistics = (StatisticsBase) App.session.statistics;
		final ComparableValue achievement = AchievementIds.multiPlayed;
		// Only raises the counter while it is zero, so later calls through here change nothing.
		if (statistics.counters.get(achievement) == 0L)
		{
			((StatisticsBase) App.session.statistics).increment(achievement);
		}
	}

	public DateNavigator(byte kind)
	{
		this.kind = kind;
	}

}
