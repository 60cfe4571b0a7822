package unnamed;

public interface ConfigConstants extends Content {
   /**
    * Shared constant adapter, built once with kind 15.
    */
   BillingLogAdapter ADAPTER = new BillingLogAdapter((byte)15);
}
