/*
 * Popup action listener that keeps the category folder whose second icon opened the popup.
 */
package com.ralrefen.openlauncher.al;

import app.core.ItemPopup;

class SecondAppDragCallback extends ItemPopup.ActionListener {
    final CategoryFolder categoryFolder;

    SecondAppDragCallback(CategoryFolder categoryFolder) {
        super();
        this.categoryFolder = categoryFolder;
    }
}
