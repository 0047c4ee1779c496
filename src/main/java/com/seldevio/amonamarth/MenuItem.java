package com.seldevio.amonamarth;

/**
 * One row of the menu. Type 0 is a text row and type 1 a switch row, whose state is checked.
 */
public final class MenuItem {
    int type;
    String title;
    boolean checked;

    public MenuItem(int type, String title) {
        this.type = type;
        this.title = title;
    }
}
