package unnamed;

/**
 * Logger used before any platform runs: prints each line to the standard streams, warnings and
 * errors to the error stream.
 */
public final class DefaultLogger extends Logger2 {
	@Override
	public void write(LogLevel level, Throwable error, String message, Object value, Object extra) {
		String text = message == null ? "" : message.replace("{0}", String.valueOf(value)).replace("{1}", String.valueOf(extra));
		java.io.PrintStream out = level.ordinal() >= LogLevel.W.ordinal() ? System.err : System.out;
		out.println("(" + level.label() + ") " + text);
		if (error != null) {
			error.printStackTrace(out);
		}
	}
}
