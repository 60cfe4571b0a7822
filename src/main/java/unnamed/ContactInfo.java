package unnamed;

/**
 * Contact details: a label, email addresses, phone numbers and a postal address.
 */
public final class ContactInfo {
    public static final TypedRecordSerializer SERIALIZER = new TypedRecordSerializer((byte) 26);

    public String label;
    public ObjectList emails;
    public ObjectList phones;
    public Descriptor address;
    /**
     * The first email address as text (getEmail()), as the streaming page shows the contact address
     * by it; create and the codec set it (syncEmail), null when there is none.
     */
    public String email;

    /** A contact with one email address and one phone number, either of which may be null. */
    public static ContactInfo create(String email, String phone, Descriptor address) {
        ContactInfo contact = new ContactInfo();
        contact.emails = new ObjectList(1, 0);
        contact.phones = new ObjectList(1, 0);
        if (email != null) {
            PlayerItem item = new PlayerItem();
            item.text = email;
            contact.emails.add(item);
        }
        if (phone != null) {
            PlayerTag tag = new PlayerTag();
            tag.text = phone;
            contact.phones.add(tag);
        }
        contact.address = address;
        contact.syncEmail();
        return contact;
    }

    /** Sets email to the text of the first email address, or null; call it after the emails change. */
    public final void syncEmail() {
        PlayerItem first = this.emails != null ? getEmail() : null;
        this.email = first != null ? first.text : null;
    }

    /** A contact made from an entered address alone, stored trimmed. */
    public static ContactInfo fromEmail(String email) {
        return create(email.trim(), null, null);
    }

    /** The first phone marked primary, or null. */
    public final PlayerTag primaryPhone() {
        for (int i = 0; i < this.phones.size; i++) {
            PlayerTag phone = (PlayerTag) this.phones.get(i);
            if (phone != null && phone.primary) {
                return phone;
            }
        }
        return null;
    }

    /** The first email address, or null. */
    public final PlayerItem getEmail() {
        for (int i = 0; i < this.emails.size; i++) {
            PlayerItem email = (PlayerItem) this.emails.get(i);
            if (email != null) {
                return email;
            }
        }
        return null;
    }

    /** The first phone, marked or not, or null. */
    public final PlayerTag getPhone() {
        for (int i = 0; i < this.phones.size; i++) {
            PlayerTag phone = (PlayerTag) this.phones.get(i);
            if (phone != null) {
                return phone;
            }
        }
        return null;
    }

    /** The first phone marked secondary, or null. */
    public final PlayerTag secondaryPhone() {
        for (int i = 0; i < this.phones.size; i++) {
            PlayerTag phone = (PlayerTag) this.phones.get(i);
            if (phone != null && phone.secondary) {
                return phone;
            }
        }
        return null;
    }
}
