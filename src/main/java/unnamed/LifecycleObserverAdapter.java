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
            LifecycleController.a((LifecycleController)ownerx, (Enablable)handlerx, source0, event0);
            return;
         default:
            if (event0 == Lifecycle.Event.ON_DESTROY) ((MenuHostHelper)ownerx).removeMenuProvider((MenuProvider)handlerx);
      }
   }
}
