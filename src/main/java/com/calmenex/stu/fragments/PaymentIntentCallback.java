/*
 * Handles the reply to loadPaymentIntent for one application. A 2xx body either reports that the
 * fee is already paid, or supplies a publishable key and an intent secret that set up the payment
 * library and hand the secret to the fragment's paymentSheet. Error bodies are parsed for a
 * message. An expired token leads to a refresh and, through PaymentTokenRetry, a new request for
 * the same application id. Every path taken while the fragment is added dismisses the progress
 * dialog.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelPaymentResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentIntentCallback implements Callback<ModelPaymentResponse> {
    public final Activity activity;
    /**
     * Kept so that a retry after a token refresh can request the intent for the same application.
     */
    public final int applicationId;
    public final ApplicationsActiveFragment fragment;

    public PaymentIntentCallback(final ApplicationsActiveFragment fragment, final Activity activity, final int applicationId) {
        this.fragment = fragment;
        this.activity = activity;
        this.applicationId = applicationId;
    }

    @Override
    public final void onFailure(final Call<ModelPaymentResponse> call, final Throwable t) {
        // Dismissed before the isAdded() check so the dialog closes even when no toast is shown.
        AppEngine.dismissProgressDialog();
        if (this.fragment.isAdded()) {
            AppUtils.showErrorToast(this.activity, t);
        }
    }

    @Override
    public final void onResponse(final Call<ModelPaymentResponse> call, final Response<ModelPaymentResponse> response) {
        // Both success and isAdded() are needed for the body to be read; otherwise the error-body
        // branch decides.
        boolean b = response.isSuccessful();
        ApplicationsActiveFragment fragment = this.fragment;
        if (b && fragment.isAdded()) {
            ModelPaymentResponse body = response.body();
            if (body == null) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            if (body.getStatus() > 199 && body.getStatus() < 300) {
                // A paymentStatus of "success" ends here with an info toast, and no sheet is
                // shown.
                boolean equals = body.getData().getPaymentInfo().getPaymentStatus().equals("success");
                if (equals) {
                    AppEngine.dismissProgressDialog();
                    AppEngine.showToast(fragment.requireActivity(), "info", "You have already paid the application fee");
                    return;
                }
                final String stripePublicKey = body.getData().getGatewayInfo().getStripePublicKey();
                final String stripeIntentSecret = body.getData().getPaymentInfo().getStripeIntentSecret();
                final FragmentActivity context = fragment.requireActivity();
                // configure Stripe with the publishable key and store it in its preferences
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripePublicKey, "publishableKey");
                te.y_2.t = new te.y_2(stripePublicKey, null);
                // The key is written under key_publishable_key, with key_account_id set to null.
                new te.y_2.b_2(context).a.edit().putString("key_publishable_key", stripePublicKey)
                        .putString("key_account_id", null).apply();
                new te.k_2(context, kotlinx.coroutines.Dispatchers.getIO()).b();
                // Without a secret no sheet can be shown, so the user gets a "Payment key not
                // available" toast instead.
                if (stripeIntentSecret != null) {
                    final com.stripe.android.paymentsheet.f_2 paymentSheet = fragment.paymentSheet;
                    final com.stripe.android.paymentsheet.f_2.i_2.b_2 paymentIntent = new com.stripe.android.paymentsheet.f_2.i_2.b_2(stripeIntentSecret);
                    // The dialog is dismissed only after the sheet has been handed the intent.
                    paymentSheet.a.a(paymentIntent, null);
                    AppEngine.dismissProgressDialog();
                    return;
                }
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(fragment.requireActivity(), "error", "Payment key not available");
                return;
            }
            // A body status outside 200 to 299 ends with a generic toast.
            AppEngine.dismissProgressDialog();
            AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
            return;
        }
        if (fragment.isAdded()) {
            // Dismissed before parsing, so a malformed error body cannot leave the dialog open.
            AppEngine.dismissProgressDialog();
            if (response.errorBody() != null) {
                try {
                    final JSONObject jsonObject = new JSONObject(response.errorBody().string()).getJSONObject("error");
                    if (jsonObject.get("message") instanceof String) {
                        AppEngine.showToast(this.activity, "warning", jsonObject.getString("message"));
                    }
                    else if (jsonObject.get("message") instanceof JSONObject) {
                        final JSONObject jsonObject2 = jsonObject.getJSONObject("message");
                        // Only the value under the message object's first key is compared.
                        final String string = jsonObject2.getString((String)jsonObject2.keys().next());
                        if (string.equals("Token Expired") || string.contains("UnexpectedValueException")) {
                            // PaymentTokenRetry reloads saved details and requests the intent
                            // again for the same applicationId.
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new PaymentTokenRetry(this));
                        }
                        else if (string.equals("Application Status is not valid.")) {
                            // This message gets a short platform toast rather than
                            // AppEngine.showToast, and nothing else is done.
                            Toast.makeText(fragment.requireActivity(), "Page Refreshing", Toast.LENGTH_SHORT).show();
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
                    AppEngine.showToast(fragment.requireActivity(), "response", ex.getMessage());
                }
            }
        }
    }
}
