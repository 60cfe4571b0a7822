/*
 * Runs one of two setup steps once a ComponentActivity's context is available, chosen by kind.
 * Kind 0 restores the activity result registry from saved state. Any other kind runs
 * FragmentActivity's own context-listener body through LibraryLambdas.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

   public final byte kind;
   public final ComponentActivity activity;


   public ActivityContextListener(ComponentActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      switch(this.kind) {
      case 0:
         {
            // Restores the activity result registry saved with the activity.
            Bundle saved = this.activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
            // consumeRestoredStateForKey returns null when nothing was saved under that key, as on
            // a first launch. In that case the registry is left as it is.
            if (saved != null) this.activity.getActivityResultRegistry().onRestoreInstanceState(saved);
         }
         break;
      default:
         // FragmentActivity's own context listener: it attaches the fragment host (mFragments.attachHost(null)).
         LibraryLambdas.runOn(FragmentActivity.class, "lambda$init$3", (FragmentActivity)this.activity, context);
      }

   }
}
