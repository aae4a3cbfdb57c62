/*
 * Popup action listener that keeps the category folder whose first icon opened the popup.
 */
package com.ralrefen.openlauncher.al;

import app.core.ItemPopup;

class FirstAppDragCallback extends ItemPopup.ActionListener {
    final CategoryFolder categoryFolder;

    FirstAppDragCallback(CategoryFolder categoryFolder) {
        super();
        this.categoryFolder = categoryFolder;
    }
}
