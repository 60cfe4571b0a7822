package unnamed;

/**
 * A logger that filters messages by log level.
 */
public final class FilteredLogger extends Logger2
{
	/**
	 * The minimum level of messages to publish.
	 */
	public final LogLevel minLevel;
	
	/**
	 * The internal publisher instance to pass filtered messages to.
	 */
	public final CompositeLogger delegate;
	
	/**
	 * Creates a new filtered logger with the given minimum level and delegate.
	 */
	public FilteredLogger(final CompositeLogger delegate, final LogLevel minLevel)
	{
		this.delegate = delegate;
		this.minLevel = minLevel;
	}

	@Override
	public final void logFormat(final LogLevel verbosity, final String messageFormat, final Object... args)
	{
		// The comparison uses enum ordinals, so LogLevel constants must be declared from least to
		// most severe. Equal levels pass.
		if ( verbosity.ordinal() >= this.minLevel.ordinal() )
		{
			this.delegate.logFormat(verbosity, messageFormat, args);
		}
	}

	@Override
	public final void write(final LogLevel verbosity, final Throwable e, final String messageFormat, final Object arg0, final Object arg1)
	{
		// Same level filter as log, applied to the variant that carries a throwable.
		if ( verbosity.ordinal() >= this.minLevel.ordinal() ) {
			this.delegate.write(verbosity, e, messageFormat, arg0, arg1);
		}
	}
}
