/*
 * A display-options item that records each event's time on its shared TimedFilterSink before
 * passing the event on. The time is shifted by the document clock's offset when one is set.
 */
package unnamed;

public final class TimedRequestItem extends GameDisplayOptionsPanel {
   public final byte kind;
   public final TimedFilterSink context;

   public TimedRequestItem(Content[] items, TimedFilterSink context, byte kind) {
      super("-..", items, (byte)1);
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final void onData(Canvas event) {
      long time;
      DocumentLike document;
      long offset;
      // Both branches are identical. The time is stored in context.timestamp before super.onData,
      // so the processing that follows sees the shifted time.
      switch(this.kind) {
      case 0:
         time = event.time();
         document = this.context.document;
         if (document instanceof CanvasDocument && (offset = ((CanvasDocument)document).clock.offset()) != 0L) {
            time = MathUtils.applyOffset(time, offset);
         }

         this.context.timestamp = time;
         super.onData(event);
         break;
      default:
         time = event.time();
         document = this.context.document;
         if (document instanceof CanvasDocument && (offset = ((CanvasDocument)document).clock.offset()) != 0L) {
            time = MathUtils.applyOffset(time, offset);
         }

         this.context.timestamp = time;
         super.onData(event);
      }

   }
}
