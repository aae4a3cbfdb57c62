/*
 * Builds the upgrade screen in code, connects to Play billing and shows one button per premium
 * subscription found. The result is set to cancelled first; a successful setup queries SKU
 * details, and each offer button launches the billing flow for its SKU. Play reports back through
 * onPurchasesUpdated. It stores a flag for every purchased SKU, acknowledges new purchases and
 * closes the screen. A failed setup, a lost connection or an empty query shows the unavailable
 * message and no offers.
 */
package com.alnolor.base.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnolor.base.view.TextViewExt;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralrefen.openlauncher.R;

import java.util.Arrays;
import java.util.List;

import util.AppPrefs;
import util.Logger;

/**
 * The upgrade screen: offers the premium subscriptions that Play billing knows, and returns
 * RESULT_OK once one is bought (its SKU flags stored as Application.updatePurchases stores them).
 * Backing out, or billing being unavailable, returns RESULT_CANCELED.
 */
public class UpgradePremiumActivity extends Activity {
    /**
     * Queried as subscriptions; the buttons follow the order of the list the query returns.
     */
    private static final List<String> SKUS = Arrays.asList("subs_premium_month", "subs_premium_year");
    private BillingClient billingClient;
    private TextViewExt status;
    private LinearLayout offers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so leaving by the cancel button, by back, or because billing
        // is unavailable reports cancelled unless a purchase replaces it.
        setResult(RESULT_CANCELED);
        // 24dp in pixels, for example 72 px on a screen of density 3.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextViewExt title = new TextViewExt(this);
        // Weight 2 is the bold face of the chosen font in TextViewExt.setTypeFaceInt.
        title.setTypeFaceInt(2);
        title.setTextSize(22);
        title.setTextColor(Color.BLACK);
        title.setText(R.string.upgrade_title);
        root.addView(title);
        status = new TextViewExt(this);
        status.setTextColor(Color.DKGRAY);
        root.addView(status);
        offers = new LinearLayout(this);
        offers.setOrientation(LinearLayout.VERTICAL);
        root.addView(offers);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);

        // Every purchase result from this client, including those from the offer buttons' billing
        // flows, arrives in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Setup reports back asynchronously; only an OK response goes on to query the
                // offers.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySubscriptions();
                } else {
                    showUnavailable();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection clears any offers shown, so no button can start a flow on a
                // dead client.
                showUnavailable();
            }
        });
    }

    private void querySubscriptions() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(SKUS)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // The view changes in this callback are posted with runOnUiThread; showUnavailable posts
        // its own.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || skuDetailsList == null || skuDetailsList.isEmpty()) {
                showUnavailable();
                return;
            }
            runOnUiThread(() -> {
                status.setText("");
                // Clears earlier buttons before adding one per SKU, so the list shows only the
                // latest query.
                offers.removeAllViews();
                for (SkuDetails details : skuDetailsList) {
                    Button offer = new Button(this);
                    // The label is the SKU's title and price separated by two spaces.
                    offer.setText(details.getTitle() + "  " + details.getPrice());
                    // Each button captures its own details, so a tap buys that subscription.
                    offer.setOnClickListener(v -> billingClient.launchBillingFlow(this,
                            BillingFlowParams.newBuilder().setSkuDetails(details).build()));
                    offers.addView(offer);
                }
            });
        });
    }

    private void showUnavailable() {
        runOnUiThread(() -> {
            offers.removeAllViews();
            status.setText(R.string.subscriptions_unavailable);
        });
    }

    private void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Errors and user cancellations are only logged; the screen stays open with its offers,
        // and the result stays cancelled.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Logger.log("upgrade premium: " + billingResult.getResponseCode());
            return;
        }
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped: no flag is stored and they do not count toward
            // closing the screen.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            for (String sku : purchase.getSkus()) {
                // Each SKU becomes a boolean key of its own name; buying the yearly plan, for
                // example, stores subs_premium_year as true.
                AppPrefs.getInstance().putBoolean(sku, true);
            }
            purchased = true;
            // Only purchases not yet acknowledged are acknowledged, and the outcome of that call
            // is not examined.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build(), result -> {
                });
            }
        }
        // Finishes once after the loop, however many purchases arrived together.
        if (purchased) {
            runOnUiThread(() -> {
                setResult(RESULT_OK);
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection when the screen is destroyed.
        if (billingClient != null) billingClient.endConnection();
    }
}
