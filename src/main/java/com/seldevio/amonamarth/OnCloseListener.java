package com.seldevio.amonamarth;

/**
 * Told when the menu panel's close header is tapped.
 */
public interface OnCloseListener {
    void onClose();
}
