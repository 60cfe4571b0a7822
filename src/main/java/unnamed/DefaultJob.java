package unnamed;

/**
 * A load job that Host serves as; no caller reaches members through this type (a room list's load
 * goes through GameUtil.startTask with the Host as its callback).
 */
public interface DefaultJob {
}
