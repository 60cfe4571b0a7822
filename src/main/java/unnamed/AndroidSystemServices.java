/*
 * Bridges the desktop application base to an Android activity, covering notification permission,
 * showing and cancelling notifications, and access to external storage. The constructor builds one
 * AndroidPlatform and uses it as both the platform and the review service. Both permission paths
 * store their callback on the activity before asking Android, and both use request code 900. When
 * nothing has to be asked, the callback runs at once on the calling thread. create installs the
 * platform hooks before the base class starts.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

public final class AndroidSystemServices extends DesktopApplicationBase
{
 public final Rect bounds = new Rect();
 public final IntSize point = IntSize.create(0, 0);

 public final ExecAndroidLibGDX activity;

 /**
  * The platform gets null as its second argument, and reviewService is the same AndroidPlatform
  * object, not a second one.
  */
 public AndroidSystemServices (ExecAndroidLibGDX activity, SceneData scene0, NavigationController imageLibrary)
 {
  super(scene0, imageLibrary);

  this.activity = activity;
  this.platform = new AndroidPlatform(activity, null);
  this.reviewService = this.platform;
 }

 /**
  * Asks for the notification permission on API 33 or higher, or when the rationale should be shown,
  * if the permission is not granted. In every other case the request runs at once.
  */
 @Override public final void notifyRequest(LoadScreen request)
 {
  ExecAndroidLibGDX activity = this.activity;

  if (Build.VERSION.SDK_INT >= 33 || ActivityCompat.shouldShowRequestPermissionRationale(activity,"android.permission.POST_NOTIFICATIONS"))
  {
   if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED )
   {
    // The request is stored on the activity and is not run here, so onLoad waits for the activity
    // to handle the permission result.
    ExecAndroidLibGDX.setPendingCallback(activity, request);

    // request
    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 900);
   } else {
    request.onLoad();
   }
  } else {
   request.onLoad();
  }
 }

 @Override public final DaemonScheduler getStorage()
 {
  // Every call builds a new scheduler, with intervalMs set to Long.MIN_VALUE and the activity as
  // its context; nothing is cached between calls.
  DaemonScheduler result = new DaemonScheduler();
  result.intervalMs = Long.MIN_VALUE;
  result.context = this.activity;
  return result;
 }

 @Override public final void create()
 {
  // The hooks go into the registry before super.create(), so the base start-up already runs with
  // them in place.
  PlatformHooks replacement = new PlatformHooks();
  PlatformRegistry.install(replacement);

  super.create();
 }
 
 @Override public final void showNotification(int id, int icon_id, String text, String title)
 {
  ExecAndroidLibGDX activity;
  // The arguments are reordered, so title comes before text in the helper call.
  NotificationHelper.show(activity=this.activity, activity, title, text, id, icon_id);
 }

 @Override public final void onShutdown()
 {
  NotificationManager manager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
  // Only the notification with id 1 is cancelled; any shown with another id stays up.
  manager.cancel(1);
  DefaultInstance.INSTANCE.info("Notifier: notification removed!");
 }

 @Override public final void openStorage(String storageUrl) {
  // The storage request is wrapped in a SwitchableTask of kind 1 and sent through the STORE_HOME
  // path of denyAccess.
  denyAccess(StorageRoot.STORE_HOME, new SwitchableTask((byte) 1, this, storageUrl, false));
 }

 @Override public final void denyAccess(StorageRoot storageRoot, Callback4 onResume)
 {
  // For STORE_HOME there are four outcomes: an unmounted medium fails, API 33 or higher succeeds
  // at once, read and write both granted succeeds, and anything else parks the callback and asks
  // for both permissions.
  if (storageRoot ==StorageRoot.STORE_HOME)
  {
   String state = Environment.getExternalStorageState();
   if(Environment.MEDIA_MOUNTED.equals(state))
   {
    if(Build.VERSION.SDK_INT >= 33 )
    {
     // no storage permission is requested from API 33 on
     onResume.onSuccess();
     return;
    }
    else
    {
     ExecAndroidLibGDX activity = this.activity;

     if (ContextCompat.checkSelfPermission(activity,
       "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
       ContextCompat.checkSelfPermission(activity,
         "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

      onResume.onSuccess();

     } else {

      ExecAndroidLibGDX.setPendingCallback(activity, onResume);

      // start permission
      ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
        900);
     }

    }
   }
   else {
    onResume.onFailure(new LocalizedException2("Storage not mounted.", null));
   }

  }
  else
  {
   // Any root other than STORE_HOME gets the platform's default answer.
   super.denyAccess(storageRoot, onResume);
  }
 }
}
