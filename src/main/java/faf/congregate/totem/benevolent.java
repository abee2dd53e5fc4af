/*
 * Shows a subscription paywall with a looping background video and price text, and uses the
 * billing library to decide whether the user may go on. On creation it connects the billing
 * client. Once setup succeeds it queries owned subscriptions, and if one matching subscriptionSku
 * is in the purchased state it closes the connection and starts atonement. Otherwise it fetches
 * details for that product into skuDetailsList, which the buy button needs before a purchase flow
 * can launch. A completed purchase is acknowledged, and the screen moves on only after an OK
 * acknowledgement.
 */
package faf.congregate.totem;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class benevolent extends AppCompatActivity implements PurchasesUpdatedListener, BillingClientStateListener, PurchasesResponseListener, SkuDetailsResponseListener {

    private BillingClient billingClient;
    private VideoView videoView;

    /**
     * The only product ID used: queried for details and matched against purchases and details
     * responses.
     */
    private String subscriptionSku = "omanikiienko";
    /**
     * Set only by onQueryPurchasesResponse; once true it stays true for this activity instance.
     */
    private boolean isSubscribed = false;
    /**
     * Filled by onSkuDetailsResponse with only entries whose ID equals subscriptionSku; it stays
     * empty until that async answer arrives, which is why startPurchase checks it.
     */
    private List<SkuDetails> skuDetailsList = new ArrayList<>();
    private TextView buyButton;

    TextView priceText;
    private TextView descriptionText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbb_yome_activity_ods_aps);

        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        // The connection is asynchronous; its result arrives in onBillingSetupFinished, which
        // drives the rest of the flow.
        billingClient.startConnection(this);

        videoView = findViewById(R.id.bv_srh_ds);
        buyButton = findViewById(R.id.b_bu_ttn_txt);
        priceText = findViewById(R.id.x_ti_le);
        descriptionText = findViewById(R.id.bt_x);
        View termsLink = findViewById(R.id.t_er_mu);
        View privacyLink = findViewById(R.id.p_ri_vp);

        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/luckiestguy_regular.ttf");
        Typeface montFont = Typeface.createFromAsset(getAssets(), "fonts/mon_regular.ttf");

        buyButton.setTypeface(customFont);
        priceText.setTypeface(montFont);
        descriptionText.setTypeface(montFont);

        // With a "p26rice" extra, the passed string is joined to the text pieces with spaces;
        // without it, the pr26ce resource is appended with no space before it. For example, an
        // extra of "2.99" gives f_26tx + " 2.99".
        if (getIntent().hasExtra("p26rice")) {
            String dynamicPrice = getIntent().getStringExtra("p26rice");
            priceText.setText(getString(R.string.f_26tx) + " " + dynamicPrice);
            descriptionText.setText(getString(R.string.pt_xt_mo_ck) + " " + dynamicPrice + " " + getString(R.string.pt_xt_mo_ck_two) + " " + dynamicPrice + " " + getString(R.string.pt_xt_mo_ck_three));
        } else {

            priceText.setText(getString(R.string.f_26tx) + getString(R.string.pr26ce));
            descriptionText.setText(getString(R.string.pt_xt_mo_ck) + getString(R.string.pr26ce) + " " + getString(R.string.pt_xt_mo_ck_two) + getString(R.string.pr26ce) + " " + getString(R.string.pt_xt_mo_ck_three));
        }

        buyButton.setOnClickListener(view -> startPurchase());

        // Both links open their URL resource in whatever app handles ACTION_VIEW.
        termsLink.setOnClickListener(v -> {
            String url = getString(R.string.te_rms_ink);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        });

        privacyLink.setOnClickListener(v -> {
            String url = getString(R.string.pri_vacy_ink);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        });
    }


    public void startPurchase() {
        // Tapping before details have arrived, or after the store returned none matching, shows a
        // warning instead of a purchase screen.
        if (skuDetailsList.isEmpty()) {
            Toast.makeText(this, getString(R.string.wa_rn_msg), Toast.LENGTH_LONG).show();
        } else {
            // Only the first entry is used; because the list is filtered to one product ID, that
            // entry is this subscription.
            beginBillingFlow(skuDetailsList.get(0));
        }
    }

    private void beginBillingFlow(SkuDetails productDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(productDetails)
                .build();
        // The outcome of the purchase itself is delivered to onPurchasesUpdated, not through this
        // result.
        BillingResult result = billingClient.launchBillingFlow(this, billingFlowParams);
        int response = result.getResponseCode();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The URI is set on every resume, so the video starts again when the activity returns to
        // the foreground.
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.paywall_mods26aps;
        videoView.setVideoURI(Uri.parse(videoPath));

        // Looping is set on the MediaPlayer once it is prepared, so playback repeats until the
        // view stops.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));

        videoView.start();
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Only subscriptions are queried. On a non-OK setup nothing further happens, so the
            // buy button keeps showing the warning.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list != null && !list.isEmpty()) {
                for (Purchase purchase : list) {
                    // A purchase counts only if it lists subscriptionSku and is PURCHASED, so
                    // pending ones are ignored. Any single match among several purchases sets the
                    // flag.
                    if (purchase.getSkus().contains(subscriptionSku)
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        isSubscribed = true;
                    }
                }
            }
            // Runs after the whole list is scanned, including when it is empty, so a user with no
            // subscription always proceeds to the details query.
            routeAfterQuery();
        }
    }

    private void routeAfterQuery() {
        if (isSubscribed) {
            // The connection is closed before leaving because this activity finishes and makes no
            // further billing calls.
            billingClient.endConnection();
            startActivity(new Intent(this, atonement.class));
            finish();
        } else {
            // Requests details for the single subscription ID; the answer arrives in
            // onSkuDetailsResponse.
            SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
            paramsBuilder.setSkusList(Collections.singletonList(subscriptionSku))
                    .setType(BillingClient.SkuType.SUBS);
            billingClient.querySkuDetailsAsync(paramsBuilder.build(), this);
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list != null && !list.isEmpty()) {
                for (Purchase purchase : list) {
                    // Each reported purchase is checked on its own. A cancelled or failed flow
                    // comes with a non-OK code and is ignored here.
                    acknowledgeIfNeeded(purchase);
                }
            }
        }
    }

    private void acknowledgeIfNeeded(Purchase purchase) {
        // A purchase can carry several IDs; only one equal to subscriptionSku leads to
        // acknowledgement.
        for (String sku : purchase.getSkus()) {
            if (sku.equals(subscriptionSku)) {
                // Pending and already-acknowledged purchases are skipped, so a repeated update for
                // an acknowledged purchase does not navigate again.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                        !purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // Navigation waits for an OK acknowledgement; on any other code
                                // the user stays on the paywall.
                                billingClient.endConnection();
                                openNextScreen();
                            }
                        }
                    });
                }
            }
        }
    }

    private void openNextScreen() {
        startActivity(new Intent(this, atonement.class));
        finish();
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list != null) {
                if (list.size() == 0 || list.isEmpty()) {
                } else {
                    // The list is replaced only when a non-empty list arrives; a null or empty
                    // answer keeps whatever was stored before.
                    skuDetailsList.clear();
                    for (SkuDetails skuDetails : list) {
                        // Filtering by ID keeps unrelated products out, so the first entry that
                        // startPurchase reads is always this subscription.
                        if (skuDetails.getSku().equals(subscriptionSku)) {
                            skuDetailsList.add(skuDetails);
                        }
                    }
                }
            }
        }


    }
}
