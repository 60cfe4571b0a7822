/*
 * Predicate that passes each tested object to its Invoker and returns the result as a Boolean;
 * every branch of the kind switch makes the same call, so kind does not change the outcome.
 */
package unnamed;

import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import java.util.function.Predicate;

public final class CredentialPredicate implements Predicate
{
   public final byte
      kind;

   public final Invoker
      context;

   public CredentialPredicate(final Invoker invoker, final byte v)
   {
      kind = v;
      context = invoker;
   }

   @Override
   public final boolean test(final Object a)
   {
      switch(kind)
      {
         case 0:
            // The cast unboxes the result, so a null from invoke throws a NullPointerException.
            return (Boolean) context.invoke(a);
         case 1:
            return (Boolean) context.invoke(a);
         case 2:
            return (Boolean) context.invoke(a);
         default:
            return (Boolean) context.invoke(a);
      }
   }
}
