package unnamed;

/**
 * How a report that is handed to the report service (ReportChannel.submit) answers its callback.
 * The report dialogs (DialogResultListener modes 3 and 6) use only DEFAULT: the callback hears the
 * outcome once, as the session's other requests answer theirs.
 */
public enum CallbackMode {
	DEFAULT,
	;
}
