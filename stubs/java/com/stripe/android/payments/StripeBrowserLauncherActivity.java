// Stand-in for Stripe's StripeBrowserLauncherActivity (not served). PermissionResultHandler's
// default branch finishes it; finish() is the Activity's own. No app screen starts it; it is here so
// that PermissionResultHandler compiles.
package com.stripe.android.payments;

import androidx.appcompat.app.AppCompatActivity;

public class StripeBrowserLauncherActivity extends AppCompatActivity {
}
