/*
 * Close callback for the menu panel that returns the controller to the ball, which also hides the
 * panel.
 */
package com.seldevio.amonamarth;

final class MenuCloseListener implements OnCloseListener {
    private FloatController controller;
    MenuCloseListener(FloatController controller) {
        this.controller = controller;
    }
    @Override
    public void onClose() {
        controller.showBall();
    }
}
