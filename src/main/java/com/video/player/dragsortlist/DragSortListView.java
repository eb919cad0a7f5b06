package com.video.player.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// SKELETON: compile-only placeholder, to be written by its issue.
public class DragSortListView extends ListView {
    public DragSortListView(Context context, AttributeSet attrs) { super(context, attrs); }
}
