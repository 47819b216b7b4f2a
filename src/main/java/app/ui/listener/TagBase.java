/*
 * Gives subclasses a tag set to their runtime simple class name.
 */
package app.ui.listener;

public abstract class TagBase {

    protected String tag = getClass().getSimpleName();

}
