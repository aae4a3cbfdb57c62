package com.ralrefen.openlauncher.model;

/**
 * A row of the custom action list: only its name is shown.
 */
public class CustomActionItem {
    private String name;

    public CustomActionItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
