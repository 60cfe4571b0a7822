/*
 * Refreshes a filter panel each time it receives input, in one of two modes chosen by kind. Kind 0
 * enables the search field and filter selector only while the owner has a listener, and hides the
 * field on narrow widths. Any other kind polls the listener's session when stale, mirrors the
 * listener's items into the owner's items list and grid, and recomputes the highest-ranked
 * selection, reapplying the filter when it changes. The owner's items and grid rows stay
 * index-aligned throughout.
 */
package unnamed;

public final class TaskListAdapter extends GameDisplayOptionsPanel {
   public final byte kind;
   public final FilterPanel owner;

   @Override
   public final void onInput(Canvas canvas) {
      switch (this.kind) {
         case 0:
            super.onInput(canvas);
            TextBuffer field = this.owner.searchField;
            DomainSession listener = this.owner.listener;
            ViewComponent selector = this.owner.filterSelector;
            if (listener != null) {
               selector.setEnabledState(Enabled.ENABLED);
               field.setEnabledState(Enabled.ENABLED);
            } else {
               selector.setEnabledState(Enabled.DISABLED);
               field.setEnabledState(Enabled.DISABLED);
            }

            // Widths under 350 hide the field entirely; 350 itself keeps it visible.
            field.setVisibility(this.width >= 350 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            break;
         default:
            super.onInput(canvas);
            if (this.owner.listener != null) {
               DomainSession fetcher = this.owner.listener;
               // Must run on the render thread, before the session's lock is taken.
               GdxUtils.checkRenderThread();
               boolean dirty = false;
               synchronized (fetcher.lock) {
                  if (fetcher.pendingCallbacks == null) {
                     // Stale when no callbacks are pending and the last check is older than 10 s,
                     // or 30 s once ready; with ready set, a check 25 s ago is not yet stale.
                     dirty = fetcher.lastChecked < Clock.currentMillis() - 10000L - (fetcher.ready ? 20000L : 0L);
                  }
               }

               if (dirty) {
                  fetcher.requestSession(Callback4.DEFAULT);
               }

               long itemCount = this.owner.listener.getItemCount();

               // Removes excess rows from the end of the items list and the grid row at the same index.
               // Both lists shrink by one together, so their sizes stay equal.
               while (this.owner.items.size > itemCount) {
                  this.owner.items.removeAt(this.owner.items.size - 1);
                  this.owner.grid.removeItem(this.owner.items.size);
               }

               for (int index = 0; index < this.owner.items.size; index++) {
                  PendingValue pendingValue = this.owner.listener.getItem(index);
                  // A row is rewritten when the listener returns a different object for that
                  // index, when there is no selection yet, or when the selection ranks below the
                  // item's best entry; the label is the name's first line truncated to 250 in the
                  // app font.
                  if (pendingValue != this.owner.items.get(index) || this.owner.selectionModel == null || this.owner.selectionModel.ranksBelow(pendingValue.getBestEntry())) {
                     this.owner.items.set(index, pendingValue);
                     this.owner.grid.setItem(index, TextLayoutUtils.truncate(AppContext.instance.getFont(), StringUtils.splitLines(pendingValue.userKey.getName())[0], 250), null, null);
                     Enabled state;
                     // Rows without a label are highlighted when the item has no current entry or
                     // that entry has no host.
                     if (pendingValue.hasLabel()) {
                        state = Enabled.ENABLED;
                     } else if (pendingValue.current == null || pendingValue.current.host == null) {
                        state = Enabled.ENABLED_HIGHLIGHTED;
                     } else {
                        state = Enabled.ENABLED;
                     }

                     this.owner.grid.content.getChild(index).setEnabledState(state);
                     this.owner.grid.requestLayout();
                  }
               }

               // Appends missing rows; each new grid row is styled by its index, which equals the
               // items size before the add.
               while ((long)this.owner.items.size < itemCount) {
                  int newIndex = this.owner.items.size;
                  PendingValue pendingValue = this.owner.listener.getItem(newIndex);
                  this.owner.items.add(pendingValue);
                  this.owner.grid.addItem(TextLayoutUtils.truncate(AppContext.instance.getFont(), StringUtils.splitLines(pendingValue.userKey.getName())[0], 250), null, null);
                  Enabled state;
                  if (pendingValue.hasLabel()) {
                     state = Enabled.ENABLED;
                  } else if (pendingValue.current == null || pendingValue.current.host == null) {
                     state = Enabled.ENABLED_HIGHLIGHTED;
                  } else {
                     state = Enabled.ENABLED;
                  }

                  this.owner.grid.content.getChild(newIndex).setEnabledState(state);
                  this.owner.grid.requestLayout();
               }

               UpdateMark selection = null;

               // Picks the highest-ranked best entry over all items, falling back to
               // UpdateMark.NONE when the list is empty.
               for (int index = 0; (long)index < itemCount; index++) {
                  PendingValue pendingValue = this.owner.listener.getItem(index);
                  UpdateMark entry = pendingValue.getBestEntry();
                  if (selection == null || selection.ranksBelow(entry)) {
                     selection = entry;
                  }
               }

               if (selection == null) {
                  selection = UpdateMark.NONE;
               }

               // applyFilter runs only when the selection changes, and only after selectionModel
               // holds the new value.
               if (selection.differsFrom(this.owner.selectionModel)) {
                  this.owner.selectionModel = selection;
                  this.owner.applyFilter();
               }
            }
      }
   }

   public TaskListAdapter(FilterPanel owner, byte kind) {
      // Kind 1 passes 4 to the base constructor, every other kind 2.
      super(kind == 1 ? 4 : 2, (byte)2);
      this.kind = kind;
      this.owner = owner;
   }
}
