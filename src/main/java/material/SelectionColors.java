package material;

/**
 * Three packed colours: checked, unchecked and disabled.
 */
public final class SelectionColors {

    public final long checked;
    public final long unchecked;
    public final long disabled;

    public SelectionColors(long checked, long unchecked, long disabled) {
        this.checked = checked;
        this.unchecked = unchecked;
        this.disabled = disabled;
    }
}
