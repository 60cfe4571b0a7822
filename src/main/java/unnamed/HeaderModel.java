package unnamed;

/** The model of a profile header: the rating view that shows a rating as it is submitted (CallbackTask kind 12). */
public final class HeaderModel {
    public Object view;
}
