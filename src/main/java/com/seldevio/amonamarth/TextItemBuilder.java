package com.seldevio.amonamarth;

import android.widget.LinearLayout;

/**
 * Adds a text row: the item's title with the item icon on its right.
 */
final class TextItemBuilder {

    static void addItem(LinearLayout list, MenuItem item) {
        RightIconTextView textView = new RightIconTextView(list.getContext());
        textView.setText(item.title);
        int padding = ScreenUtils.getInstance().dpToPx(10.0F);
        textView.setPadding(padding, 0, padding, 0);
        list.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getInstance().dpToPx(45.0F)
        ));
    }
}
