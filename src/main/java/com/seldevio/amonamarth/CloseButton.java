/*
 * Header button for the menu panel: a left-aligned label with a close icon on its left, where both
 * icon and white text dim while pressed, and the icon is held at a fixed square size.
 */
package com.seldevio.amonamarth;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

public final class CloseButton extends TextView {

    public CloseButton(Context context) {
        super(context);
        // Only right padding is set, so the icon sits flush at the left edge with the label after
        // it.
        setPadding(0, 0, ScreenUtils.getInstance().dpToPx(15.0F), 0);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the pressed entry must come
        // before the empty set, which matches every state.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, ThemeProvider.getInstance().getClosePressedIcon());
        stateListDrawable.addState(new int[] {}, ThemeProvider.getInstance().getCloseIcon());
        setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
        setBackgroundDrawable(new ButtonBackground());
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Same ordering rule. Pressed text is half-transparent white (0x80ffffff), and otherwise
        // opaque white.
        ColorStateList colorStateList = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, new int[0]},
                new int[] {0x80ffffff, Color.WHITE}
        );
        setTextColor(colorStateList);
        setTextSize(15);
        // Only the label follows Settings.isChinese(); size, colour and icon are the same in both
        // languages.
        setText(Settings.isChinese() ? "关闭" : "Close");
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawablesWithIntrinsicBounds ends up here, so the left icon's intrinsic
        // bounds are replaced by a dpToPx(20) square; the other sides pass through unsized.
        if (left != null) {
            left.setBounds(0, 0, ScreenUtils.getInstance().dpToPx(20.0F), ScreenUtils.getInstance().dpToPx(20.0F));
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
