/*
 * Opens a screen for one of the app model's sessions: kind 0 uses the first session and any other
 * kind the last, and nothing opens when that session is null.
 */
package unnamed;

public final class OpenScreenAction extends BaseAction
{
   public final byte
      kind;
   public final NetworkComponentsProvider
      context;

   public OpenScreenAction(final NetworkComponentsProvider p, final byte v)
   {
      kind = v;
      context = p;
   }

   @Override
   public final void run()
   {
      Session
         pipeline;

   // Any kind other than 0 falls to default, so there is no separate branch for 1.
   switch(kind)
   {
      case 0:
         {
         pipeline =
            ((AppModel) context.model).sessions.first();
         if(pipeline != null)
         {
            ScreenOpener.open(context, pipeline);
         }
      }
      break;
      default:
         {
         pipeline =
            ((AppModel) context.model).sessions.last();
         if(pipeline != null)
         {
            ScreenOpener.open(context, pipeline);
         }
      }
      break;
   }
   }
}
