package com.video.player.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows the user drags: the pressed row follows the finger, and where it is let go
 * its DragSortCursorAdapter's drop(from, to) moves it.
 */
public class DragSortListView extends ListView {
    private int dragFrom = INVALID_POSITION;
    private View dragView;
    private float downY;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragFrom = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (dragFrom == INVALID_POSITION) {
                    return super.onTouchEvent(ev);
                }
                dragView = getChildAt(dragFrom - getFirstVisiblePosition());
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragView != null) {
                    dragView.setTranslationY(ev.getY() - downY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragView != null) {
                    dragView.setTranslationY(0);
                    dragView = null;
                    int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != dragFrom) {
                        ((DragSortCursorAdapter) getAdapter()).drop(dragFrom, to);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
