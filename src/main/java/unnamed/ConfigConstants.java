package unnamed;

public interface ConfigConstants extends Content {
   /**
    * Shared constant adapter, built once with kind 15.
    */
   ActionRecorder ADAPTER = new ActionRecorder((byte)15);
}
