package unnamed;

/**
 * A scenario map that Workspace.load read from a bundle file, with the file it came from, as the
 * map editor keeps it in its list of loaded records (the callbacks take it as a Record).
 */
public record FileResult(ScenarioMap data, FileNode file) {
}
