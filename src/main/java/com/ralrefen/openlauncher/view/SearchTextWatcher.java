/*
 * Drives the slide menu's live search from the text field. An edit that leaves the field empty
 * returns the menu to its recent-items state. Any other edit hides the contacts prompt and runs a
 * search on a background thread. That search keeps at most 8 apps whose search label contains the
 * normalized query, sorted by open count, and at most 6 contact entries with phone numbers whose
 * names match. It then posts the results to the UI thread, where applySearchResults writes them
 * into SlideMenuNew's shared adapters and binding. Those are the same adapters that the
 * recent-items load fills.
 */
package com.ralrefen.openlauncher.view;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;

import app.core.AppManager;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Works directly on package-private fields of the menu it was built with, so it assumes that
 * menu's binding and adapters already exist.
 */
class SearchTextWatcher implements TextWatcher {
    final SlideMenuNew slideMenu;

    SearchTextWatcher(SlideMenuNew slideMenu) {
        this.slideMenu = slideMenu;
    }

    /**
     * Runs on the UI thread through post. It replaces the app and contact lists wholesale, so
     * whichever load posts last decides what is shown.
     */
    private void applySearchResults(ArrayList apps, ArrayList contacts) {
        if (slideMenu.appAdapter != null && slideMenu.binding != null) {
            slideMenu.appAdapter.getApps().clear();
            slideMenu.appAdapter.getApps().addAll(apps);
            // Search results use edit mode off, while SlideMenuNew.applyRecentItems sets it on for
            // recent apps.
            slideMenu.appAdapter.setEditMode(false);
            if (slideMenu.appAdapter.getApps().size() == 0) {
                slideMenu.binding.searchLayout.setVisibility(View.GONE);
                slideMenu.binding.appList.setVisibility(View.GONE);
                slideMenu.binding.hintText.setText("");
            } else {
                slideMenu.binding.searchLayout.setVisibility(View.VISIBLE);
                slideMenu.binding.appList.setVisibility(View.VISIBLE);
                slideMenu.binding.titleText.setText(slideMenu.getContext().getString(R.string.menu_text_search_apps));
                // The expand arrow shows only when there is more than one row in the 4-column
                // grid. For example, 5 results show it and 4 hide it.
                if (slideMenu.appAdapter.getApps().size() > 4) {
                    slideMenu.binding.closeIcon.setVisibility(View.VISIBLE);
                } else {
                    slideMenu.binding.closeIcon.setVisibility(View.GONE);
                }

                // The query is read again from the field here, so it can differ from the text the
                // background search used if the user kept typing.
                String query = slideMenu.binding.searchInput.getText().toString();
                // The completion hint is built only for a non-empty query shorter than 20
                // characters. Otherwise it is cleared.
                if (!TextUtils.isEmpty(query) && query.length() < 20) {
                    // The list is non-empty here because the adapter was just filled from it and
                    // its size was checked above.
                    String label = ((App) apps.get(0)).getLabel();

                    String spanText = " - " + slideMenu.getContext().getString(R.string.menu_text_open_search_app) + " ";
                    try {
                        // When the top app's label starts with the query, ignoring case, label
                        // becomes the rest of it: "Calendar" with "cal" gives "endar". A match
                        // elsewhere or no match takes the catch path, giving " Calendar" with a
                        // leading space.
                        int index = label.toLowerCase().indexOf(query.toLowerCase());
                        if (index != 0) {
                            throw new RuntimeException("index " + index + " khác 0");
                        }
                        label = label.substring(index + query.length());
                    } catch (Exception unused) {
                        // Covers the thrown non-zero index and any other failure in the prefix
                        // step.
                        label = " " + label;
                    }

                    SpannableString spannableString = new SpannableString(label + spanText);
                    // The label is empty when the query equals the whole label, as with
                    // "calendar", so no white span is added.
                    if (label.length() >= 1) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, label.length(), 0);
                    }
                    // The hint colour runs from the end of the label up to, but not including, the
                    // final space of spanText. For example, "endar" plus " - X " is coloured from
                    // index 5 to length-1.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(slideMenu.getContext(), R.color.menu_text_hint_color)), label.length(), spannableString.length() - 1, 0);
                    slideMenu.binding.hintText.setText(spannableString);
                } else {
                    slideMenu.binding.hintText.setText("");
                }
            }

            // The contacts header shows only when there is at least one match. Its arrow appears
            // above 3 entries.
            if (slideMenu.contactAdapter != null && slideMenu.binding != null) {
                slideMenu.contactAdapter.getContacts().clear();
                slideMenu.contactAdapter.getContacts().addAll(contacts);
                slideMenu.contactAdapter.notifyDataSetChanged();
                if (slideMenu.contactAdapter.getContacts().size() == 0) {
                    slideMenu.binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    slideMenu.binding.emptyLayout.setVisibility(View.VISIBLE);
                    slideMenu.binding.emptyText.setText(slideMenu.getContext().getString(R.string.menu_text_search_contacts));
                    if (slideMenu.contactAdapter.getContacts().size() > 3) {
                        slideMenu.binding.arrowIcon.setVisibility(View.VISIBLE);
                    } else {
                        slideMenu.binding.arrowIcon.setVisibility(View.GONE);
                    }
                }
            }


        }

    }

    /**
     * Runs on a BackgroundExecutor thread, started by afterTextChanged. It reads the view's text
     * from that thread and hands all view changes to post.
     */
    private void searchInBackground() {
        // If normalization throws, qValue stays empty, every label contains it, and the first 8
        // shown apps are returned.
        String qValue = "";
        try {
            qValue = ViewUtils.normalize(slideMenu.binding.searchInput.getText().toString(), true, true);
        } catch (Exception e) {
            Logger.error("qValue SM", e);
        }
        ArrayList searchApps = new ArrayList();
        for (App current : AppManager.getInstance(slideMenu.getContext()).getShownApps()) {
            // The cap is checked before each match test, so the list never holds more than 8.
            if (searchApps.size() >= 8) {
                break;
            }
            if (current.get_labelSearch().contains(qValue)) {
                searchApps.add(current);
            }
        }
        // Sorting happens after the cap. It reorders the first 8 matches in shown-apps order; it
        // does not pick the 8 most-opened apps.
        Collections.sort(searchApps, new AppUsageComparator(SearchTextWatcher.this));

        ArrayList<ContactItem> recentContacts = new ArrayList<ContactItem>();
        try {
            ContentResolver contentResolver = slideMenu.getContext().getContentResolver();
            // Scans every contact and matches the display name, normalized the same way as the
            // query, by substring.
            Cursor contactsCursor = contentResolver
                    .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (contactsCursor != null) {
                try {
                if (contactsCursor.moveToFirst()) {
                    do {
                        String id = contactsCursor.getString(contactsCursor.getColumnIndex("_id"));
                        String displayName = contactsCursor.getString(contactsCursor.getColumnIndex("display_name"));
                        boolean contains = ViewUtils.normalize(displayName, true, true).contains(qValue);
                        if (contains) {
                            if (contactsCursor.getInt(contactsCursor.getColumnIndex("has_phone_number")) > 0) {
                                // Each non-empty number becomes its own ContactItem, so a matching
                                // contact with two numbers is listed twice.
                                Cursor phoneCursor = contentResolver.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        "contact_id = ?",
                                        new String[]{id},
                                        null);
                                if (phoneCursor != null) {
                                    try {
                                    if (phoneCursor.moveToFirst()) {
                                        do {
                                            String phoneNumber = phoneCursor
                                                    .getString(phoneCursor.getColumnIndex("data1"));
                                            if (!TextUtils.isEmpty(phoneNumber)) {
                                                Uri contactUri = ContentUris.withAppendedId(
                                                        ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));

                                                recentContacts.add(
                                                        new ContactItem(
                                                                displayName,
                                                                phoneNumber,
                                                                contactUri,
                                                                Uri.withAppendedPath(contactUri, "photo")
                                                        )
                                                );
                                                // Stops the phone loop at 6 items. The check after
                                                // it also ends the contact loop.
                                                if (recentContacts.size() >= 6) {
                                                    break;
                                                }
                                            }
                                        } while (phoneCursor.moveToNext());
                                    }
                                    } finally {
                                        // The finally blocks close both cursors when a break or an
                                        // exception leaves the loops.
                                        phoneCursor.close();
                                    }
                                }
                            }
                            if (recentContacts.size() >= 6) {
                                break;
                            }
                        }
                    } while (contactsCursor.moveToNext());
                }
                } finally {
                    contactsCursor.close();
                }
            }
        } catch (Exception ignored) {
        }

        // Views may only be touched on the UI thread, so results are posted to the menu. Contacts
        // gathered before an exception are still posted.
        slideMenu.post(() -> applySearchResults(searchApps, recentContacts));

    }

    /**
     * Reads the field itself rather than the Editable argument; both refer to the same text.
     */
    public void afterTextChanged(Editable editable) {
        if (slideMenu.binding.searchInput.getText().toString().isEmpty()) {
            // refreshState reloads recent apps and contacts and hides the footer that the search
            // path shows.
            slideMenu.refreshState();
            slideMenu.binding.hintText.setText("");
            slideMenu.binding.searchInput.setHint(R.string.menu_hint_search);
            return;
        }

        // Hides the contacts prompt and its menu icon during a search; refreshState shows them
        // again if they apply.
        slideMenu.binding.listContainer.setVisibility(View.GONE);
        slideMenu.binding.menuIcon.setVisibility(View.GONE);
        slideMenu.binding.footerLayout.setVisibility(View.VISIBLE);
        slideMenu.binding.searchInput.setHint("");
        BackgroundExecutor.execute(() -> searchInBackground());
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
