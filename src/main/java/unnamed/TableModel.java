/*
 * A single row of a popup menu that shows one ActionItem and tracks pointer state in a ScrollMode4
 * value. onDragEvent and onScroll move the row between NORM, ROLL, PUSH and OPEN, reset the other
 * rows of the owning list, and either open a submenu or run the item's action when the pointer is
 * released. openSubmenu uses one popup kept on the renderer's host screen. It dismisses the popup
 * if it already exists, otherwise creates it, and then shows it beside this row.
 */
package unnamed;

import java.util.Objects;

public final class TableModel extends ViewComponent
{
    @Override
    public final IntPairPredicate getLayoutRoot()
    {
        return (CellRenderer2)super.layoutRoot;
    }

    @Override
    public final void onInput(final Canvas event)
    {
        // A row with no entry is always disabled; otherwise it follows the entry's isEnabled
        // result.
        final ActionItem entry = this.entry;
        if (entry != null)
        {
            this.setEnabledState(entry.isEnabled() ? Enabled.ENABLED : Enabled.DISABLED);
        }
        else
        {
            this.setEnabledState(Enabled.DISABLED);
        }
    }

    @Override
    public final void onDetach()
    {
        // A row with an open submenu keeps OPEN when detached; every other state goes back to
        // NORM.
        if (this.state != ScrollMode4.OPEN)
        {
            this.state = ScrollMode4.NORM;
        }
    }

    public final void openSubmenu(final MenuModel menu)
    {
        final ItemListPanel owner = this.owner;
        final DragScrollPane renderer = owner.renderer;
        final BaseScreen host = renderer.host;
        final DelegatingHitTarget popup = host.popup;
        // The host keeps a single popup: it is created on first use and dismissed on later uses,
        // then given the new menu.
        if (popup != null)
        {
            popup.dismiss();
        }
        else
        {
            host.popup = new DelegatingHitTarget(host);
        }
        renderer.host.popup.setMenu(menu);
        // Places the submenu one unit inside the row's right edge and two units above its top.
        owner.showPopup(renderer.host.popup, this.getAbsoluteX() + super.width - 1, this.getAbsoluteY() - 2);
    }

    @Override
    public final void applyParams(final ThemeFactory theme)
    {
        // Rebuilds the layout root from the host's root node; requireNonNull throws if that node
        // is null.
        final CellRenderer2 renderer = new CellRenderer2(Objects.requireNonNull(this.owner.renderer.host.getRootNode()));
        this.replaceLayoutRoot(renderer);
    }

    @Override
    public final boolean onDragEvent(final boolean pressed, final boolean dragged, final int x, final int y, final GestureTracker tracker)
    {
        // A disabled row drops back to NORM and declines the event.
        if (this.enabledState == Enabled.DISABLED)
        {
            this.state = ScrollMode4.NORM;
            return false;
        }
        else if (this.hitTestSelf(x, y))
        {
            // First contact on a row that is not already pushed or open: all other rows are reset
            // and any open popup is dismissed, so only this row is active.
            if (this.state != ScrollMode4.PUSH && this.state != ScrollMode4.OPEN)
            {
                final int count = this.owner.children.size;

                for (int index = 0; index < count; ++index)
                {
                    final TableModel item = this.owner.getItem(index);
                    if (item != this)
                    {
                        item.state = ScrollMode4.NORM;
                    }
                }

                final DelegatingHitTarget popup = this.owner.renderer.host.popup;
                if (popup != null)
                {
                    popup.dismiss();
                }

                // Entries with a parent open it at once as a submenu. Otherwise the row becomes
                // ROLL when no button is down (hover), or PUSH when pressed or dragged.
                final MenuModel submenu = this.entry.parent;
                if (submenu != null)
                {
                    this.state = ScrollMode4.OPEN;
                    this.openSubmenu(submenu);
                }
                else if (!pressed && !dragged)
                {
                    this.state = ScrollMode4.ROLL;
                }
                else
                {
                    this.state = ScrollMode4.PUSH;
                }
            }
            else if (!pressed && !dragged)
            {
                // A release over a row that is already pushed or open: a submenu is opened only if
                // it is not open yet, with a click sound. A leaf plays the click, returns to NORM
                // and runs its action.
                if (this.entry.parent != null)
                {
                    if (this.state != ScrollMode4.OPEN)
                    {
                        ((CellRenderer2)this.layoutRoot).parentRenderer.clickSound.play();
                        this.state = ScrollMode4.OPEN;
                        this.openSubmenu(this.entry.parent);
                    }
                }
                else
                {
                    ((CellRenderer2)this.layoutRoot).parentRenderer.clickSound.play();
                    this.state = ScrollMode4.NORM;
                    this.entry.performAction();
                    // Interactive entries also close the whole menu after their action runs.
                    if (this.entry.isInteractive())
                    {
                        this.owner.renderer.host.closeMenu();
                    }
                }
            }

            return true;
        }
        else
        {
            // Leaving the row while pushed cancels the press and declines the event. Any other
            // state outside the row still returns true.
            if (this.state == ScrollMode4.PUSH)
            {
                this.state = ScrollMode4.NORM;
                return false;
            }

            return true;
        }
    }

    @Override
    public final boolean onScroll(final int pointer, final boolean flag, final float amount, final int x, final int y, final GestureTracker tracker)
    {
        if (this.enabledState == Enabled.DISABLED)
        {
            this.state = ScrollMode4.NORM;
            return false;
        }
        else if (this.hitTestSelf(x, y))
        {
            if (this.state != ScrollMode4.PUSH && this.state != ScrollMode4.OPEN)
            {
                // Here the press is read from the tracker's pointer count: any active pointer
                // gives PUSH, and none gives NORM.
                if (tracker.pointerCount > 0)
                {
                    this.state = ScrollMode4.PUSH;
                }
                else
                {
                    this.state = ScrollMode4.NORM;
                }
            }
            else if (tracker.pointerCount == 0)
            {
                // A count of zero while pushed or open counts as a release, with the same submenu
                // and action handling as onDragEvent.
                if (this.entry.parent != null)
                {
                    if (this.state != ScrollMode4.OPEN)
                    {
                        ((CellRenderer2)this.layoutRoot).parentRenderer.clickSound.play();
                        this.state = ScrollMode4.OPEN;
                        this.openSubmenu(this.entry.parent);
                    }
                }
                else
                {
                    ((CellRenderer2)this.layoutRoot).parentRenderer.clickSound.play();
                    this.state = ScrollMode4.NORM;
                    this.entry.performAction();
                    if (this.entry.isInteractive())
                    {
                        this.owner.renderer.host.closeMenu();
                    }
                }
            }

            return true;
        }
        else
        {
            if (this.state == ScrollMode4.PUSH)
            {
                this.state = ScrollMode4.NORM;
                return false;
            }

            return true;
        }
    }

    /**
     * The list that holds this row; its renderer's host owns the shared popup and closes the menu.
     */
    public final ItemListPanel owner;
    public ActionItem entry = null;
    /**
     * Starts at NORM; onDragEvent, onScroll and onDetach are the methods that change it.
     */
    public ScrollMode4 state = ScrollMode4.NORM;

    public TableModel(final ItemListPanel owner)
    {
        super(new CellRenderer2(Objects.requireNonNull(owner.renderer.host.getRootNode())));
        this.owner = owner;
    }
}
