/*
 * Lists the three output formats JSON, JSON_FORMATTED and HUMAN_JSON.
 */
package unnamed;

public enum OutputFormat {
	JSON,
	JSON_FORMATTED,
	HUMAN_JSON;

	static {
		values();
	}

	private OutputFormat() {
	}
}
