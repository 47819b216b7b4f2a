/*
 * Callback delivering one untyped result object.
 */
package app.ui.listener;

public interface ObjectCallback {

    void onResult(Object tag);

}
