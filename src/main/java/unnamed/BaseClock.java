package unnamed;

public abstract class BaseClock extends Clock {
}
