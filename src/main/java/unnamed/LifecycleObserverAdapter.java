package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Forwards lifecycle events to the owner's static handler; kind 0 means LifecycleController, and
 * any other kind means MenuHostHelper.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {

   public final byte kind;
   public final Object owner;
   public final Object handler;

   public LifecycleObserverAdapter(Object owner, Object handler, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.handler = handler;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source0, Lifecycle.Event event0) {
      byte kindx = this.kind;
      Object handlerx = this.handler;
      Object ownerx = this.owner;
      switch (kindx) {
         case 0:
            // LifecycleController's own observer (its R8 member a is in no served jar), through the
            // controller's public route: once the source is destroyed, the parent job is cancelled
            // and the controller finished. Pausing or resuming its dispatch queue below or above
            // its minimum state reads private fields of the library class: no public route.
            if (source0.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
               ((Enablable)handlerx).cancel();
               ((LifecycleController)ownerx).finish();
            }
            return;
         default:
            if (event0 == Lifecycle.Event.ON_DESTROY) ((MenuHostHelper)ownerx).removeMenuProvider((MenuProvider)handlerx);
      }
   }
}
