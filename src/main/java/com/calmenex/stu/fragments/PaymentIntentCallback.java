package com.calmenex.stu.fragments;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelPaymentResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import mn.b_2;
import mn.d_2;
import mn.p_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the payment-intent answer for one application. It stops if the fee is already paid,
 * otherwise it configures Stripe and presents the intent.
 */
public final class PaymentIntentCallback implements d_2<ModelPaymentResponse> {
    public final Activity activity;
    public final int applicationId;
    public final ApplicationsActiveFragment fragment;

    public PaymentIntentCallback(final ApplicationsActiveFragment fragment, final Activity activity, final int applicationId) {
        this.fragment = fragment;
        this.activity = activity;
        this.applicationId = applicationId;
    }

    @Override
    public final void onFailure(final b_2<ModelPaymentResponse> call, final Throwable t) {
        // Dismissed before the t() check so the dialog closes even when no toast is shown.
        AppEngine.dismissProgressDialog();
        if (this.fragment.t()) {
            AppUtils.showErrorToast(this.activity, t);
        }
    }

    @Override
    public final void onResponse(final b_2<ModelPaymentResponse> call, final p_2<ModelPaymentResponse> response) {
        boolean b = response.b();
        ApplicationsActiveFragment fragment = this.fragment;
        if (b && fragment.t()) {
            ModelPaymentResponse body = response.b;
            if (body == null) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Null Response");
                return;
            }
            if (body.getStatus() > 199 && body.getStatus() < 300) {
                // A payment status of "success" means nothing is left to pay, so no sheet is
                // opened.
                boolean equals = body.getData().getPaymentInfo().getPaymentStatus().equals("success");
                if (equals) {
                    AppEngine.dismissProgressDialog();
                    AppEngine.showToast(com.calmenex.stu.R(), "info", "You have already paid the application fee");
                    return;
                }
                final String stripePublicKey = body.getData().getGatewayInfo().getStripePublicKey();
                final String stripeIntentSecret = body.getData().getPaymentInfo().getStripeIntentSecret();
                final FragmentActivity context = com.calmenex.stu.R();
                // configure Stripe with the publishable key and store it in its preferences
                qk.k_2.g("publishableKey", stripePublicKey);
                te.y_2.t = new te.y_2(stripePublicKey, null);
                // The key is also written to preferences with the account id cleared, so later
                // reads pick up this key rather than an older one.
                new te.y_2.b_2(context).a.edit().putString("key_publishable_key", stripePublicKey)
                        .putString("key_account_id", null).apply();
                new te.k_2(context, kotlinx.coroutines.n0_2.b).b();
                // Without an intent secret there is nothing to present, and this case falls
                // through to an error toast.
                if (stripeIntentSecret != null) {
                    final com.stripe.android.paymentsheet.f_2 paymentSheet = fragment.paymentSheet;
                    final com.stripe.android.paymentsheet.f_2.i_2.b_2 paymentIntent = new com.stripe.android.paymentsheet.f_2.i_2.b_2(stripeIntentSecret);
                    paymentSheet.a.a(paymentIntent, null);
                    // Every exit path closes the progress dialog; here that happens after the
                    // intent is handed to the payment sheet.
                    AppEngine.dismissProgressDialog();
                    return;
                }
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Payment key not available");
                return;
            }
            AppEngine.dismissProgressDialog();
            AppEngine.showToast(com.calmenex.stu.R(), "response", "300 - 400");
            return;
        }
        if (fragment.t()) {
            AppEngine.dismissProgressDialog();
            if (response.c != null) {
                try {
                    final JSONObject jsonObject = new JSONObject(response.c.h()).getJSONObject("error");
                    if (jsonObject.get("message") instanceof String) {
                        AppEngine.showToast(this.activity, "warning", jsonObject.getString("message"));
                    }
                    else if (jsonObject.get("message") instanceof JSONObject) {
                        final JSONObject jsonObject2 = jsonObject.getJSONObject("message");
                        // For an object message, only the value of its first key is examined.
                        final String string = jsonObject2.getString((String)jsonObject2.keys().next());
                        if (string.equals("Token Expired") || string.contains("UnexpectedValueException")) {
                            // Token problems trigger a refresh, after which PaymentTokenRetry
                            // repeats the request for the same applicationId.
                            ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, new PaymentTokenRetry(this));
                        }
                        else if (string.equals("Application Status is not valid.")) {
                            Toast.makeText(com.calmenex.stu.R(), "Page Refreshing", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            AppEngine.showToast(this.activity, "response", string);
                        }
                    }
                    else if (jsonObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(this.activity, "response", "Error");
                    }
                    else {
                        AppEngine.showToast(this.activity, "response", "Error");
                    }
                }
                catch (IOException | JSONException | IllegalStateException ex) {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", ex.getMessage());
                }
            }
        }
    }
}
