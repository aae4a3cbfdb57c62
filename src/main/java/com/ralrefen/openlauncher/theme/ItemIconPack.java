package com.ralrefen.openlauncher.theme;

/**
 * One entry of the icon-pack and theme pickers: the label shown and the package applied.
 */
public class ItemIconPack {
    private final String name;
    private final String packageName;

    public ItemIconPack(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
