/*
 * Popup action listener that keeps the category folder whose third icon opened the popup.
 */
package com.ralrefen.openlauncher.al;

import app.core.ItemPopup;

class ThirdAppDragCallback extends ItemPopup.ActionListener {
    final CategoryFolder categoryFolder;

    ThirdAppDragCallback(CategoryFolder categoryFolder) {
        super();
        this.categoryFolder = categoryFolder;
    }
}
