package unnamed;

/**
 * Method of an HTTP request.
 */
public enum HttpMethod {
	GET,
	POST
}
