package unnamed;

public final class DeferredAction extends Callback4 implements CloseListener {
   public final byte kind;
   public final SelectBox owner;

   public DeferredAction(SelectBox owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.task = null;
   }

   /**
    * A step that a task callback hands on to run later (TaskCallbackImpl kinds 11 and 22): kind 7
    * tells the strings request's listener (the task's payload) that the answer is in, once the
    * data source runs it; kind 15 takes the shop's status label (the task's payload) off once the
    * cashier runs it. No select box is involved, so owner stays null.
    */
   public DeferredAction(TaskCallbackImpl task, byte kind) {
      this.kind = kind;
      this.owner = null;
      this.task = task;
   }

   /** The task callback that made a kind 7 or 15 action; null for the select box kinds. */
   public final TaskCallbackImpl task;

   /**
    * The step of an appearance change (TaggedErrorCallback kind 0, posted to AppContext.tasks): runs
    * the recorder that holds the new tooltip look (ActionRecorder kind 14) on the render thread.
    * No kind shown: 4, the next number that the switch and its callers do not use yet.
    */
   public DeferredAction(ActionRecorder recorder) {
      this.kind = 4;
      this.owner = null;
      this.task = null;
      this.recorder = recorder;
   }

   /** The recorder that a kind 4 action runs; null for the other kinds. */
   public ActionRecorder recorder;

   /**
    * Success as a job callback (RemoteDataSource.loadAll hands its pending callbacks onSuccess once
    * the strings are in, TaskCallbackImpl kind 11): runs the action as a close does.
    */
   public void onSuccess() {
      onClose();
   }

   /**
    * Failure as a job callback: kind 7 passes the error on to the strings request's listener (the
    * task's payload, a LoadScreen); the other kinds have no one to tell.
    */
   public void onError(Exception error) {
      if (this.kind == 7) {
         ((Callback4) this.task.payload).onError(error);
      }
   }

   @Override
   public void onClose() {
      byte kind = this.kind;
      SelectBox box = this.owner;
      switch(kind) {
      case 7 -> ((Callback4) this.task.payload).onSuccess();
      case 15 -> ((TextLabel) this.task.payload).close();
      case 4 -> this.recorder.install();
      case 0 -> box.popupController.onClose();
      case 1 -> box.popupController.onClose();
      case 2 -> {
            // Maps the selected index to a speed: index 0 gives 0.5 and index 5 gives 1.0, in
            // steps of 0.1.
            float speed = (box.selectedIndex + 5) / 10.0F;
            GameSettings client = NavigationController.getSession();
            // The client is saved only when the value actually changes.
            if (speed != client.controlEventSpeed) {
               client.controlEventSpeed = speed;
               client.save();
            }
         }
      default -> {
            GameSettings client = NavigationController.getSession();
            int index = box.selectedIndex;
            // index 0 stands for no difficulty
            AiDifficulty difficulty = index >= 1 ? AiDifficulty.VALUES[index - 1] : null;
            if (difficulty != client.aiDifficulty) {
               client.aiDifficulty = difficulty;
               client.save();
            }
         }
      }

   }
}
