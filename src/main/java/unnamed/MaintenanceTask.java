/*
 * Runs one deferred job when its DeadlineChecker deadline expires, chosen by the kind byte. Kind 0
 * calls an empty reset, 1 asks whether to submit the log, and 2 requests layout of the main
 * container's top child. Kind 3 unpacks the bundled sample archive into storage, and any other
 * kind cancels the platform daemon and schedules it again. The second constructor ignores its
 * arguments and makes kind 0.
 */
package unnamed;

import android.content.Context;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

public final class MaintenanceTask extends DeadlineChecker {
    public final byte kind;

    public MaintenanceTask(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * The task and delay are not stored; this form only sets kind 0.
     */
    public MaintenanceTask(ThreadedUpdateTask task, float delay) {
        super();
        this.kind = ((byte) 0);
    }

    @Override
    public final void onExpired() {
        switch (this.kind) {
            case 0: {
                this.reset();
                return;
            }
            case 1: {
                // Opens an inquiry dialog with a translated title, a question, and Submit and
                // Cancel buttons. A DateNavigator with code 24 is passed as its handler argument.
                GdxUtils.showDialog(MessageType.INQUIRY,
                        LogSettings.logger.translate("ErrorReporter[i18n]: Error Reporter"),
                        LogSettings.logger.translate("ErrorReporterETC[i18n]: Do you want to submit the application's log output to the developer to look at and fix bugs?"),
                        new DateNavigator((byte) 24),
                        new CharSequence[] {LogSettings.logger.translate("Submit[i18n]: Submit"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
                return;
            }
            case 2: {
                UiApplication root = AppHelpers.app;
                // Nothing happens before the application exists. The top child is looked up twice
                // and is laid out only when present.
                if (root != null) {
                    CrossfadeContainer container = root.mainContainer;
                    if (container.getTopChild() != null) {
                        container.getTopChild().requestLayout();
                    }
                }

                return;
            }
            case 3: {
                try {
                    FileNode archive = GameContext.instance().getInternalFile("mod/sample.zip", true);
                    PlatformBase platform = GameContext.instance();
                    ResolvedFile target = platform.resolveFile(StorageRoot.STORE_CONF, "mod/sample/");
                    if (((ResolvedFile) archive).handle.exists()) {
                        // An existing target folder is deleted and then created again, so files
                        // from an earlier unpack do not remain beside the new ones.
                        if (target.handle.exists()) {
                            target.delete();
                        }

                        target.create();
                        TextNode option = ZipPackOption.PACK_ZIP;
                        PlatformBase fetchPlatform = GameContext.instance();
                        EmptyMarker fetch;
                        // fetchLock guards the lookup of the first fetch registered for the
                        // PACK_ZIP option.
                        synchronized (fetchPlatform.fetchLock) {
                            fetch = fetchPlatform.getFirstFetch(option);
                        }

                        // With no ZIP packer registered (none is), the archive's entries are
                        // unpacked here; a registered one is not of a known type and throws.
                        if (fetch == null) {
                            java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(((ResolvedFile) archive).handle.read());
                            for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                                // Each non-directory entry is written under its own name below the
                                // target. copyStreamToByteArray reads only the current entry,
                                // because ZipInputStream ends a read at the entry boundary. false
                                // overwrites the file rather than appending to it.
                                if (!entry.isDirectory()) target.handle.child(entry.getName()).writeBytes(com.badlogic.gdx.utils.StreamUtils.copyStreamToByteArray(zip), false);
                            }
                            zip.close();
                            return;
                        }

                        throw new ClassCastException();
                    }
                } catch (Exception e) {
                    Logger2 logger = AppHelpers.currentLogger();
                    logger.write(LogLevel.ERROR, null, "Error unpacking {0}.", "mod/sample.zip", e);
                }

                return;
            }
            default: {
                LoggingErrorHandler handler = Callback4.handler;
                PlatformBase platform = GameContext.instance();
                // Storage readiness is checked separately before the cancel and before the create.
                // Each step reports its own failure to the handler, so a failed cancel still lets
                // the create run.
                if (platform.isStorageReady()) {
                    DaemonScheduler scheduler = platform.storage;
                    try {
                        ExecAndroidLibGDXDaemonViaAlarm.cancel((Context) scheduler.context, (Class) scheduler.daemon);
                    } catch (Exception e) {
                        handler.onError(new WrappedIoException(e, "Error stopping daemon.", null));
                    }
                }

                PlatformBase restartPlatform = GameContext.instance();
                if (restartPlatform.isStorageReady()) {
                    DaemonScheduler scheduler = restartPlatform.storage;
                    try {
                        // The daemon is scheduled again with the scheduler's context, daemon class
                        // and intervalMs. The info line below is logged even if either step
                        // failed.
                        ExecAndroidLibGDXDaemonViaAlarm.create((Context) scheduler.context, (Class) scheduler.daemon, scheduler.intervalMs);
                    } catch (Exception e) {
                        handler.onError(new WrappedIoException(e, "Error starting daemon.", null));
                    }
                }

                AppHelpers.logInfo("Daemon updated to latest version.");
                return;
            }
        }
    }

    /**
     * This method is empty, so kind 0 does nothing when it expires.
     */
    private void reset() {
    }
}
