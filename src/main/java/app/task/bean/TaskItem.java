/*
 * Pairs a title with a BaseFragment, plus a public selected flag that is false after construction.
 */
package app.task.bean;

import com.zensavik.dia.common.base.BaseFragment;

public class TaskItem {
    public String title;
    public BaseFragment item;
    public boolean selected;

    public TaskItem(String title, BaseFragment baseFragment){
        this.title = title;
        this.item = baseFragment;
    }
}
