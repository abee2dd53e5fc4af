/*
 * Splash screen. A worker thread fills a progress bar from 1 to 100 in 30 ms steps while Play
 * Billing connects and checks for a subscription to the SKU in ghjfb. At 100 it opens atonement if
 * that subscription was found. Otherwise it opens benevolent, with the fetched price as an extra
 * when one arrived. The billing callbacks write fr and price456, and these are read only at the
 * moment progress reaches 100, so a billing reply that comes later than about three seconds has no
 * effect on the choice.
 */
package faf.congregate.totem

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

class counterpoise : AppCompatActivity() {
    /**
     * Built before the progress thread starts, because the step at 100 calls endConnection on it.
     */
    lateinit var b26nt: BillingClient
    /**
     * Becomes true only when a queried subscription purchase lists the SKU in ghjfb; it is never
     * reset.
     */
    var fr = false
    /**
     * Stays empty unless the SKU details query returns before the splash finishes.
     */
    private var price456 = ""
    val ghjfb = "omanikiienko"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_begin_mods26aps)

        val bar = findViewById<ProgressBar>(R.id.progressBar_mods26aps)
        // Captured by the worker thread, which is the only code that changes it.
        var i = 0

        //подключаем billing client
        b26nt = BillingClient.newBuilder(this)
            .setListener { billingResult, list ->
            }
            .enablePendingPurchases()
            .build()

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so posted steps can touch the views.
        val handler = Handler()
        Thread(Runnable {
            //устанавливаем значение progressbar
            while (i < 100) {
                //будет увеличивать значение progressbar каждые 30 милисекунд
                i += 1
                val progress = i
                // заливка значения progressbar делаем
                handler.post(java.lang.Runnable {
                    // Each post carries the value of i when it was posted, so only the last one
                    // sees 100 and the next screen opens once, however late the main thread runs.
                    bar.progress = progress
                    // если progressbar завершил
                    if (bar.progress == 100) {
                        // The connection is closed before leaving, whatever state the queries are
                        // in.
                        b26nt.endConnection()
                        if (fr) {
                            startActivity(
                                Intent(
                                    this,
                                    atonement::class.java
                                )
                            )
                        } else {
                            val intent = Intent(
                                this,
                                benevolent::class.java
                            )
                            // With no fetched price the extra is left out. For example, an empty
                            // price456 has length 0, so no "p26rice" is sent.
                            if (price456.length > 1) {
                                intent.putExtra("p26rice", price456)
                            }
                            startActivity(intent)
                        }
                        // The splash closes, so back on the next screen does not return to it.
                        finish()
                    }
                })
                // останавливаем на 30 милисекунд
                try {
                    // With 100 steps of 30 ms each, the splash lasts at least about three seconds.
                    Thread.sleep(30)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }).start()

        //подключение
        b26nt.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // Both the setup result and this query must be OK. Otherwise fr stays false
                    // and no price is fetched.
                    b26nt.queryPurchasesAsync(
                        BillingClient.SkuType.SUBS
                    ) { billingResult, list ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (list.isNotEmpty()) {
                                for (purchase in list) {
                                    val skus = purchase.skus
                                    for (sku in skus) {
                                        // A single matching SKU in any purchase is enough to set
                                        // fr.
                                        if (sku == ghjfb) {
                                            fr = true
                                        }
                                    }
                                }
                            }
                            // Runs only after a successful purchase query, so the price lookup
                            // never starts when billing setup fails.
                            sw26h22hod()
                        }
                    }

                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Asks for details of the single SKU in ghjfb only when no subscription was found, and keeps
     * its price string for the intent extra.
     */
    fun sw26h22hod() {
        if (!fr) {
            val skuList = ArrayList<String>()
            skuList.add(ghjfb)

            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            b26nt.querySkuDetailsAsync(params.build())
            { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null) {
                        if (skuDetailsList.isNotEmpty()) {
                            for (skuDetails in skuDetailsList) {
                                if (skuDetails.sku == ghjfb) {
                                    // Only a details entry whose SKU equals ghjfb replaces the
                                    // stored price.
                                    price456 = skuDetails.price
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
