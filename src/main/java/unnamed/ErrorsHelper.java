package unnamed;

/** The failure helpers of Failures under the name the game setup calls them by: report logs the message. */
public abstract class ErrorsHelper extends Failures {
}
