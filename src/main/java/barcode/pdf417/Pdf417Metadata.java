/*
 * Carries an enabled flag as the extra metadata object that Pdf417Reader attaches to decoded
 * results; of its setters, only setEnabled keeps its value, readable through getEnabled.
 */
package barcode.pdf417;

public final class Pdf417Metadata {

    private boolean enabled;

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEncoding(String encoding) {
    }

    public void setMargin(int margin) {
    }

    public void setCompaction(String compaction) {
    }

    public void setFormat(String format) {
    }

    public void setTimestamp(long timestamp) {
    }

    @Deprecated
    public void setSegments(int[] segments) {
    }

    public void setColumns(int columns) {
    }

    public void setRows(int rows) {
    }

    public void setText(String text) {
    }

    public void setSize(long size) {

    }

}
