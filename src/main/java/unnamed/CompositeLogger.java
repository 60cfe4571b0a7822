/*
 * Forwards each log call, with the same arguments, to every non-null logger it was built with, in
 * the given order.
 */
package unnamed;

public final class CompositeLogger extends Logger2
{
    public final ObjectArrayList loggers;

    public CompositeLogger(Logger2... loggers)
    {
        // Null loggers are dropped here, so the forwarding loops need no null check.
        this.loggers = new ObjectList(loggers.length, 0);
        for (int i = 0; i < loggers.length; i++)
        {
            Logger2 logger = loggers[i];
            if (logger != null) this.loggers.add(logger);
        }
    }
    
    @Override
    public final void logFormat(LogLevel priority, String format, Object... arguments)
    {
        // A logger that throws stops the loggers after it from receiving the call.
        for (int i = 0; i < this.loggers.size; i++)
        {
            Logger2 logger = (Logger2)this.loggers.get(i);
            logger.logFormat(priority, format, arguments);
        }
    }

    @Override
    public final void write(LogLevel priority, Throwable t, String message, Object firstArgument, Object secondArgument)
    {
        for (int i = 0; i < this.loggers.size; i++)
        {
            Logger2 logger = (Logger2)this.loggers.get(i);
            logger.write(priority, t, message, firstArgument, secondArgument);
        }
    }
}
