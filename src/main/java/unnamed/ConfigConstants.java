package unnamed;

public interface ConfigConstants extends Content {
   /**
    * Shared constant adapter, built once with kind 15.
    */
   ActionRecorder ADAPTER = new ActionRecorder((byte)15);

   /**
    * The size a sized view starts from before its source reports one: nothing (0 by 0).
    */
   Dimension DEFAULT_SIZE = Dimension.ZERO;
}
