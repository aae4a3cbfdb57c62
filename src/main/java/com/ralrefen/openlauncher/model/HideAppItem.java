package com.ralrefen.openlauncher.model;

import app.core.AppConstants;

/**
 * A row of the hide-apps list: the item, the visibility it had when loaded and the one chosen
 * since.
 */
public class HideAppItem {
    private Item item;
    private AppConstants.AppVisibility defaultState;
    private AppConstants.AppVisibility currentState;

    public HideAppItem(Item item, int visibility) {
        this.item = item;
        this.defaultState = AppConstants.AppVisibility.values()[visibility];
        this.currentState = defaultState;
    }

    public Item getItem() {
        return item;
    }

    public AppConstants.AppVisibility getDefaultState() {
        return defaultState;
    }

    public AppConstants.AppVisibility getCurrentState() {
        return currentState;
    }

    public void setCurrentState(AppConstants.AppVisibility currentState) {
        this.currentState = currentState;
    }

    public void changeToVisible() {
        currentState = AppConstants.AppVisibility.Visible;
    }
}
