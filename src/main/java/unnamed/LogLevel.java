package unnamed;

/**
 * Log levels from the most verbose to the most severe; loggers compare and route them by ordinal,
 * so the declaration order matters. T_ERR is a trace line that is reported as an error.
 */
public enum LogLevel {
	T("T"),
	T_ERR("T_ERR"),
	D("D"),
	I("I"),
	W("W"),
	E("E");

	public static final LogLevel DETAIL = T;
	public static final LogLevel DEBUG = D;
	public static final LogLevel DEFAULT_LEVEL = D;
	public static final LogLevel INFO = I;
	public static final LogLevel WARN = W;
	public static final LogLevel WARNING = W;
	public static final LogLevel ERROR = E;

	private final String label;

	LogLevel(String label) {
		this.label = label;
	}

	public String label() {
		return this.label;
	}

	public String getLabel() {
		return this.label;
	}
}
