// Stand-in for the ImagePicker builder (dhaval2404 ImagePicker's ImagePicker.Builder, not served)
// under its R8 name d7.b_2, as UploadDocuments and ViewDocuments use it: new b_2(activity), the
// source in field a, then a() starts d7.ImagePickerActivity for a result with request code 101.
// The picture comes back to the activity's onActivityResult as RESULT_OK with a file Uri in
// getData(), or as result code 64 with the message in the extra "extra.error".
package d7;

import android.app.Activity;
import android.content.Intent;

public class b_2 {

    private final Activity activity;
    /** Where the picture comes from. */
    public e7.a_2 a = e7.a_2.GALLERY;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** Starts the picker. */
    public void a() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_SOURCE, a.name());
        activity.startActivityForResult(intent, 101);
    }
}
