/*
 * Stand-in for baoyz's swipe menu list, which is not served here: builds the menu of a row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
