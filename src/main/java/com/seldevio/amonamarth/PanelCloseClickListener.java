/*
 * Click handler for the panel's close button that forwards the click to the OnCloseListener the
 * panel was built with.
 */
package com.seldevio.amonamarth;

import android.view.View;

final class PanelCloseClickListener implements View.OnClickListener {
    private MenuPanel panel;
    PanelCloseClickListener(MenuPanel panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View view) {
        panel.listener.onClose();
    }
}
