/*
 * Click handler for the floating ball: it hides the controller's ball and opens the menu panel
 * through FloatController.showMenu.
 */
package com.seldevio.amonamarth;

import android.view.View;

final class BallClickListener implements View.OnClickListener {
    private FloatController controller;
    BallClickListener(FloatController controller) {
        this.controller = controller;
    }
    @Override
    public void onClick(View view) {
        controller.ball.setVisibility(View.GONE);
        controller.showMenu();
    }
}
