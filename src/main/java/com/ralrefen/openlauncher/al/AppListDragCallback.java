/*
 * Popup action listener for the app list that keeps the row holder which opened the popup.
 */
package com.ralrefen.openlauncher.al;

import app.core.ItemPopup;

class AppListDragCallback extends ItemPopup.ActionListener {
    final AppListAdapter.AppViewHolder appViewHolder;

    AppListDragCallback(AppListAdapter.AppViewHolder appViewHolder) {
        super();
        this.appViewHolder = appViewHolder;
    }
}
