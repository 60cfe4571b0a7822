package unnamed;

/**
 * The UI's event hub under the name the rename task fires an unedited value's change by
 * (UiActionTask): the event goes to AppContext.dispatch, where a running tutorial flow checks it
 * against its current step.
 */
public final class UiRoot {

    private UiRoot() {
    }

    public static void dispatch(EntityId event, Object value) {
        AppContext.dispatch(event, value);
    }
}
