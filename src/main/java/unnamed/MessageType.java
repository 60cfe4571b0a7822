/*
 * Five message kinds; VALUES caches values() once, since each call to values() returns a new
 * array.
 */
package unnamed;

/**
 * メッセージの種類を表す列挙型です。
 */
public enum MessageType {

    /**
     * 通常のメッセージ
     */
    DEFAULT,

    /**
     * 情報照会・選択を伴うメッセージ
     */
    INQUIRY,

    /**
     * 警告メッセージ
     */
    WARNING,

    /**
     * 成功通知
     */
    SUCCESS,

    /**
     * 失敗通知
     */
    FAILURE;

    public static final MessageType[] VALUES = values();
}
