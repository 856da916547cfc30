package ui.listener;

/**
 * A click with nothing to pass on, such as the home tab's city button asking the host to open the
 * city picker.
 */
public interface OnClickCallback {
    void onClick();
}
