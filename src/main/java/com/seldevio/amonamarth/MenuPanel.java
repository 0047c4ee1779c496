/*
 * Menu panel: a vertical layout with a full-width close header on top and a scrolling list of
 * items below, built once in the constructor from Settings.itemSource. Tapping the header calls
 * the OnCloseListener passed in, which FloatController uses to swap back to the ball.
 */
package com.seldevio.amonamarth;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class MenuPanel extends LinearLayout {

    private LinearLayout content;
    private int headerHeight;
    private int size;
    /**
     * Package-visible so PanelCloseClickListener can call it.
     */
    OnCloseListener listener;

    public MenuPanel(Context context, int size, OnCloseListener onCloseListener) {
        super(context);
        listener = onCloseListener;
        this.size = size;
        headerHeight = ScreenUtils.getInstance().dpToPx(45.0F);
        setBackgroundDrawable(new PanelBackground());

        setOrientation(VERTICAL);

        // Header
        {
            CloseButton closeButton = new CloseButton(context);
            closeButton.setOnClickListener(new PanelCloseClickListener(this));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    headerHeight
            );
            closeButton.setLayoutParams(layoutParams);
            addView(closeButton);
        }

        buildContent(context);
    }

    private void buildContent(Context context) {
        ScrollView scrollView = new ScrollView(context);
        // Scroll bars are hidden; setFillViewport stretches the content to the scroll area's
        // height when the items are shorter, so Gravity.CENTER can centre them.
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setFillViewport(true);

        // Content
        {
            content = new LinearLayout(context);// Holds all the items
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);

            scrollView.addView(
                    content,
                    new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                    )
            );

            // Items are added in the order the source returns them: type 1 becomes a switch row
            // and type 0 a text row, and any other type is skipped.
            for (MenuItem menuItem : Settings.itemSource.getItems()) {
                if (1 == menuItem.type) {
                    SwitchItemBuilder.addItem(content, menuItem);
                    continue;
                }
                if (menuItem.type == 0) {
                    TextItemBuilder.addItem(content, menuItem);
                }
            }
        }
        // The scroll area is a square of half the size passed in; for a 1080x1920 screen,
        // shortSide 1080 gives 540x540 px, with the header above it.
        addView(
                scrollView,
                new LayoutParams(size / 2, size / 2)
        );
    }
}
