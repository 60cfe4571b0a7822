package unnamed;

/**
 * The setting of one of a window's two axes in its host's style (BindingData.xAxis and yAxis);
 * the host keeps them and no code reads a member of them.
 */
public interface Axis {
}
