/*
 * Immutable pair of a label and a boolean, where the label can be read only through the static
 * labelOf because its getter is private.
 */
package unnamed;

/**
 * 封装带有标签的标志。
 */
public final class LabeledFlag {

    private final String label;
    private final boolean enabled;

    /**
     * 返回指定标志的标签。
     */
    public static String labelOf(LabeledFlag flag) {
        // A null flag throws NullPointerException here.
        return flag.getLabel();
    }

    /**
     * 构造带有标签的标志。
     *
     * @param label     标志的标签
     * @param enabled   标志为真或假
     */
    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    /**
     * 标志的标签。
     */
    private String getLabel() {
        return label;
    }

}
