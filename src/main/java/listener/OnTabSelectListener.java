package listener;

/**
 * Told which tab of a tab bar became the selected one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);
}
