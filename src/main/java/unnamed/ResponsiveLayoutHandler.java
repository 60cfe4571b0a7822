/*
 * A panel whose behaviour is chosen by kind. Kind 0 is built with a SidePanelTabs and its tab
 * contents; on each update it shows either the icon row or the label row by app width and sizes
 * the tabs from the visible row. Kind 1 is built with a MainMenuState and turns an unhandled back
 * key into a move to the menu's parent. state holds whatever that kind's constructor received.
 */
package unnamed;

public final class ResponsiveLayoutHandler extends ChildLayoutPanel {

    public final byte kind;
    public final Object state;

    public ResponsiveLayoutHandler(SidePanelTabs pane, Content[] contentToAdd) {
        super(AppContext.styles.tabStyle(), contentToAdd.length, contentToAdd);

        this.kind = 0;
        this.state = pane;
    }

    @Override
    public final void onUpdate(Canvas canvas) {
        switch (this.kind) {
            case 0: {
                SidePanelTabs pane = (SidePanelTabs) this.state;

                int maxWidth = 20;

                BoxLayoutPanel labelRow = pane.labelRow;
                BoxLayoutPanel iconRow = pane.iconRow;


                // At 800 or wider the icon row shows and the label row is gone; narrower apps show
                // the labels instead.
                if (UiFactory.app.width >= 800) {
                    ((Content) iconRow.parent).setVisibility(Visibility.VISIBLE);
                    ((Content) labelRow.parent).setVisibility(Visibility.INVISIBLE_GONE);

                    // The 20 adds to the icon row's width. For example, icons 50 wide give 70,
                    // which the floor of 90 below then raises to 90.
                    maxWidth = iconRow.getContentWidth() + 20;
                }
                else {
                    ((Content) iconRow.parent).setVisibility(Visibility.INVISIBLE_GONE);
                    ((Content) labelRow.parent).setVisibility(Visibility.VISIBLE);

                    maxWidth = labelRow.getContentWidth();
                }

                int[] array = MathUtil.table;
                pane.tabHeight = Math.max(maxWidth, 90);



                // Layout is requested on every update, even when the width has not changed.
                requestLayout();
                super.onUpdate(canvas);
                break;
            }
            default: {
                super.onUpdate(canvas);
                break;
            }
        }
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean isKeyDown) {
        switch (this.kind) {
            case 1: {
                boolean consumed = super.onKeyEvent(event, keyCode, isKeyDown);
                // Back is handled only when the parent panel did not consume the key.
                if (!consumed && KeyCode.isBack(keyCode, event)) {

                    MenuNode controller = ((MainMenuState) this.state).controller;

                    // At the top menu (no parent) back stays unconsumed. Otherwise it is consumed
                    // even when no listener exists to attach the parent.
                    if (controller.parent != null) {


                        MainMenuState listener = controller.listener;

                        if (listener != null) {
                            listener.attach(controller.parent);
                        }
                        consumed = true;
                    }
                }
                return consumed;
            }
            default: {
                return super.onKeyEvent(event, keyCode, isKeyDown);
            }
        }
    }

    public ResponsiveLayoutHandler(MainMenuState state) {
        super(4);

        this.kind = 1;
        this.state = state;
    }
}
