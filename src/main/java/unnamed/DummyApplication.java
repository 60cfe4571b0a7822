/*
 * Supplies a libGDX Application that forwards log calls to a settable logger and returns the
 * subsystems held in the static Gdx fields. Lifecycle listeners, exit, log levels and posted
 * runnables are ignored. Heap sizes and version read 0, the type reads Android, and preferences,
 * clipboard and application listener come back null.
 */
package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Clipboard;

public final class DummyApplication implements Application {

	/**
	 * Null until setApplicationLogger is called; every debug, error and log method calls it
	 * directly, so it must be set before any logging.
	 */
	public ApplicationLogger logger;

	@Override
	public final void addLifecycleListener(LifecycleListener listener) {

	}

	@Override
	public final void debug(String tag, String message) {
		logger.debug(tag, message);
	}

	@Override
	public final void debug(String tag, String message, Throwable exception) {
		logger.debug(tag, message, exception);
	}

	@Override
	public final void error(String tag, String message) {
		logger.error(tag, message);
	}

	@Override
	public final void error(String tag, String message, Throwable exception) {
		logger.error(tag, message, exception);
	}

	@Override
	public final void exit() {

	}

	@Override
	public final ApplicationListener getApplicationListener() {
		return null;
	}

	@Override
	public final ApplicationLogger getApplicationLogger() {
		return logger;
	}

	/**
	 * Audio, files, graphics, input and net are read from the Gdx statics at call time, so each
	 * reflects whatever that field holds then.
	 */
	@Override
	public final Audio getAudio() {
		return Gdx.audio;
	}

	@Override
	public final Clipboard getClipboard() {
		return null;
	}

	@Override
	public final Files getFiles() {
		return Gdx.files;
	}

	@Override
	public final Graphics getGraphics() {
		return Gdx.graphics;
	}

	@Override
	public final Input getInput() {
		return Gdx.input;
	}

	@Override
	public final long getJavaHeap() {
		return 0;
	}

	@Override
	public final int getLogLevel() {
		return 0;
	}

	@Override
	public final long getNativeHeap() {
		return 0;
	}

	@Override
	public final Net getNet() {
		return Gdx.net;
	}

	@Override
	public final Preferences getPreferences(String name) {
		return null;
	}

	/**
	 * Reports Android whatever platform is actually running.
	 */
	@Override
	public final ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public final int getVersion() {
		return 0;
	}

	@Override
	public final void log(String tag, String message) {
		logger.log(tag, message);
	}

	@Override
	public final void log(String tag, String message, Throwable exception) {
		logger.log(tag, message, exception);
	}

	/**
	 * The runnable is dropped and never run.
	 */
	@Override
	public final void postRunnable(Runnable runnable) {
	}

	@Override
	public final void removeLifecycleListener(LifecycleListener listener) {

	}

	@Override
	public final void setApplicationLogger(ApplicationLogger applicationLogger) {
		this.logger = applicationLogger;
	}

	@Override
	public final void setLogLevel(int logLevel) {

	}

}
