/*
 * Popup action listener that keeps the category folder whose fourth icon opened the popup.
 */
package com.ralrefen.openlauncher.al;

import app.core.ItemPopup;

class FourthAppDragCallback extends ItemPopup.ActionListener {
    final CategoryFolder categoryFolder;

    FourthAppDragCallback(CategoryFolder categoryFolder) {
        super();
        this.categoryFolder = categoryFolder;
    }
}
