package com.seldevio.amonamarth;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Toggle switch of a switch row. It draws its EdgeSlider's track and thumb, and keeps the state
 * the slider reports in the row's MenuItem.
 */
final class EdgeSwitchView extends View implements OnSlideListener {
    EdgeSlider slider;
    private MenuItem item;

    EdgeSwitchView(Context context, MenuItem item) {
        super(context);
        this.item = item;
        slider = new EdgeSlider().setup(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slider.setupBounds(0, 0, w, h, item.checked);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        slider.handleTouch(event, this, item.checked);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        slider.release();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = slider.bounds.height() / 2;
        slider.paint.setColor(slider.color);
        canvas.drawRoundRect(slider.bounds, radius, radius, slider.paint);
        radius = slider.thumbRect.height() / 2;
        slider.paint.setColor(slider.thumbColor);
        canvas.drawRoundRect(slider.thumbRect, radius, radius, slider.paint);
    }

    @Override
    public void onSlide(View view, boolean checked) {
        item.checked = checked;
    }
}
