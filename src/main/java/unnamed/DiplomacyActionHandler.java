/*
 * Reacts to a message by finding the moderator task held in the email field of the host's login
 * panel loader. When one is there, it closes that task's statistics panel and hands the session
 * key to the popup's result listener. Both switch arms run the same steps, so the mode byte does
 * not change the outcome, and the message text is not read.
 */
package unnamed;

public final class DiplomacyActionHandler implements MessageListener2 {
   public final byte mode;
   public final HostView host;
   public final SessionState2 state;

   public DiplomacyActionHandler(HostView host, SessionState2 state, byte mode) {
      this.mode = mode;
      this.host = host;
      this.state = state;
   }

   @Override
   public final void onMessage(String message) {
      SessionState2 session = this.state;
      ModeratorTask task;
      MapTexture key;
      AccessStatisticsPanel panel;
      ModeratorTask target;
      switch(this.mode) {
      case 0:
         task = ((LoginMatchPanel)((Host)this.host.target.owner).panel).loader;
         key = session.key;
         target = (ModeratorTask)((EmailField)task.owner).target;
         // Nothing happens when the email field holds no task. The panel is closed before the
         // listener runs, and a null listener just skips the notification.
         if(target != null) {
            panel = (AccessStatisticsPanel)target.owner;
            panel.panel.close();
            ResultListener2 listener = (ResultListener2)((PopupScreen)panel.moderator.owner).callback;
            if(listener != null) {
               listener.onEvent(key);
            }
         }

         return;
      default:
         task = ((LoginMatchPanel)((Host)this.host.target.owner).panel).loader;
         key = session.key;
         target = (ModeratorTask)((EmailField)task.owner).target;
         if(target != null) {
            panel = (AccessStatisticsPanel)target.owner;
            panel.panel.close();
            ResultListener2 listener = (ResultListener2)((PopupScreen)panel.moderator.owner).callback;
            if(listener != null) {
               listener.onEvent(key);
            }
         }

      }
   }
}
