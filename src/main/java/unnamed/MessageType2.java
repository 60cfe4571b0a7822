/*
 * Five message kinds, STAT, NOTE, NOTE_HIGH, CHAT and CHAT_SELF, with no per-constant data.
 */
package unnamed;

public enum MessageType2 {

    STAT,

    NOTE,

    NOTE_HIGH,

    CHAT,

    CHAT_SELF;

    MessageType2() {
    }
}
