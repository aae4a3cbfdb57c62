package app.adapter;

/**
 * The rows of an item's popup menu (ItemPopupAdapter), implemented by ItemPopup.
 */
public interface ItemMenuListener {
    void onEdit();

    void onEditHomeScreen();

    void onUninstall();

    void onRemove();

    void onEditWidget();

    void onCancel();

    void onAppInfo();

    void onAddToHome();

    void onHide();

    void onShare();
}
