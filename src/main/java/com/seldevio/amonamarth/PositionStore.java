package com.seldevio.amonamarth;

/**
 * Keeps the ball's window position in memory, from one overlay to the next. The y value is kept
 * without the top limit (the status bar height), which each overlay adds back, so the ball keeps
 * its place below the status bar whether or not the next activity has one.
 */
final class PositionStore {
    private static final PositionStore INSTANCE = new PositionStore();

    private boolean saved;
    private int x;
    private int y;
    private int topLimit;

    static PositionStore getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the new overlay's screen and top limit, and returns the window position: the saved
     * one kept inside the screen, or the left edge at a third of the height when nothing is saved.
     */
    final int[] computePosition(int width, int height, int statusBarHeight) {
        topLimit = statusBarHeight;
        if (!saved) {
            x = 0;
            y = (height - statusBarHeight) / 3;
        }
        x = Math.max(0, Math.min(x, width));
        y = Math.max(0, Math.min(y, height - statusBarHeight));
        return getPosition();
    }

    /**
     * y is the window's top less the top limit.
     */
    final void savePosition(int x, int y) {
        saved = true;
        this.x = x;
        this.y = y;
    }

    /**
     * The window position, with the top limit added back.
     */
    final int[] getPosition() {
        return new int[]{x, y + topLimit};
    }
}
