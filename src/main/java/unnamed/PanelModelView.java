package unnamed;

/**
 * The view of a panel model (PanelModel.model): the content that the model's screen shows, which
 * PanelModel.getContent hands out. Nothing in the model reads more of it than its content.
 */
public interface PanelModelView extends Content {
}
