/*
 * Holds one shared Intent with the age-verification bind action, restricted by setPackage to
 * com.android.vending.
 */
package unnamed;

import android.content.Intent;

public abstract class AgeVerificationIntent {

   public static final Intent verificationIntent;


   static {
      Intent intent = new Intent("com.google.android.finsky.ageverification.BIND");
      verificationIntent = intent.setPackage("com.android.vending");
   }
}
