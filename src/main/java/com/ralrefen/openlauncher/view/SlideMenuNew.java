/*
 * Slide-in launcher panel that shows recent apps and starred contacts when idle and live search
 * results while the search field has text. initViews inflates the layout and wires every listener.
 * refreshState and reloadRecent load recents on a background thread and post applyRecentItems, and
 * SearchTextWatcher replaces the same adapter contents with search results. dispatchTouchEvent
 * runs three trackers on every touch: a pull-down on the app list that opens the keyboard, a
 * horizontal drag that moves the panel and on release asks Home to show or hide it, and a delayed
 * runnable that enters edit mode on a long hold. Most handlers notify Home.instance only when it
 * is non-null.
 */
package com.ralrefen.openlauncher.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.SMChild;

import app.adapter.AppAdapterListener;
import app.adapter.AppListAdapter;
import app.adapter.ContactAdapter;
import app.adapter.ContactAdapterListener;
import app.binding.MainMenuBinding;
import app.capture.HomeTransitions;
import app.core.AppLauncher;
import app.core.AppManager;
import app.core.LauncherPrefs;
import app.overlay.view.OffsetCallback;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;

public class SlideMenuNew extends FrameLayout {
	/**
	 * Package-private so SearchTextWatcher can fill it. Recent apps and search results share this
	 * adapter.
	 */
	AppListAdapter appAdapter;
	ContactAdapter contactAdapter;
	public MainMenuBinding binding;

	private float touchStartX;
	private float touchStartY;
	/**
	 * Holds the DOWN time until release, when dispatchTouchEvent overwrites it with the gesture's
	 * length in milliseconds.
	 */
	private long touchStartTime;
	/**
	 * Posted on DOWN with twice the system long-press timeout, and removed on release or after
	 * more than 50px of movement. It acts only while the search panel is GONE. It enters Home's
	 * edit mode if not already on, then reports the long press to Home.
	 */
	private Runnable longPressRunnable = new Runnable() {
		public void run() {
			if (SlideMenuNew.this.binding.nestedScrollView.getVisibility() != View.GONE) {
				return;
			}
			Home home = Home.instance;
			if (!(home == null || home.editMode)) {
				home.toggleEditMode();
			}
			Home latest = Home.instance;
			if (latest != null) {
				latest.onSlideMenuLongPress();
			}
		}
	};
	// 0 = undecided, 1 = horizontal swipe, 2 = vertical swipe
	private int swipeAxis = 0;
	private float gestureStartX = -1.0F;
	private float gestureStartY = -1.0F;
	/**
	 * State of the pull-down gesture: -1 idle, 0 started at the top of the list, 1 locked
	 * horizontal, 2 locked vertical.
	 */
	private int gestureState = -1;
	// detect gesture event
	private int touchDownX;
	/**
	 * Used only by the search panel's touch listener to tell a tap from a drag.
	 */
	private int touchDownY;

	/**
	 * Inflation constructor; the whole view tree is built here, so binding is set before any
	 * public method can run.
	 */
	public SlideMenuNew(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initViews();
	}

	private void initViews() {
		LayoutInflater from = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; addView below attaches it with explicit layout params.
		binding = MainMenuBinding.inflate(from);
		// The panel fills the parent unless full_drawer asks for a fixed width.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (getResources().getBoolean(R.bool.full_drawer)) {
			layoutParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dd_book), LayoutParams.MATCH_PARENT);
			// Centres the fixed-width panel.
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		}
		addView(binding.getRoot(), layoutParams);

		// onCloseBannerClick clears the same preference and hides this row.
		if (!LauncherPrefs.getInstance().isIntroShown()) {
			binding.widgetRowLayout.setVisibility(View.GONE);
		}

		binding.backgroundImage.setOnClickListener(SlideMenuNew.this::onCloseBannerClick);
		binding.wallpaperRowLayout.setOnClickListener(SlideMenuNew.this::openFaq);

		binding.folderRowLayout.setOnClickListener(v -> onNoOpClick(v));
		binding.toolbarLayout.setOnClickListener(SlideMenuNew.this::onSearchFieldClick);
		// While the field is focused this icon shows the cancel image. Clearing the text goes
		// through SearchTextWatcher's empty path, which resets the menu to recents.
		binding.shareIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (binding.searchInput.isFocused()) {
					AppLauncher.hideKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
					binding.searchInput.setText("");
				} else {
					AppLauncher.showKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
				}
			}
		});
		binding.iconRowLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent("android.intent.action.WEB_SEARCH");
				// If no app handles WEB_SEARCH, it falls back to opening a web page. If neither resolves, the tap does nothing.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (SlideMenuNew.this.getContext().getPackageManager().resolveActivity(intent, 0) != null) {
					SlideMenuNew.this.getContext().startActivity(intent);
				} else {
					Uri parse = Uri.parse("https://www.google.com/");
					Intent intent2 = new Intent(Intent.ACTION_VIEW, parse);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (SlideMenuNew.this.getContext().getPackageManager().resolveActivity(intent2, 0) != null) {
						SlideMenuNew.this.getContext().startActivity(intent2);
					}
				}
			}
		});

		// Switches between the idle list (scrollView) and the search panel (nestedScrollView) with
		// fade and slide animations, using focus as the sign that a search is active.
		binding.searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			private void animateInSearchPanel() {
				binding.nestedScrollView.animate().alpha(1.0F).translationY(0.0F).setListener(null).start();
			}

			private void animateInAppList() {
				binding.scrollView.animate().alpha(1.0F).setListener(null).start();
			}

			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					setSearchMargins(false);
					binding.shareIcon.setImageResource(R.drawable.ic_cancel);
					// Start values are set before the panel becomes visible. The animation is
					// posted so it runs from them on a later frame.
					binding.nestedScrollView.setTranslationY(-100.0F);
					binding.nestedScrollView.setAlpha(0.0F);
					binding.nestedScrollView.setVisibility(View.VISIBLE);
					binding.nestedScrollView.post(this::animateInSearchPanel);
					binding.themeRowLayout.setVisibility(View.VISIBLE);
					// The list fades out, then becomes GONE and gets its alpha back to 1, so it
					// can be shown again later without a reset.
					binding.scrollView.animate().alpha(0.0F).setListener(new AnimatorListenerAdapter() {
						public void onAnimationEnd(Animator animator) {
							super.onAnimationEnd(animator);
							binding.scrollView.setVisibility(View.GONE);
							binding.scrollView.setAlpha(1.0F);
						}
					}).start();
					binding.toolbarLayout.setVisibility(View.GONE);
				} else {
					// On focus loss the side margins come back and the search panel slides up and
					// fades out before becoming GONE.
					setSearchMargins(true);
					binding.shareIcon.setImageResource(R.drawable.ic_share);
					binding.nestedScrollView.animate().alpha(0.0F).translationY(-100.0F)
							.setListener(new AnimatorListenerAdapter() {
								public void onAnimationEnd(Animator animator) {
									super.onAnimationEnd(animator);
									binding.nestedScrollView.setVisibility(View.GONE);
									binding.nestedScrollView.setTranslationY(0.0F);
									binding.nestedScrollView.setAlpha(1.0F);
								}
							}).start();
					binding.themeRowLayout.setVisibility(View.GONE);
					binding.scrollView.setAlpha(0.0F);
					binding.scrollView.setVisibility(View.VISIBLE);
					binding.scrollView.post(this::animateInAppList);
					binding.toolbarLayout.setVisibility(View.VISIBLE);
					AppLauncher.hideKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
					Home home = Home.instance;
					if (home != null) {
						home.onSlideMenuUpdate();
					}
				}
			}
		});

		binding.clearIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				AppLauncher.showKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
			}
		});
		// Launches the top search result and records it with status "2". With an empty list,
		// get(0) throws and the tap does nothing.
		binding.hintText.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				AppLauncher.hideKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
				try {
					AppLauncher.launchApp(SlideMenuNew.this.getContext(), appAdapter.getApps().get(0));
					Application.getInstance2().database.addRecentAppWithStatus(appAdapter.getApps().get(0).getPackageName(), "2");
				} catch (Exception unused) {
				}
			}
		});
		binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Only IME_ACTION_DONE launches the top hit and is consumed. Other actions fall
				// through to the default handling.
				if (actionId != EditorInfo.IME_ACTION_DONE) {
					return false;
				}
				AppLauncher.hideKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
				try {
					AppLauncher.launchApp(SlideMenuNew.this.getContext(), appAdapter.getApps().get(0));
					Application.getInstance2().database.addRecentAppWithStatus(appAdapter.getApps().get(0).getPackageName(), "2");
				} catch (Exception unused) {
				}
				return true;
			}
		});
		// Starts live search; the watcher relies on binding and both adapters already being
		// assigned.
		binding.searchInput.addTextChangedListener(new SearchTextWatcher(SlideMenuNew.this));

		// Auto-scrolls while smChild reports a drag point: up by 30px in the top 20% of the
		// visible list, down in the bottom 20%. For example, with height 1000 and point 150, the
		// list scrolls up.
		binding.smChild.setSmChildListener(new OffsetCallback() {
			@Override
			public void onOffset(float x, float y) {
				// Turns the content y into a position inside the visible window by subtracting the
				// current scroll.
				float scrollY = (float) (((int) y) - binding.scrollView.getScrollY());
				if (scrollY < ((float) binding.scrollView.getHeight()) * 0.2F) {
					binding.scrollView.smoothScrollBy(0, -30);
				} else if (scrollY > ((float) binding.scrollView.getHeight()) * 0.8F) {
					binding.scrollView.smoothScrollBy(0, 30);
				}
			}
		});

		// The arrow points up while the app grid is expanded.
		binding.searchLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (appAdapter != null) {
					if (appAdapter.toggleExpanded()) {
						binding.closeIcon.setImageResource(R.drawable.ic_keyboard_arrow_up);
					} else {
						binding.closeIcon.setImageResource(R.drawable.ic_keyboard_arrow_down);
					}
				}
			}
		});
		// A 4-column grid; the expand arrow logic that uses more than 4 apps matches one row.
		binding.appList.setLayoutManager(new GridLayoutManager(SlideMenuNew.this.getContext(), 4));
		binding.appList.setHasFixedSize(true);
		appAdapter = new AppListAdapter(SlideMenuNew.this.getContext());
		appAdapter.setListener(new AppAdapterListener() {
			@Override
			public void onItemClick() {
				AppLauncher.hideKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
			}
		});
		binding.appList.setAdapter(appAdapter);

		binding.listContainer.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Ignores taps while the panel is still offset by a swipe.
				if (SlideMenuNew.this.getTranslationX() != 0.0F) {
					return;
				}
				Home home = Home.instance;
				if (home != null) {
					// The result goes to the Home activity's permission callback under request
					// code 1256.
					ActivityCompat.requestPermissions(home, new String[]{"android.permission.READ_CONTACTS"}, 1256);
					Home.instance.onSlideMenuTouch();
					Home.instance.onSlideMenuUpdate();
				}
			}
		});
		binding.menuIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				SlideMenuNew.this.showDisableDialog();
			}
		});
		// Toggles the contact list between its short and full forms; the arrow shows the new
		// state.
		binding.emptyLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (SlideMenuNew.this.contactAdapter != null) {
					if (SlideMenuNew.this.contactAdapter.toggleShowMore()) {
						binding.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_up);
					} else {
						binding.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_down);
					}
				}
			}
		});

		binding.folderList.setHasFixedSize(true);
		binding.folderList.setLayoutManager(new LinearLayoutManager(SlideMenuNew.this.getContext()));
		contactAdapter = new ContactAdapter(SlideMenuNew.this.getContext());
		contactAdapter.setListener(new ContactAdapterListener() {
			@Override
			public void onItemClick() {
				AppLauncher.hideKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
				Home home = Home.instance;
				if (home != null) {
					home.onSlideMenuTouch();
					Home.instance.onSlideMenuUpdate();
				}
			}
		});
		binding.folderList.setAdapter(contactAdapter);

		// With a custom icon pack, each shortcut icon is looked up by component key and falls back
		// to a bundled drawable. Otherwise one of two bundled sets is chosen by the icon-pack
		// setting.
		if (IconPackManager.get().customIconPack()) {
			Drawable browser = IconPackManager.get().getDrawableFromComponent("BROWSER");
			if (browser != null) {
				binding.rateIcon.setImageDrawable(browser);
			} else {
				binding.rateIcon.setImageResource(R.drawable.ic_setting);
			}
			Drawable website = IconPackManager.get()
					.getDrawableFromComponent("ComponentInfo{com.android.vending/com.android.vending.AssetBrowserActivity}");
			if (website != null) {
				binding.helpIcon.setImageDrawable(website);
			} else {
				binding.helpIcon.setImageResource(R.drawable.ic_more_vert);
			}
			Drawable map = IconPackManager.get()
					.getDrawableFromComponent("ComponentInfo{com.google.android.apps.maps/com.google.android.maps.MapsActivity}");
			if (map != null) {
				binding.settingsIcon.setImageDrawable(map);
			} else {
				binding.settingsIcon.setImageResource(R.drawable.ic_no_popup);
			}
		} else if (Application.getInstance2().isStandardIconPack()) {
			binding.rateIcon.setImageResource(R.drawable.ic_setting);
			binding.helpIcon.setImageResource(R.drawable.ic_more_vert);
			binding.settingsIcon.setImageResource(R.drawable.ic_no_popup);
		} else {
			binding.rateIcon.setImageResource(R.drawable.icon_browser);
			binding.helpIcon.setImageResource(R.drawable.icon_cpanel);
			binding.settingsIcon.setImageResource(R.drawable.icon_maps);
		}
		// Sends the typed text as a web search. Nothing happens when the field is empty or no
		// activity resolves the intent.
		binding.searchIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (!binding.searchInput.getText().toString().isEmpty()) {
					Intent intent = new Intent("android.intent.action.WEB_SEARCH");
					intent.putExtra("query", binding.searchInput.getText().toString());
					if (intent.resolveActivity(SlideMenuNew.this.getContext().getPackageManager()) != null) {
						SlideMenuNew.this.getContext().startActivity(intent);
					}
				}
			}
		});
		// Opens a market: search for the encoded query, again only when an activity resolves it.
		binding.searchLabel.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (!binding.searchInput.getText().toString().isEmpty()) {
					Intent data = new Intent("android.intent.action.VIEW").setData(Uri
							.parse("market://search?q=" + Uri.encode(binding.searchInput.getText().toString())));
					if (data.resolveActivity(SlideMenuNew.this.getContext().getPackageManager()) != null) {
						SlideMenuNew.this.getContext().startActivity(data);
					}
				}
			}
		});
		// Opens a geo: query limited by setPackage to one maps package, so nothing happens when
		// that package is absent.
		binding.sectionTitleText.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (!binding.searchInput.getText().toString().isEmpty()) {
					Intent intent = new Intent("android.intent.action.VIEW",
							Uri.parse("geo:0,0?q=" + Uri.encode(binding.searchInput.getText().toString())));
					intent.setPackage("com.google.android.apps.maps");
					if (intent.resolveActivity(SlideMenuNew.this.getContext().getPackageManager()) != null) {
						SlideMenuNew.this.getContext().startActivity(intent);
					}
				}
			}
		});
		// A tap on the search panel, with less than 50px of movement on both axes between DOWN and
		// UP, clears the search while the field is focused. It returns false, so scrolling still
		// works.
		binding.nestedScrollView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// catch event on up
				int x = (int) event.getX();
				int y = (int) event.getY();
				int touchSlop = 50;

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchDownX = x;
					touchDownY = y;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					int xDiff = Math.abs(x - touchDownX);
					int yDiff = Math.abs(y - touchDownY);

					if (xDiff < touchSlop && yDiff < touchSlop) {
						if (binding.searchInput.isFocused()) {
							AppLauncher.hideKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
							binding.searchInput.setText("");
						}
					}
				}
				// Every touch on the panel is reported to Home, whether it was a tap or not.
				Home home = Home.instance;
				if (home != null) {
					home.onSlideMenuTouch();
					Home.instance.onSlideMenuUpdate();
				}
				return false;
			}
		});
		// Both lists report each touch to Home and return false so their own scrolling keeps
		// working.
		binding.appList.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Home home = Home.instance;
				if (home != null) {
					home.onSlideMenuTouch();
					Home.instance.onSlideMenuUpdate();
				}
				return false;
			}
		});
		binding.folderList.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Home home = Home.instance;
				if (home != null) {
					home.onSlideMenuTouch();
					Home.instance.onSlideMenuUpdate();
				}
				return false;
			}
		});
		binding.versionText.setOnClickListener(this::onTutorialClick);
		// refreshState starts the asynchronous recents load; updateTheme sets colours from the
		// dark-mode preference.
		refreshState();
		updateTheme();
	}

	private static void onNoOpClick(View v) {
	}

	private void onSearchFieldClick(View v) {
		AppLauncher.showKeyboard(getContext(), binding.searchInput);
	}

	private void onCloseBannerClick(View v) {
		LauncherPrefs.getInstance().clearIntroShown();
		binding.widgetRowLayout.setVisibility(View.GONE);
	}

	private void openFaq(View v) {
		ViewUtils.openUrl(getContext(), "https://app-help.example/faq.php");
	}

	/**
	 * If edit mode is off, it turns it on and shows the tutorial when toggleEditMode returns
	 * false. In every case the list scrolls to its top.
	 */
	private void onTutorialClick(View view) {
		Home home = Home.instance;
		if (!(home == null || home.editMode)) {
			if (!home.toggleEditMode()) {
				Home.instance.showTutorial("tutorial_id_sm_add");
			}
		}
		// Scrolls the list back to its top.
		binding.scrollView.fullScroll(View.FOCUS_UP);
	}

	/**
	 * The contacts prompt row and its menu icon show only when the contacts preference is on and
	 * READ_CONTACTS is not granted. The arrow icon mirrors the adapter's
	 * expanded state.
	 */
	public final void refreshState() {
		// The load is asynchronous, so the visibility changes below happen before the recent items
		// arrive.
		reloadRecent();
		if (LauncherPrefs.getInstance().isSlideMenuContactsEnabled()) {
			if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
				binding.listContainer.setVisibility(View.VISIBLE);
				binding.menuIcon.setVisibility(View.VISIBLE);
			} else {
				binding.listContainer.setVisibility(View.GONE);
				binding.menuIcon.setVisibility(View.GONE);
			}
		} else {
			binding.listContainer.setVisibility(View.GONE);
			binding.menuIcon.setVisibility(View.GONE);
		}
		// Hides the footer that SearchTextWatcher shows for an active search.
		binding.footerLayout.setVisibility(View.GONE);
		if (appAdapter != null) {
			if (appAdapter.expanded) {
				binding.closeIcon.setImageResource(R.drawable.ic_keyboard_arrow_up);
			} else {
				binding.closeIcon.setImageResource(R.drawable.ic_keyboard_arrow_down);
			}
		}
	}

	/**
	 * Runs loadRecentItems off the UI thread; it posts its results back itself.
	 */
	private void getRecent() {
		BackgroundExecutor.execute(() -> SlideMenuNew.this.loadRecentItems());
	}

	/**
	 * true applies the application's side padding and false makes the row edge-to-edge, as the
	 * search focus listener does. Top and bottom margins are kept either way.
	 */
	private void setSearchMargins(boolean withPadding) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.appRowLayout
				.getLayoutParams();
		if (withPadding) {
			layoutParams.setMargins(Application.getInstance2().paddingLeft, layoutParams.topMargin,
					Application.getInstance2().paddingRight, layoutParams.bottomMargin);
		} else {
			layoutParams.setMargins(0, layoutParams.topMargin, 0, layoutParams.bottomMargin);
		}
		binding.appRowLayout.setLayoutParams(layoutParams);
	}

	/**
	 * The recent-items counterpart of SearchTextWatcher.applySearchResults: it turns edit mode on,
	 * uses the recent titles and leaves hintText alone.
	 */
	private void applyRecentItems(ArrayList apps, ArrayList contacts) {
		if (appAdapter != null && binding != null) {
			appAdapter.getApps().clear();
			appAdapter.getApps().addAll(apps);
			appAdapter.setEditMode(true);
			if (appAdapter.getApps().size() == 0) {
				binding.searchLayout.setVisibility(View.GONE);
				binding.appList.setVisibility(View.GONE);
			} else {
				binding.searchLayout.setVisibility(View.VISIBLE);
				binding.appList.setVisibility(View.VISIBLE);
				binding.titleText.setText(getContext().getString(R.string.menu_text_recent_app));
				if (appAdapter.getApps().size() > 4) {
					binding.closeIcon.setVisibility(View.VISIBLE);
				} else {
					binding.closeIcon.setVisibility(View.GONE);
				}
			}
			if (contactAdapter != null && binding != null) {
				contactAdapter.getContacts().clear();
				this.contactAdapter.getContacts().addAll(contacts);
				contactAdapter.notifyDataSetChanged();
				if (contactAdapter.getContacts().size() == 0) {
					binding.emptyLayout.setVisibility(View.GONE);
				} else {
					binding.emptyLayout.setVisibility(View.VISIBLE);
					binding.emptyText.setText(getContext().getString(R.string.menu_text_recent_contact));
					if (contactAdapter.getContacts().size() > 3) {
						binding.arrowIcon.setVisibility(View.VISIBLE);
					} else {
						binding.arrowIcon.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Background work. It starts from the database's recent apps up to now, then pads with shown
	 * apps not already present until there are 8. The database list itself is not trimmed, so more
	 * than 8 recents are all kept.
	 */
	private void loadRecentItems() {
		ArrayList recentApps = new ArrayList();
		try {
			recentApps.addAll(Application.getInstance2().database.getRecentApps(System.currentTimeMillis(), null));

			for (App current : AppManager.getInstance(getContext()).getShownApps()) {
				if (recentApps.size() >= 8) {
					break;
				}
				// The duplicate check uses App.equals through contains.
				if (!recentApps.contains(current)) {
					recentApps.add(current);
				}
			}
		} catch (Exception ex) {
			// A failure is logged, and whatever apps were gathered are still posted.
			Logger.error("getRecent app", ex);
		}

		ArrayList recentContacts = new ArrayList();
		try {
			ContentResolver contentResolver = getContext().getContentResolver();
			// Only starred contacts are listed; there is no name filter here.
			String string = "1";
			Cursor contactsCursor = contentResolver
					.query(ContactsContract.Contacts.CONTENT_URI, null, "starred=?", new String[] { string }, null);
			if (contactsCursor != null) {
				if (contactsCursor.moveToFirst()) {
					do {
						String id = contactsCursor.getString(contactsCursor.getColumnIndex("_id"));
						String displayName = contactsCursor.getString(contactsCursor.getColumnIndex("display_name"));
						if (contactsCursor.getInt(contactsCursor.getColumnIndex("has_phone_number")) > 0) {
							Cursor phoneCursor = contentResolver.query(
									ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
									null,
									"contact_id = ?",
									new String[] { id },
									null);
							if (phoneCursor != null) {
								if (phoneCursor.moveToFirst()) {
									do {
										String phoneNumber = phoneCursor
												.getString(phoneCursor.getColumnIndex("data1"));
										if (!TextUtils.isEmpty(phoneNumber)) {
											Uri contactUri = ContentUris.withAppendedId(
													ContactsContract.Contacts.CONTENT_URI,
													Long.parseLong(id));

											recentContacts.add(
													new ContactItem(
															displayName,
															phoneNumber,
															contactUri,
															Uri.withAppendedPath(contactUri, "photo")
													)
											);

											// Caps the list at 6 phone entries, checked in both
											// loops.
											if (recentContacts.size() >= 6) {
												break;
											}
										}
									} while (phoneCursor.moveToNext());
								}
								phoneCursor.close();
							}
						}

						if (recentContacts.size() >= 6) {
							break;
						}
					} while (contactsCursor.moveToNext());
				}
				contactsCursor.close();
			}
		} catch (Exception ignored) {
		}
		// Hands both lists to the UI thread, since applyRecentItems changes views.
		SlideMenuNew.this.post(() -> SlideMenuNew.this.applyRecentItems(recentApps, recentContacts));
	}

	/**
	 * Runs posted from updateLayout and sets the divider to 72dp converted to pixels.
	 */
	private void setRecentHeight() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topDivider.getLayoutParams();
		layoutParams.height = ViewUtils.dpToPx(SlideMenuNew.this.getContext(), 72);
		binding.topDivider.setLayoutParams(layoutParams);
	}

	/**
	 * Stops a pending long-press action, for example when Home takes over the gesture.
	 */
	public void cancelLongPressRunnable() {
		if (longPressRunnable != null) {
			removeCallbacks(longPressRunnable);
		}
	}

	public void stopIndicator() {
		binding.blurView.stop();
	}

	public void reloadRecent() {
		SlideMenuNew.this.getRecent();
	}

	/**
	 * The first switch handles the pull-down on the app list. The second part tracks the panel
	 * swipe, the long press and tap detection. The event is always passed on to children at the
	 * end.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		int action = motionEvent.getAction();

		// pull-down gesture on the app list
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (binding.scrollView.getVisibility() == View.VISIBLE) {
				// The pull-down may start only while the list is scrolled to its top; any scroll
				// away resets it.
				if (binding.scrollView.getScrollY() == 0) {
					if (gestureState == -1) {
						gestureStartX = motionEvent.getRawX();
						gestureStartY = motionEvent.getRawY();
						gestureState = 0;
					}
				} else {
					gestureStartX = -1.0F;
					gestureStartY = -1.0F;
					gestureState = -1;
				}

				if (gestureState != -1) {
					float dx = motionEvent.getRawX() - gestureStartX;
					float dy = motionEvent.getRawY() - gestureStartY;
					if (gestureState == 0) {
						// The axis locks once 36px is reached on either axis, with horizontal
						// checked first.
						if (Math.abs(dx) >= 36.0F) {
							gestureState = 1;
						} else if (Math.abs(dy) >= 36.0F) {
							gestureState = 2;
						}
					}

					if (gestureState == 2) {
						// Below 36px, including upward drags, the list stays in place and can
						// scroll.
						if (dy < 36.0F) {
							binding.scrollView.setScrollingEnabled(true);
							binding.scrollView.setTranslationY(0.0F);
							binding.scrollView.setAlpha(1.0F);
						} else {
							binding.scrollView.setScrollingEnabled(false);
							// Past 36px the list follows at 40% and fades over 180px. For example,
							// dy 126 gives 36px and alpha 0.8, and dy 486 gives alpha 0, which
							// opens the keyboard and snaps the list back.
							dy = (dy - 36.0F) * 0.4F;
							binding.scrollView.setTranslationY(dy);
							binding.scrollView.setAlpha(1.0F - dy / 180.0F);
							if (binding.scrollView.getAlpha() <= 0.0F) {
								AppLauncher.showKeyboard(SlideMenuNew.this.getContext(), binding.searchInput);
								binding.scrollView.setAlpha(1.0F);
								binding.scrollView.setTranslationY(0.0F);
							}
						}
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release or cancel the list animates back and the pull-down state resets.
			binding.scrollView.animate().translationY(0.0F).alpha(1.0F).setListener(null).start();
			gestureStartX = -1.0F;
			gestureStartY = -1.0F;
			gestureState = -1;
			binding.scrollView.setScrollingEnabled(true);
			break;
		default:
			break;
		}

		action = motionEvent.getAction();
		// Any other action, such as pointer events, goes straight to the children.
		if (action != MotionEvent.ACTION_DOWN) {
			if (action != MotionEvent.ACTION_UP) {
				if (action != MotionEvent.ACTION_MOVE) {
					if (action != MotionEvent.ACTION_CANCEL) {
						return super.dispatchTouchEvent(motionEvent);
					}
				} else {
					// Swipe tracking measures from the DOWN point saved in the last branch of this
					// method.
					float dx = motionEvent.getRawX() - touchStartX;
					float dy = motionEvent.getRawY() - touchStartY;
					if (swipeAxis == 0) {
						if (Math.abs(dx) >= 36.0F) {
							swipeAxis = 1;
						} else if (Math.abs(dy) >= 36.0F) {
							swipeAxis = 2;
						}
					}

					if (swipeAxis == 1) {
						// A horizontal swipe drags the whole panel and blocks list scrolling so
						// the two do not fight.
						HomeTransitions.moveSlideMenu(SlideMenuNew.this, dx);
						binding.scrollView.setScrollingEnabled(false);
					} else if (binding.scrollView.getVisibility() == View.VISIBLE) {
						binding.scrollView.setScrollingEnabled(true);
					}

					// More than 50px on either axis cancels the long press and clears the isReady
					// flag.
					if (Math.abs(dx) > 50.0F || Math.abs(dy) > 50.0F) {
						removeCallbacks(longPressRunnable);
						Application.getInstance2().isReady = false;
					}
					return super.dispatchTouchEvent(motionEvent);
				}
			} else {
				float dx = motionEvent.getRawX() - touchStartX;
				float dy = motionEvent.getRawY() - touchStartY;
				// This counts as a tap when the larger displacement is under 100px and the touch
				// lasted under 100ms. For example, dx 20, dy 10 in 60ms leaves edit mode.
				if ((Math.abs(dx) <= Math.abs(dy) || Math.abs(dx) < 100.0F)
						&& (Math.abs(dx) > Math.abs(dy) || Math.abs(dy) < 100.0F)
						&& System.currentTimeMillis() - touchStartTime < 100L) {
					Home home = Home.instance;
					if (home != null && home.editMode) {
						home.toggleEditMode();
					}
				}
			}

			// Reached on UP and CANCEL, where the DOWN time becomes the elapsed milliseconds.
			touchStartTime = System.currentTimeMillis() - touchStartTime;
			boolean fastSwipe = false;
			// A fast swipe is a horizontal leftward move of more than 1px per ms; for example,
			// 300px in 200ms gives 1.5.
			if (swipeAxis == 1 && (touchStartX - motionEvent.getRawX()) / touchStartTime > 1.0F) {
				fastSwipe = true;
			}

			if (Home.instance != null) {
				// The panel settles open when it is not shifted left, or when it moved less than
				// 30% of its width and not fast. For example, width 1000 and translation -250 give
				// 0.25, so it stays open.
				if (getTranslationX() >= 0.0F) {
					Home.instance.showSlideMenu(false);
				} else if (Math.abs(getTranslationX()) / getWidth() < 0.3F && !fastSwipe) {
					Home.instance.showSlideMenu(false);
				} else {
					Home.instance.hideSlideMenu(true);
				}
			}

			// Every release or cancel clears the long press, the ready flag and the swipe axis.
			removeCallbacks(longPressRunnable);
			Application.getInstance2().isReady = false;
			swipeAxis = 0;
			binding.scrollView.setScrollingEnabled(true);
		} else {
			touchStartX = motionEvent.getRawX();
			touchStartY = motionEvent.getRawY();
			touchStartTime = System.currentTimeMillis();
			// DOWN records the start point and time and schedules the long press at twice the
			// system timeout.
			postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout() * 2L);
			Application.getInstance2().isReady = true;
			swipeAxis = 0;
		}
		return super.dispatchTouchEvent(motionEvent);
	}

	public SMChild getSmChild() {
		return binding.smChild;
	}

	public void updateTheme() {
		// The blur view reads darkMode when it draws, so it is invalidated to redraw with the new
		// value.
		binding.blurView.darkMode = LauncherPrefs.getInstance().isDarkMode();
		binding.blurView.invalidate();
		if (LauncherPrefs.getInstance().isDarkMode()) {
			binding.versionText.setTextColor(Color.WHITE);
			binding.versionText.setBackgroundResource(R.drawable.rounded_corners_island_dark);
		} else {
			binding.versionText.setTextColor(ContextCompat.getColor(getContext(), R.color.launcher_text_default));
			binding.versionText.setBackgroundResource(R.drawable.rounded_corners);
		}
	}

	public void clearSearch() {
		AppLauncher.hideKeyboard(getContext(), binding.searchInput);
		// Setting empty text triggers SearchTextWatcher's empty path, which restores the recents
		// view.
		binding.searchInput.setText("");
	}

	/**
	 * The dialog is not cancelable, so one of the two buttons must be chosen. Disabling stores the
	 * contacts preference, which refreshState reads to keep the contacts row hidden.
	 */
	public void showDisableDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(getContext().getString(R.string.popup_message_disable_dock));
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
			}
		});
		builder.setPositiveButton("OK, Disable", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				binding.menuIcon.setVisibility(View.GONE);
				binding.listContainer.setVisibility(View.GONE);
				LauncherPrefs.getInstance().setSlideMenuContactsEnabled(false);
			}
		});
		builder.setCancelable(false);
		builder.create().show();
	}

	/**
	 * Hides the contacts prompt without changing the preference, unlike showDisableDialog.
	 */
	public void hideContacts() {
		if (binding != null) {
			binding.listContainer.setVisibility(View.GONE);
		}
		if (binding != null) {
			binding.menuIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Reapplies spacing and padding from preferences. The divider height is posted so it is set
	 * after the current layout pass.
	 */
	public void updateLayout() {
		binding.folderRowLayout.setPadding(LauncherPrefs.getInstance().getColumnSpacing(), 0,
				LauncherPrefs.getInstance().getColumnSpacing(), 0);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.widgetRowLayout
				.getLayoutParams();
		layoutParams.leftMargin = Application.getInstance2().paddingLeft;
		layoutParams.rightMargin = Application.getInstance2().paddingRight;
		setSearchMargins(true);
		SlideMenuNew.this.post(() -> SlideMenuNew.this.setRecentHeight());
		binding.smChild.refreshLayout();
	}
}
