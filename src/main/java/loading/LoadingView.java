package loading;

/**
 * A screen that can show a loading state while its requests run.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showMessage(String message);

    boolean isLoadingShowing();
}
