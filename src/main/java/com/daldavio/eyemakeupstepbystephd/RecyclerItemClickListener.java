/*
 * Turns single taps on a RecyclerView's rows into callbacks that receive the tapped view and its
 * adapter position. A GestureDetector tells a tap apart from other touch sequences before the
 * touch is intercepted.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener
{
    private OnItemClickListener listener;

    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final OnItemClickListener listener){
        this.listener = listener;
        // Returning true from onSingleTapUp makes the detector's onTouchEvent return true on the
        // event that ends a single tap. onInterceptTouchEvent tests for exactly that.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                return true;
            }
        });
    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {

        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuiting, the detector only sees events that land on a child while a
        // listener is set.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(e))
        {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row's
            // position is not known, so the callback must allow for it.
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            // Returning true intercepts the gesture, so any later events go to onTouchEvent, which
            // does nothing.
            return true;
        }

        return false;



    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {

    }

}
