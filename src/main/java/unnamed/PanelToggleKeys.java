package unnamed;

/**
 * The function keys of the play screen's panel bar: F1 to F4 press the bar's four toggles, which
 * the play handler answers (PlayActionHandler.toggleFirstPanel to toggleFourthPanel: the order,
 * stats, city info and nation info panels).
 */
public final class PanelToggleKeys {
    public final PlayActionHandler handler;

    public PanelToggleKeys(PlayActionHandler handler) {
        this.handler = handler;
    }

    public void pressF1() {
        this.handler.toggleFirstPanel();
    }

    public void pressF2() {
        this.handler.toggleSecondPanel();
    }

    public void pressF3() {
        this.handler.toggleThirdPanel();
    }

    public void pressF4() {
        this.handler.toggleFourthPanel();
    }
}
