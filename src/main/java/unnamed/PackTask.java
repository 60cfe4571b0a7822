package unnamed;

/**
 * A running task on a pack: the pack it is for and the state it asks for (the pack size poll,
 * SwitchCallback kind 10, sends these).
 */
public interface PackTask {
    PackProperty getPack();

    ToggleState3 getState();
}
