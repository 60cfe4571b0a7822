package unnamed;

/**
 * What a ProxyLayer lays out and draws for: a ContentView (kind 0: its one child centred within its
 * size, on its background grown by its padding) or an IconTextLayer (kind 1: an icon and two
 * styled lines of a widget's text on a background). The layer casts its owner back by kind.
 */
public interface LayerOwner {
}
