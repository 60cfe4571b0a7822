package unnamed;

/**
 * Its untyped fields are reused with different meanings depending on which constructor and methods
 * are in use. In the cashier role, children holds the child accessors and lock is the monitor; in
 * the ring role, children holds the indices, lock the points and pendingCount the ring size; in
 * the chart role, context holds the layout and lock the cached text.
 */
public final class MultiCashier implements ActionHandler8, IntPairPredicate {

   public Object children;
   public Object observerList;
   public Object lock;
   public Object context;
   public int pendingCount;

   @Override
   public final void attach(ProgressListener2 listener) {
      // The pending-count check and the hand-off to the children happen under one lock, so only
      // one caller sees the count reach zero.
      synchronized(this.lock) {
         if(((DualIndexSet)this.observerList).indexSet.contains(listener)) {
            ((DualIndexSet)this.observerList).removeItem(listener);
            // When the last pending observer arrives, the shared completion listener is passed to
            // every child and then dropped.
            if(--this.pendingCount == 0) {
               ActionHandler8[] cashiers = (ActionHandler8[])this.children;
               for(int i = 0; i < cashiers.length; ++i) {
                  cashiers[i].attach((CountingCompletionListener)this.context);
               }

               this.context = null;
            }
         } else {
            UiFactory.logUnknownError("Observer for multi-cashier was not installed (total " + ((DualIndexSet)this.observerList).orderList.size + " observers left).");
         }
      }

   }

   /**
    * Installs an inventory observer on the children: detach does it (it refuses an observer that
    * is already installed, and the first one starts an install round on every child).
    */
   public final void install(ProgressListener2 listener) {
      this.detach(listener);
   }

   public final void layout(TextLayout2 owner) {
      this.children = (OwnerAwareAdapter)owner;
   }

   @Override
   public final boolean test(int first, int second) {
      return false;
   }

   // Orientation of the corner at the given position of the index ring: 1, -1 or 0.
   public final int orientationAt(int index) {
      IntList indices = (IntList)this.children;
      int previous;
      // Index 0 wraps to the last element, e.g. for a ring of size 5 the previous index becomes 4.
      if(index == 0) {
         previous = this.pendingCount;
      } else {
         previous = index;
      }

      previous--;
      int before = indices.get(previous);
      int current = indices.get(index);
      // Modulo wraps the last index back to 0; pendingCount must equal the ring size and be
      // non-zero.
      int after = indices.get((index + 1) % this.pendingCount);
      return orientation((Point)((ObjectArrayList)this.lock).get(before), (Point)((ObjectArrayList)this.lock).get(current), (Point)((ObjectArrayList)this.lock).get(after));
   }

   @Override
   public final void detach(ProgressListener2 listener) {
      boolean first;
      // Only the list changes happen under the lock; the children are called after it is released.
      synchronized(this.lock) {
         if(((DualIndexSet)this.observerList).indexSet.contains(listener)) {
            throw new BitmapRuntimeException("Observer already installed.");
         }

         int pending = this.pendingCount;
         // While installs are pending, the counter is raised and the listener is called back right
         // away.
         if(pending > 0) {
            this.pendingCount = pending + 1;
            ((DualIndexSet)this.observerList).addItem(listener);
            listener.handleInstall();
            first = false;
         } else {
            DualIndexSet observers = (DualIndexSet)this.observerList;
            // Only the first observer on an empty set starts a new install round on all children.
            if(observers.orderList.size <= 0) {
               observers.addItem(listener);
               first = true;
            } else {
               observers.addItem(listener);
               first = false;
            }
         }
      }

      if(first) {
         Object monitor = new Object();
         // The single-element array acts as a mutable counter that the completion listener shares.
         int[] counter = new int[1];
         ObjectList results = new ObjectList(4, 0);
         this.context = new CountingCompletionListener(this, monitor, counter, results, listener);
         ActionHandler8[] cashiers = (ActionHandler8[])this.children;
         for(int i = 0; i < cashiers.length; ++i) {
            cashiers[i].detach((CountingCompletionListener)this.context);
         }
      }

   }

   @Override
   public final int columnWidth(int index) {
      return ((ChartLayout)this.context).labelMinimum.width;
   }

   @Override
   public final boolean isActive() {
      ActionHandler8[] cashiers = (ActionHandler8[])this.children;
      for(int i = 0; i < cashiers.length; ++i) {
         if(!cashiers[i].isActive()) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int rowCount() {
      return ((ChartLayout)this.context).labelMinimum.height;
   }

   // Sign of the cross product of the vectors first->second and first->third.
   public static int orientation(Point first, Point second, Point third) {
      float x0 = first.positionX;
      float y0 = first.positionY;
      float x1 = second.positionX;
      float y1 = second.positionY;
      float x2 = third.positionX;
      float y2 = third.positionY;
      float cross = Formatter.addDifferenceProduct(y1, y0, x2, Formatter.addDifferenceProduct(y0, y2, x1, (y2 - y1) * x0));
      return (int)(cross != 0.0F ? (cross > 0.0F ? 1.0F : -1.0F) : 0.0F);
   }

   @Override
   public final int rowHeight(int index) {
      return ((ChartLayout)this.context).labelMinimum.height;
   }

   @Override
   public final int columnCount() {
      return ((ChartLayout)this.context).labelMinimum.width;
   }

   @Override
   public final void paint(DrawSurface surface) {
      OwnerAwareAdapter owner = (OwnerAwareAdapter)this.children;
      int width = owner.width;
      int height = owner.height;
      ChartLayout chart = (ChartLayout)this.context;
      chart.labelView.paint(surface, 0, 0, width, height, surface.getPaintState());
      BoxLayoutView view = chart.view;
      int cached = this.pendingCount;
      int value = view.value;
      // Fetches the item text again only when the selected value or the source changed; otherwise
      // the cached text in lock is reused.
      if(cached != value || this.observerList != view.layoutMode) {
         this.pendingCount = value;
         LayoutMode source = view.layoutMode;
         this.observerList = source;
         this.lock = source.getItem(value);
      }

      CharSequence text = (CharSequence)this.lock;
      // A null item leaves just the background painted.
      if(text != null) {
         Insets2 insets = chart.labelPadding;
         int left = insets.left;
         int top = insets.top;
         int textHeight = height - (top + insets.bottom);
         chart.labelFont.drawText(surface, text, chart.labelFontColor, left, top, width - (left + insets.right), textHeight, chart.labelJustifyX, chart.labelJustifyY);
      }

   }

   @Override
   public final void layoutCell(DrawSurface surface) {}

   public MultiCashier() {}

   @Override
   public final void reset() {
      ActionHandler8[] cashiers = (ActionHandler8[])this.children;
      for(int i = 0; i < cashiers.length; ++i) {
         cashiers[i].reset();
      }

   }

   @Override
   public final void report(ActionRecorder recorder, String first, String second) {
      ActionHandler8[] cashiers = (ActionHandler8[])this.children;
      // With no children an error is reported instead of throwing; otherwise only the first child
      // is used.
      if(cashiers.length == 0) {
         recorder.reportError(new LocalizedException2("No cashier found.", null));
      } else {
         cashiers[0].report(recorder, first, second);
      }

   }

   @Override
   public final void handle(DiscoveryCashierAdapter adapter) {
      ActionHandler8[] cashiers = (ActionHandler8[])this.children;
      for(int i = 0; i < cashiers.length; ++i) {
         cashiers[i].handle(adapter);
      }

   }

   public MultiCashier(ChartLayout chart) {
      this.context = chart;
   }

   /** In the cashier role: the store keys and the purchase catalog that the initializer built. */
   public CashierConfig config;

   /**
    * Takes the store keys and the purchase catalog of the secondary initializer, and hands them to
    * every cashier as its context: the catalog's offers (holder) and the store keys (keyData).
    */
   public final void configure(CashierConfig config) {
      this.config = config;
      EntryList keys = new EntryList();
      keys.payload = new KeyTable(config.keys);
      DiscoveryCashierAdapter context = new DiscoveryCashierAdapter((byte) 31, null, ((KeyMapping) config.listener).offers, false);
      context.keyData = keys;
      this.handle(context);
   }

   /**
    * Gifts go through our own gateway only: a store cashier (one that is not the account gateway)
    * among the children means the store pays, and it cannot send a product to another user.
    */
   public final boolean isGiftingAllowed() {
      ActionHandler8[] cashiers = (ActionHandler8[])this.children;
      if(cashiers.length == 0) {
         return false;
      }

      for(int i = 0; i < cashiers.length; ++i) {
         if(!(cashiers[i] instanceof AccountActionHandler)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Ends the cashier session: every observer is dropped and a pending install round is
    * abandoned, so no child reports to this multi-cashier any more.
    */
   public final void close() {
      synchronized(this.lock) {
         ((DualIndexSet)this.observerList).clearAll();
         this.pendingCount = 0;
         this.context = null;
      }

   }
}
