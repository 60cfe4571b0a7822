package unnamed;

/** The options of a file load (AppHelpers.requestFile); no code reads any member of it. */
public final class FileLoadOptions {
}
