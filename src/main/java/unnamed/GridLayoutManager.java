package unnamed;

/**
 * Positions each tab of the host screen on a grid of equal units with fixed gaps.
 */
public final class GridLayoutManager extends ChildContainer {
   public final AiRunnerScreen host;
   public int lastWidth = 0;

   public GridLayoutManager(AiRunnerScreen screen) {
      super(32);
      this.host = screen;
   }

   // Lays the tabs out on a grid again whenever the width has changed.
   @Override
   public final void onInput(Canvas canvas) {
      super.onInput(canvas);
      int lw = this.lastWidth;
      int cw = this.width;
      // Only a width change triggers the regrid, which keeps repeated calls cheap.
      if(lw != cw) {
         this.lastWidth = cw;
         AiRunnerScreen host = this.host;
         IntList tabSpans = host.tabSpans;
         IntList tabRows = host.tabRows;
         ObjectArrayList tabTitles = host.tabTitles;
         GridLayoutManager updater = host.updater;
         int listWidth = updater.width;
         int maxTabRightEdge = 0;

         int tabHeight;
         for(tabHeight = 0; tabHeight < tabTitles.size; ++tabHeight) {
            int tabRight = tabRows.get(tabHeight) + tabSpans.get(tabHeight);
            if(tabRight > maxTabRightEdge) {
               maxTabRightEdge = tabRight;
            }
         }

         // Each tab unit gets an equal share of the list width after a 4-pixel gap between
         // adjacent units; e.g. width 400 and right edge 3 give (400 - 8) / 3 = 130. With no tabs
         // the right edge stays 0 and the unit width is taken as 0.
         int tabWidth = maxTabRightEdge > 0 ? (listWidth - (maxTabRightEdge - 1 << 2)) / maxTabRightEdge : 0;
         if(tabTitles.size > 0) {
            // All tabs share the height the first tab needs at one unit's width.
            tabHeight = ((BoxLayoutPanel)tabTitles.get(0)).heightForWidth(tabWidth);
         } else {
            tabHeight = 0;
         }

         updater.moveChild(host.defaultTextStyle, 0, 0, listWidth, 12);

         for(int i = 0; i < tabTitles.size; ++i) {
            Content tab = (Content)tabTitles.get(i);
            SizeLimitedWrapper scroll = (SizeLimitedWrapper)tab.getChild(0);
            LayoutWrapper internal = (LayoutWrapper)scroll.getChild(0);
            int row = tabRows.get(i);
            int col = host.tabColumns.get(i);
            int span = tabSpans.get(i);
            int x = (tabWidth + 4) * row;
            // Rows start 12 pixels down, below the 12-pixel strip given to the default text style.
            int y = col * (tabHeight + 2) + 12;
            int w = tabWidth * span;
            int h = tabHeight * span;
            if(span > 0) {
               // A tab spanning several units also covers the gaps between them: 4 pixels across
               // and 2 down per extra unit.
               w += span - 1 << 2;
               h += span - 1 << 1;
            }

            // Only a changed minimum size asks for layout again, so an unchanged width causes no
            // extra passes.
            if(w != scroll.minSize) {
               scroll.minSize = w;
               scroll.requestLayout();
            }

            if(w != internal.minSize) {
               internal.minSize = w;
               internal.requestLayout();
            }

            updater.moveChild(tab, x, y, w, h);
         }

         this.requestLayout();
      }
   }
}
