/*
 * Sends both outcomes of a request, an exception or a reader holding a reply, to one of two
 * handlers on the same EncryptedRequestCallback, chosen by kind. Kind 0 hands everything to the
 * target's errorListener. Any other kind builds an EncryptedKey for the target's onResult and
 * sends every failure to logError.
 */
package unnamed;

public final class DualCallbackListener implements ResultCallback4 {
    public final byte kind;
    public final EncryptedRequestCallback target;

    public DualCallbackListener(EncryptedRequestCallback target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError2(Exception exception) {
        switch (this.kind) {
            case 0:
                this.target.errorListener.onError(exception);
                return;
            default:
                this.target.logError(exception);
        }

    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        switch (this.kind) {
            // The reader is decoded as a Purchase2 only when isOk is true; otherwise its content
            // is read as an exception through FormattedException.ERROR_TYPE_A.
            case 0:
                if (reader.isOk()) {
                    this.target.errorListener.onResult2((Purchase2) Purchase2.SERIALIZER.readFrom(reader));
                } else {
                    this.target.errorListener.onError((Exception) FormattedException.ERROR_TYPE_A.readFrom(reader));
                }

                return;
            default:
                if (reader.isOk()) {
                    try {
                        this.target.onResult(new EncryptedKey(reader.readByteArray()));
                    } catch (Throwable exception) {
                        this.target.logError(new LocalizedException2(exception, "Error creating encryptor.", null));
                    }
                } else {
                    this.target.logError((Exception) FormattedException.ERROR_TYPE_A.readFrom(reader));
                }
        }

    }
}
