package app.callbacks;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.fragments.ApplicationsActiveFragment;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

/**
 * Result of the application-fee payment sheet opened from ApplicationsActiveFragment: tells the
 * user whether the payment went through, was cancelled or failed.
 */
public final class ActionRunnable implements PaymentSheetResultCallback {
    public final int kind;
    public final ApplicationsActiveFragment fragment;

    public ActionRunnable(int kind, ApplicationsActiveFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPaymentSheetResult(PaymentSheetResult paymentSheetResult) {
        if (!fragment.isAdded()) {
            return;
        }
        if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            AppEngine.showToast(fragment.requireActivity(), "success", "Payment completed");
        } else if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            AppEngine.showToast(fragment.requireActivity(), "info", "Payment cancelled");
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            AppEngine.showToast(fragment.requireActivity(), "error", "Payment failed");
        }
    }
}
