/*
 * Groups drawables so they draw in insertion order into the same rectangle and measure as their
 * largest child in each dimension. onStop and onStart are passed to every current child, and
 * enableDepth tracks the net count. add gives a new child that many onStop calls before inserting
 * it, and clearChildren gives each removed child that many onStart calls. A child joining or
 * leaving thus ends up balanced with the group.
 */
package unnamed;

public class CompositeAction extends ZeroMeasureBase
{
   public final ObjectList
      children;
   // Number of onStop() calls not yet matched by onStart(); replayed on added children.
   public int enableDepth = 0;

   public CompositeAction(final Drawable... others)
   {
      // The list is presized to the argument count and each child goes through add, so the group's
      // current stop depth is applied to it.
      this(others.length);
      for(int i=0; i < others.length; i++)
      {
         add(others[i]);
      }
   }

   public CompositeAction(final int childCount)
   {
      super((byte) 1);
      children = new ObjectList(childCount, 0);
   }

// Events ======================================================================

   @Override
   public final void draw(Canvas3 canvas, int x, int y, int width, int height
      , long lastTick)
   {
      for(int i = 0 ; i < children.size ; i++)
      {
         get(i).drawChildren(canvas, x, y, width, height, lastTick);
      }
   }

// Public Methods ==============================================================

   public final void add(Drawable child)
   {
      int
         index;

      // New children always go at the end, which fixes their draw order: later children draw over
      // earlier ones.
      index = children.size;
      for(int i = 0; i < enableDepth; i++)
      {
         child.onStop();
      }
      children.insert(index, child);
   }

   public final void clearChildren()
   {
      ObjectList
         ch;
      Drawable
         h;

      ch = children;
      // Children are removed from the end, and only a child that remove reports as removed gets
      // the compensating onStart calls.
      while(ch.size > 0)
      {
         h = (Drawable) ch.get(ch.size - 1);
         if(ch.remove(h))
         {
            for(int j = 0; j < enableDepth; j++)
            {
               h.onStart();
            }
         }
      }
   }

   public final Drawable get(int index)
   {
      return (Drawable) children.get(index);
   }

   @Override
   public final int widthFor(int y)
   {
      int
         d,
         maxD;

      maxD = 0;
      // Each dimension is the maximum over the children, so an empty group measures 0.
      for(int i = 0; i < children.size; i++)
      {
         d = get(i).widthFor(y);
         if(d > maxD)
         {
            maxD = d;
         }
      }
      return maxD;
   }

   @Override
   public final int getMinimum()
   {
      int
         mh,
         d;

      mh = 0;
      for(int i = 0; i < children.size; i++)
      {
         d = get(i).getMinimum();
         if(d > mh)
         {
            mh = d;
         }
      }
      return mh;
   }

   @Override
   public final int heightFor(int x)
   {
      int
         maxD,
         d;

      maxD = 0;
      for(int i = 0; i < children.size; i++)
      {
         d = get(i).heightFor(x);
         if(d > maxD)
         {
            maxD = d;
         }
      }
      return maxD;
   }

   @Override
   public final int getHeight()
   {
      int
         mh,
         d;

      mh = 0;
      for(int i = 0; i < children.size; i++)
      {
         d = get(i).getHeight();
         if(d > mh)
         {
            mh = d;
         }
      }
      return mh;
   }

   @Override
   public final void onStart()
   {
      // The depth changes before the children are told, so a child added later sees the updated
      // count.
      enableDepth--;
      for(int i = 0; i < children.size; i++)
      {
         get(i).onStart();
      }
   }
   @Override
   public final void onStop()
   {
      enableDepth++;
      for(int i = 0; i < children.size; i++)
      {
         get(i).onStop();
      }
   }
}
