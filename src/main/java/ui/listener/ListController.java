package ui.listener;

/**
 * Told by a child list each time one of its page requests has finished.
 */
public interface ListController {
    void onLoadFinished();
}
