/*
 * Click handler used as the container's outside-touch listener; it swaps the menu panel back to
 * the ball through FloatController.showBall.
 */
package com.seldevio.amonamarth;

import android.view.View;

final class ShowBallListener implements View.OnClickListener {
    private FloatController controller;
    ShowBallListener(FloatController controller) {
        this.controller = controller;
    }
    @Override
    public void onClick(View view) {
        controller.showBall();
    }
}
