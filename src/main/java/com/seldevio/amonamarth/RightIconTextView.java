/*
 * Applies a fixed square size to the selection-dependent right icon, whatever the drawables'
 * intrinsic size.
 */
package com.seldevio.amonamarth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Row text view with white text and the item icon on its right, which changes while selected.
 */
public final class RightIconTextView extends TextView {
    public RightIconTextView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The selected entry must come first: StateListDrawable takes the first matching state
        // set, and the empty set matches everything.
        stateListDrawable.addState(new int[] {android.R.attr.state_selected}, ThemeProvider.getInstance().getItemSelectedIcon());
        stateListDrawable.addState(new int[] {}, ThemeProvider.getInstance().getItemIcon());
        setCompoundDrawablesWithIntrinsicBounds(null, null, stateListDrawable, null);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawablesWithIntrinsicBounds ends up here, so the right icon's intrinsic
        // bounds are replaced by a dpToPx(20) square; the other sides pass through unsized.
        if (right != null) {
            right.setBounds(0, 0, ScreenUtils.getInstance().dpToPx(20.0F), ScreenUtils.getInstance().dpToPx(20.0F));
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
