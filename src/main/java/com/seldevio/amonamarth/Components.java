package com.seldevio.amonamarth;

import java.util.List;

/**
 * The source of the menu's rows.
 */
public final class Components {

    /**
     * The default rows: one text row and one switch row.
     */
    public static final MenuItem[] DEFAULT = {
            new MenuItem(0, "Menu item"),
            new MenuItem(1, "Switch")
    };

    private List<MenuItem> items;

    Components(List<MenuItem> items) {
        this.items = items;
    }

    public final List<MenuItem> getItems() {
        return items;
    }
}
