// Stand-in for SwipeMenuListView's menu factory (com.baoyz.swipemenulistview.SwipeMenuCreator, not served).
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
