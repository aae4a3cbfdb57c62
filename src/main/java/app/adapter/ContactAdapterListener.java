package app.adapter;

/**
 * Told by ContactAdapter after a contact row started its action.
 */
public interface ContactAdapterListener {
    void onItemClick();
}
