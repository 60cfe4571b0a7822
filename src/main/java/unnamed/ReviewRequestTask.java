/*
 * Runs one of two actions for a review prompt. Both stop further prompts by setting the owner's
 * count to Integer.MAX_VALUE, save it and hide the owner's view. Any action other than 0 then also
 * opens the app's store page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final public class ReviewRequestTask extends BaseAction {
  //action id
  public final byte action;
  //the owner holding the reminder state and the view
  public final ModelHolder2 owner;

  public ReviewRequestTask(ModelHolder2 owner, byte action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch(action) {
      case 0: {
        //do not nag again
        StatsRecord controller = owner.controller;
        controller.nagCount = Integer.MAX_VALUE;
        controller.save();
        //hide
        owner.model.setVisibility(Visibility.INVISIBLE_GONE);
        break;
      }
      default: {
        //do not nag again
        StatsRecord controller = owner.controller;
        controller.nagCount = Integer.MAX_VALUE;
        controller.save();
        //hide
        owner.model.setVisibility(Visibility.INVISIBLE_GONE);
        //open store section
        AndroidPlatform platform = ClientSession.current().platform;
        Context context = platform.context;
        try {
          // The store app's URI is tried first; if no activity handles it, the same details page
          // is opened as a web address. Any other failure, including one from the fallback, is
          // logged rather than thrown, and by then the prompt is already saved as dismissed.
          String url = "market://details?id=" + context.getPackageName();
          try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
          }
          catch (ActivityNotFoundException e) {
            //no store app: fall back to the browser
            context.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
          }
        }
        catch (Throwable e) {
          UiFactory.logError("Error asking for review.", e);
        }
        break;
      }
    }
  }
}
