package unnamed;

/**
 * The model of a bundle list's TaskPanel: data is the play-mapping store that the list's step
 * updates (ActionTask5 onComplete reads it as the PlayMappingStore). Nothing sets it yet.
 */
public final class TaskPanelModel {
    public Object data;
}
