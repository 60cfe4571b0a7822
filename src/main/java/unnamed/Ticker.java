package unnamed;

/**
 * Text that changes with time: what it shows is worked out by its subclasses from the clock, and
 * it joins other texts as any item-carrying text does.
 */
public abstract class Ticker extends AbstractText {
}
