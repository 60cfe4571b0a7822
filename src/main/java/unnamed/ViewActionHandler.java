package unnamed;

/**
 * The action of one button of the settlement screen's selection panel: it opens the dialog of
 * that button for the panel's current item. Kinds 0, 5 and 8 show the information of the item,
 * 1 restores, 2 and 3 open the offense and defense dialogs, 4 disbands, 6 enhances, 7 pillages,
 * 9 manages the settlement, 10 to 12 start a festival (inauguration, money, fertility) and 13
 * opens the settlement's defense dialog.
 */
public final class ViewActionHandler extends BaseAction {
    public final ViewStateController owner;
    public final byte mode;

    public ViewActionHandler(ViewStateController owner, byte mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Effect item = owner.currentItem;
        if (item == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                showInfo(owner.titleLabel, item);
                break;
            case 1:
                owner.repairRowButton.updateSelection(item);
                UiFactory.screens.show(owner.repairRowButton);
                break;
            case 2:
                owner.favToggle.updateForUnit(item);
                UiFactory.screens.show(owner.favToggle);
                break;
            case 3:
                owner.closeButton.updateForUnit(item);
                UiFactory.screens.show(owner.closeButton);
                break;
            case 4:
                owner.layout.setDisbandTarget(item);
                UiFactory.screens.show(owner.layout);
                break;
            case 5:
                showInfo(owner.subtitleLabel, item);
                break;
            case 6:
                owner.tagRow.updateSelection(item);
                UiFactory.screens.show(owner.tagRow);
                break;
            case 7:
                owner.menuRef.updateSelection(item);
                UiFactory.screens.show(owner.menuRef);
                break;
            case 8:
                showInfo(owner.summaryLabel, item);
                break;
            case 9: {
                GameController manage = owner.gameController;
                manage.selectedEffect = item;
                manage.pendingSelection = item;
                UiFactory.screens.show(manage);
                break;
            }
            case 10:
                owner.applyAction(((GameWorld) owner.session.getWorld()).findProfile(ResourceEntry2.TYPE_A));
                break;
            case 11:
                owner.applyAction(((GameWorld) owner.session.getWorld()).findProfile(ResourceEntry2.TYPE_B));
                break;
            case 12:
                owner.applyAction(((GameWorld) owner.session.getWorld()).findProfile(ResourceEntry2.TYPE_C));
                break;
            default:
                owner.prevButton.updateForUnit(item);
                UiFactory.screens.show(owner.prevButton);
                break;
        }
    }

    private static void showInfo(ProvinceDetailPanel info, Effect item) {
        info.setSelected(item);
        UiFactory.screens.show(info);
    }
}
