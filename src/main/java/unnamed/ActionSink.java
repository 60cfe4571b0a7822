package unnamed;

/**
 * Receives the presses of the province panel's action buttons (NationPanel). Each button carries
 * a code that is unique within its action class: NationAction codes 0 to 13 are the per-province
 * actions (0 disband, 1 enhance, 2 heal/repair, 3 add walls, 4 add defenses, 5 add offenses,
 * 6 destroy, 7 pillage, 8 message, 9 cancel relation, 10 declare war, 11 trade a province,
 * 12 create, 13 inspect) and 14 to 16 view nation, move to position and view settlement;
 * SettlementAction codes 0 to 2 are build, settle and change host. The sink reads the province
 * the press is about from the panel (selectedProvince).
 */
public interface ActionSink {

    /** A NationAction button of the panel was released. */
    void onNationAction(NationPanel panel, byte code);

    /** A SettlementAction button of the panel was released. */
    void onSettlementAction(NationPanel panel, byte code);

    /**
     * One of the panel's two panel buttons was pressed (UiActionTask codes 17 and 18): the panel
     * has just been cleared, and the sink fills it in again for the province it shows.
     */
    void rebuild();
}
