package unnamed;

/**
 * The failure helpers of Failures under the name the game setup calls them by. The setup's refusals
 * (a full game, a taken nation, ...) end the request, as the return after each call shows: report
 * throws the localized message, as ExceptionHelper.report does.
 */
public abstract class ErrorsHelper extends Failures {

   public static void report(String message) {
      ExceptionHelper.report(message);
   }
}
