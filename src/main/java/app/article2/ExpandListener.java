package app.article2;

/**
 * Told when a foldable description is expanded or collapsed, so the caller can measure again.
 */
public interface ExpandListener {
    void onExpand();
}
