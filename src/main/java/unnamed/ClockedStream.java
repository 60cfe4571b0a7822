/*
 * Feeds its child view time measured from when focus was gained. Gaining focus sets pendingStart.
 * The first input, paint or layout call after that records its event time as the start. Every call
 * then passes the elapsed milliseconds and seconds down. Input uses the reused timer, while paint
 * and layout use the reused cueHolder wrapped around the canvas.
 */
package unnamed;

public final class ClockedStream extends ContainerWrapper
{
	public final TimedRatio cueHolder;

	public final TimeEvent timer;

	/**
	 * Set by onFocusChanged. Losing focus clears it but leaves the old startTime in place.
	 */
	public boolean pendingStart;
	public long startTime;

	public ClockedStream(StatusPanel2 delegate)
	{
		super(EmptySink.INSTANCE);
		
		cueHolder = new TimedRatio((byte) (6));
		timer    = new TimeEvent();

		setView(delegate);
		
		pendingStart = false;
		startTime = 0L;
	}

	/** Shows the screen's content as the child that the measured times are fed to. */
	public final void setView(CoinsScreenBase screen)
	{
		setChild(screen.getContent());
	}

	@Override
	public final void onInput(Canvas event)
	{
		if (pendingStart)
		{
			startTime = event.getTimeMillis();

			pendingStart = false;
		}
		
		long elapsed = event.getTimeMillis() - startTime;
		
		timer.millis  = elapsed;
		// For example, 1500 ms elapsed gives 1.5 seconds.
		timer.seconds = elapsed / 1000.0;
		
		super.onInput(timer);
	}
	
	@Override
	public final void onFocusChanged(boolean hasFocus)
	{
		super.onFocusChanged(hasFocus);

		pendingStart = hasFocus;
	}
	
	@Override
	public final void paint(Canvas canvas)
	{
		if (pendingStart)
		{
			startTime = canvas.getTimeMillis();

			pendingStart = false;
		}
		
		long elapsed = canvas.getTimeMillis() - startTime;
		
		// A single cueHolder is shared by paint and layoutCell and refilled on each call rather
		// than allocated per frame.
		cueHolder.delegate = canvas;
		cueHolder.durationMs  = elapsed;
		cueHolder.ratio = elapsed / 1000.0;
		
		super.paint(cueHolder);
	}
	
	@Override
	public final void layoutCell(Canvas canvas)
	{
		if (pendingStart)
		{
			startTime = canvas.getTimeMillis();

			pendingStart = false;
		}
		
		long elapsed = canvas.getTimeMillis() - startTime;
		
		cueHolder.delegate = canvas;
		cueHolder.durationMs  = elapsed;
		cueHolder.ratio = elapsed / 1000.0;
		
		super.layoutCell(cueHolder);
	}

	@Override
	public final NodeMarker getContentHandler()
	{
		return (EmptySink) super.getDelegate();
	}

	@Override
	public final NodeMarker getDelegate()
	{
		return (EmptySink) super.getDelegate();
	}

	@Override
	public final void attachTo(ThemeFactory hub)
	{
		// Looks up the provider for EmptySink.EMPTY, then rebinds the tree with a new EmptySink.
		hub.lookupProvider(EmptySink.EMPTY);

		rebindTree(hub, new EmptySink());
	}
}
