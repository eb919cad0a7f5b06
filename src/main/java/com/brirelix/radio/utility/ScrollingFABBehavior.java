/*
 * CoordinatorLayout behaviour that slides a FloatingActionButton in step with an AppBarLayout.
 * layoutDependsOn ties the button to any AppBarLayout sibling. Whenever that bar moves,
 * onDependentViewChanged shifts the button by the bar's Y offset, scaled to the button's height
 * plus bottom margin.
 */
package com.brirelix.radio.utility;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingFABBehavior extends CoordinatorLayout.Behavior
{
    private int actionBarHeight;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        return dependsOnAppBar(parent, (FloatingActionButton) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        return updateTranslation(parent, (FloatingActionButton) child, dependency);
    }

    public ScrollingFABBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The theme's action bar height in pixels, used as the scale for the bar's offset.
        actionBarHeight = RadioUtils.getActionBarHeight(context);
    }

    public boolean dependsOnAppBar(CoordinatorLayout parent, FloatingActionButton child, View dependency)
    {
        return dependency instanceof AppBarLayout;
    }

    public boolean updateTranslation(CoordinatorLayout parent, FloatingActionButton child, View dependency)
    {
        if (dependency instanceof AppBarLayout)
        {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // A 56 px button with a 16 px margin and a 168 px action bar: at bar y = -84,
            // translation is 72 * -0.5 = -36. The negation then moves the button 36 px down.
            float translation = (child.getHeight() + lp.bottomMargin) * ((dependency.getY()) / actionBarHeight);
            child.setTranslationY(-translation);
        }

        return true;
    }
}
