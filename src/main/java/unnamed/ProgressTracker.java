/*
 * Reports a level: the settings count when nonzero, otherwise 5 for appVersion 1000 or more, else
 * -6.
 */
package unnamed;

public final class ProgressTracker extends AppContext {

 public int getLevel() {
  AppContext4 app = AppContext4.current;
  if (app.settings.size() != 0) {
   return app.settings.size();
  }

  if (app.appVersion >= 1000) {
   return 5;
  }

  return -6;
 }
}
