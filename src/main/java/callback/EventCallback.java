package callback;

/**
 * Item tap of the picture selector's lists.
 */
public interface EventCallback {
    void onItemClick(int position, Object item);
}
