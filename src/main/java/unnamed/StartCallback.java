package unnamed;

/**
 * What SinglePlayerGame.tryStartSession is told by once a human's session has started: the
 * director step that asked for it (ActionTask9), refreshed by ImageWorkerTask kind 2 after the
 * resolver, active human and deadline are set, so it moves the game on to ENTRY.
 */
public interface StartCallback extends Refreshable {
}
