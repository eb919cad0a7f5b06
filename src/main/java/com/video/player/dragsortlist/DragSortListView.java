/*
 * The list is its own long-click listener: a long press arms a drag on the pressed row, and
 * onTouchEvent then slides that row with the finger and, on release over another row, has the
 * DragSortCursorAdapter move it.
 */
package com.video.player.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list whose rows the user drags: a long press picks a row up, it follows the finger, and where
 * it is let go its DragSortCursorAdapter's drop(from, to) moves it. Every other touch scrolls the
 * list.
 */
public class DragSortListView extends ListView implements AdapterView.OnItemLongClickListener {
    private int dragFrom = INVALID_POSITION;
    private View dragView;
    private float downY;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        dragFrom = position;
        dragView = view;
        // Returning true consumes the long press, so no item click fires when the finger lifts.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded on every down, before the drag check, because the drag begins mid-gesture
            // and its offset is measured from that press.
            downY = ev.getY();
        }
        if (dragView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragView.setTranslationY(0);
                dragView = null;
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Long-pressing row 1 and releasing over row 3 calls drop(1, 3); a cancel or a
                // release off the rows only puts the row back.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != dragFrom) {
                    ((DragSortCursorAdapter) getAdapter()).drop(dragFrom, to);
                }
                break;
        }
        // Consuming events while a row is held keeps the list from scrolling under it.
        return true;
    }
}
