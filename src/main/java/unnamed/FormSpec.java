package unnamed;

/**
 * What UiFactory.buildForm builds a form from: the common settings of its fields (all unset but
 * the text, which starts empty, and enabled and visible) and the field types it offers, in the
 * order they are added.
 */
public final class FormSpec {
    public Object id;
    public Object label;
    public String text = "";
    public Object hint;
    public Object tooltip;
    public Object icon;
    public Object format;
    public Object validator;
    public Object listener;
    public boolean enabled = true;
    public boolean visible = true;
    public Object minValue;
    public Object maxValue;
    public Object defaultValue;
    public Object options;
    public Object unit;
    public Object prefix;
    public Object suffix;
    public Object group;
    public Object parent;
    public Object dependsOn;
    public Object style;
    public Object width;
    public Object height;
    public Object layout;
    public Object data;
    public Object extra;
    public Object onChange;
    public Object onFocus;
    public Object onBlur;
    public Object tag;
    /** The field types (TextFieldType, NumberFieldType, ChoiceFieldType, ToggleFieldType...). */
    public final ObjectList fields = new ObjectList();

    public final void addField(Object type) {
        this.fields.add(type);
    }
}
