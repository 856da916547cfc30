package view;

/**
 * A screen that shows a loading state and messages (the variant with showError and isLoading). It
 * is a loading.LoadingView too, so the request builders can drive it.
 */
public interface LoadingView extends loading.LoadingView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError(String message);

    boolean isLoading();

    @Override
    default void showToast(String message) {
        showMessage(message);
    }

    @Override
    default boolean isLoadingShowing() {
        return isLoading();
    }
}
