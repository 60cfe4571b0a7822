package unnamed;

/**
 * The app model's service client (AppModel.api): a request about a user, whose reply is handed on
 * with then (the account page's verification request: TaskCallback5 asks it for the user and
 * sends the request message to the crew through the answer, ActionCallback kind 2).
 */
public interface ApiService {
	/** The request about the user; its answer goes to the callback given to then. */
	ApiCall request(MapTexture user);
}
