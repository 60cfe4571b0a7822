/*
 * Appends each message plus a newline to the "log" child of the session root and flushes after
 * every write. The method is synchronized, so concurrent messages are written one at a time. A
 * write failure is passed to the root logger's error log instead of being thrown.
 */
package unnamed;

public final class FileLogger extends TimestampedErrorLogger {
    public final CharsetWriter logWriter;

    public FileLogger() {
        FileNode child = ClientSession.getRoot().resolveChild("log");
        this.logWriter = new CharsetWriter(new XorFilterStream(((FileEntry) child).openStream(), (byte) 1), null);
    }

    @Override
    public final synchronized void writeMessage(LogLevel level, String message) {
        try {
            this.logWriter.writeString(message.concat("\n"));
            this.logWriter.flush();
        } catch (Exception e) {
            ClientSession.getRoot().getLogger().logError("Error writing to log file.", e);
        }
    }
}
