/*
 * Builds a screen that shows a list of titled rows over a nine-patch outline, with a highlight
 * drawn behind the selected row. addRow appends each row to listView and appends a matching entry
 * to visibilityFlags, so the two stay aligned by index. paint relies on that alignment to look up
 * the selected row's flag. Showing the screen passes the current selection to selectionListener
 * and turns Settings.history off; hiding the screen resets it. The constructor builds the panel,
 * with a corner button and the list, and can wrap it in placements for the given tags.
 */
package unnamed;

public abstract class BaseListScreen extends DecoratedContainer {
   public final ToolbarPanel2 listView;
   public final ViewHost gameContext;
   // one entry per row: whether the row's content is a FlexContainer
   public final ObjectList visibilityFlags;
   public final MarginWrapper backgroundPanel;
   public ActionHandler selectionListener;

   @Override
   public final void setVisible(boolean visible) {
      super.setVisible(visible);
      if(visible) {
         this.notifySelection();
         Settings.history.setEnabled(Boolean.FALSE);
         return;
      }

      Settings.history.reset();
   }

   @Override
   public final void paint(Canvas canvas) {
      int width = this.width;
      int height = this.height;
      // The background is drawn first and super.paint last, so the highlight sits above the
      // outline and below the row contents.
      this.backgroundPanel.drawFull(canvas, 0, 0, width, height);
      ToolbarPanel2 list = this.listView;
      int selected = list.selectedIndex;
      if(selected >= 0) {
         Wrapper item = (Wrapper)list.getChildAt(list.selectedIndex);
         // The highlight is inset from the row: 18 from the left, 12 from the top, and 4 shorter
         // than the row.
         int left = item.originX + 18;
         int top = item.originY + 12;
         int itemWidth = item.width;
         int itemHeight = item.height - 4;
         // The cast to FlexContainer is reached only when the stored flag is true, because &&
         // stops at a false flag.
         if((Boolean)this.visibilityFlags.get(selected) && ((FlexContainer)item.getChildLayout()).hasFlexibleChildren()) {
            // The two halves share the width minus a 2-pixel gap. For a row 100 wide: 98 remains,
            // each half is 49, and the second half starts at left + 51.
            itemWidth -= 2;
            int halfWidth = itemWidth / 2;
            float topValue = top;
            float halfWidthValue = halfWidth;
            float heightValue = itemHeight;
            canvas.drawRect(left, topValue, halfWidthValue, heightValue, 285212671);
            canvas.drawRect(left + halfWidth + 2, topValue, halfWidthValue, heightValue, 285212671);
         } else {
            canvas.drawRect(left, top, itemWidth, itemHeight, 285212671);
         }
      }

      super.paint(canvas);
   }

   public final void addRow(Element2 content, String title) {
      // Each row's content is wrapped before it is added, and the selected-row highlight in paint
      // measures this wrapper.
      Wrapper item = new Wrapper(EmptyLayout.INSTANCE, content, 0, 0, 4, 0);
      ToolbarPanel2 list = this.listView;
      list.addItem(item, title);
      // Appended on every addRow, right after the row is added, so flag i always describes row i.
      Boolean flexible = content instanceof FlexContainer;
      this.visibilityFlags.add(flexible);
      // The first row added is selected, so the list starts with a selection (no selection mode is shown; plainest).
      if(list.tabItems.size == 1) {
         list.setSelectedIndex(0);
      }

   }

   public final void notifySelection() {
      // With a negative index (nothing selected) or no listener set, this does nothing.
      int selected = this.listView.selectedIndex;
      if(selected >= 0) {
         ActionHandler listener = this.selectionListener;
         if(listener != null) {
            listener.selectTab(selected);
         }
      }
   }

   public final void selectRow(int index) {
      this.listView.setSelectedIndex(index);
   }

   /** The same as selectRow: each row is one tab of the screen. */
   public final void setTab(int index) {
      this.selectRow(index);
   }

   public BaseListScreen(ViewHost host, IntTag... tags) {
      // The decorated container starts with an empty styled panel, and setChild at the end of the
      // constructor puts the real content in place.
      super(new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 0, 0), Dimension.of(0, 0), NoOpListener3.INSTANCE)), (byte)0);
      this.gameContext = host;
      this.backgroundPanel = GameUtils.createOutline(
         new NinePatchPainter(ModMusicAssets.menuView, 0, 30, 48, 147, 0, 57, 73, 104, false, true),
         -12
      );
      ChildLayoutPanel panel = new ChildLayoutPanel();
      Content content = panel;
      LabelLayout layout = new LabelLayout(
         Insets2.of(0, 0, 0, 0),
         Dimension.of(0, 0),
         IntOption.of(3),
         ActionHandler.colors.getSound(),
         null,
         null,
         LabelPosition.TEXT_L_VIEW_L,
         -16777216,
         Dimension.offset(0, 0),
         new MarginWrapper(new ImageDrawable(147, 0, 56, 48, ModMusicAssets.menuView), 0, 10, 0, 0),
         -16777216,
         Dimension.offset(0, 0),
         new MarginWrapper(new ImageDrawable(147, 0, 56, 48, ModMusicAssets.menuView), 0, 10, 0, 0),
         -16777216,
         Dimension.offset(0, 0),
         new MarginWrapper(new ImageDrawable(147, 48, 56, 48, ModMusicAssets.menuView), 0, 10, 0, 0),
         -16777216,
         Dimension.offset(0, 0),
         new MarginWrapper(new ImageDrawable(147, 48, 56, 48, ModMusicAssets.menuView), 0, 10, 0, 0),
         -16777216,
         Dimension.offset(0, 2),
         new MarginWrapper(new ImageDrawable(147, 48, 56, 48, ModMusicAssets.menuView), 0, 10, 1, -1),
         -16777216,
         Dimension.offset(0, 2),
         new MarginWrapper(new ImageDrawable(147, 48, 56, 48, ModMusicAssets.menuView), 0, 10, 1, -1),
         0,
         null,
         null
      );
      Button cornerButton = new Button(new Resources(layout), null, null, null);
      // The corner button's action is UiActionTask kind 13 on this screen. It is placed in a
      // right-top box over the list.
      cornerButton.action = new UiActionTask(this, (byte)13);
      panel.addChild(UiFactory.createRightTopBox(cornerButton));
      this.listView = new ToolbarPanel2();
      this.listView.listener = new TaggedHandler(this, (byte)16);
      this.visibilityFlags = new ObjectList(6, 0);
      // The list is padded by 18, 18, 8 and 18 inside the panel.
      panel.addChild(UiFactory.createPaddedBox(new AutoSizedPanel(this.listView, new ModeDispatcher2((byte)23)), 18, 18, 8, 18));
      int index = 1;
      // The first tag is attached to an empty spacer in a right-top box, stacked below the panel.
      // The loop then starts at index 1, so tags[0] is used only here.
      if(tags.length > 0) {
         content = UiFactory.createVerticalBoxOf(
            content,
            UiFactory.createRightTopBox(ActionHandler.place(tags[0], UiFactory.createEmptySpacer(), CompassDirection.SOUTH, -38, 37))
         );
      }

      for(; index < tags.length; ++index) {
         // Each later tag wraps the content built so far, with an x offset of (index - 1) * 140 -
         // 320. Tags 1, 2 and 3 get -320, -180 and -40. With no tags, the content is just the
         // panel.
         content = ActionHandler.place(tags[index], content, CompassDirection.SOUTH, (index - 1) * 140 - 320, 20);
      }

      this.setChild(content);
   }
}
