/*
 * Writes a tapped option's text into a field of the screen hosting the popup, then clears focus
 * from the popup's search box and dismisses the popup. The host is recognised from its activity's
 * toString text, and selectedField picks the target field. On FindAccommodation, "1" is admission
 * status and "2" is target intake; on EducationLoan, the same two apply plus "3" for currency.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;

public final class StateClickListener implements View.OnClickListener {
    private final OptionAdapter adapter;
    private final String stateName;

    public StateClickListener(OptionAdapter adapter, String stateName) {
        this.adapter = adapter;
        this.stateName = stateName;
    }

    @Override
    public void onClick(View view) {
        String stateName = this.stateName;
        OptionAdapter adapter = this.adapter;
        // The two host checks run independently, not as else-if, so a toString containing both
        // names would apply both branches.
        boolean contains = adapter.activity.toString().contains("FindAccommodation");
        String field = adapter.selectedField;
        if (contains) {
            // Throws NullPointerException when the adapter was built with a null selectedField,
            // before any comparison runs.
            field.getClass();
            if (field.equals("1")) {
                ((FindAccommodation) adapter.activity).admissionStatusSelector.setText(stateName);
                ((FindAccommodation) adapter.activity).searchInput.clearFocus();
                ((FindAccommodation) adapter.activity).selectorPopup.dismiss();
            } else if (field.equals("2")) {
                ((FindAccommodation) adapter.activity).targetIntakeSelector.setText(stateName);
                ((FindAccommodation) adapter.activity).searchInput.clearFocus();
                ((FindAccommodation) adapter.activity).selectorPopup.dismiss();
            }
        }
        if (adapter.activity.toString().contains("EducationLoan")) {
            field.getClass();
            // Values other than "1", "2" and "3" match no case and leave the popup open; the
            // FindAccommodation branch above behaves the same for anything but "1" and "2".
            switch (field) {
                case "1":
                    ((EducationLoan) adapter.activity).admissionStatusSelector.setText(stateName);
                    ((EducationLoan) adapter.activity).popupSearchInput.clearFocus();
                    ((EducationLoan) adapter.activity).selectionPopup.dismiss();
                    break;
                case "2":
                    ((EducationLoan) adapter.activity).targetIntakeSelector.setText(stateName);
                    ((EducationLoan) adapter.activity).popupSearchInput.clearFocus();
                    ((EducationLoan) adapter.activity).selectionPopup.dismiss();
                    break;
                case "3":
                    ((EducationLoan) adapter.activity).currencyText.setText(stateName);
                    ((EducationLoan) adapter.activity).popupSearchInput.clearFocus();
                    ((EducationLoan) adapter.activity).selectionPopup.dismiss();
                    break;
            }
        }
    }
}
