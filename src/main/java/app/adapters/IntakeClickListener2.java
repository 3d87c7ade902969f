/*
 * Handles a tap on an intake row by writing the chosen intake's name and id into the host screen,
 * which is picked by the class name in the context's string form. A GICAccount host gets the
 * selector text and intakeId, then its search field loses focus and the popup closes. An
 * AddNewApplication3 host gets the same steps. Its year and first course selectors are then reset
 * to Select, the second and third course rows hidden, and loadPrograms called for the new intake.
 * Any other host is left unchanged.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelNewApplicationIntakeRecordsInfo;
import com.calmenex.stu.module_forms.GICAccount;

public final class IntakeClickListener2 implements View.OnClickListener {

    public final IntakeAdapter owner;

    public final ModelNewApplicationIntakeRecordsInfo intake;

    public IntakeClickListener2(final IntakeAdapter owner, final ModelNewApplicationIntakeRecordsInfo intake) {

        this.owner = owner;
        this.intake = intake;

    }

    @Override
    public void onClick(View v) {

        // GICAccount is checked before AddNewApplication3, so a class name containing both would
        // take this branch.
        if (this.owner.context.toString().contains("GICAccount")) {
            ((GICAccount) owner.context).intakeSelector.setText(this.intake.getName());
            ((GICAccount) owner.context).intakeId = this.intake.getId();
            ((GICAccount) owner.context).searchField.clearFocus();
            ((GICAccount) owner.context).popupWindow.dismiss();
        } else if (this.owner.context.toString().contains("AddNewApplication3")) {
            /*
              All these resets are to reset previous values of the form that were already set
             */
            ((AddNewApplication3) this.owner.context).intakeSelector.setText(this.intake.getName());
            ((AddNewApplication3) this.owner.context).intakeId = this.intake.getId();
            ((AddNewApplication3) this.owner.context).searchField.clearFocus();
            ((AddNewApplication3) this.owner.context).popupWindow.dismiss();
            ((AddNewApplication3) this.owner.context).yearSelector.setText("Select");
            ((AddNewApplication3) this.owner.context).courseSelector1.setText("Select");
            ((AddNewApplication3) this.owner.context).course2Text.setVisibility(View.GONE);
            ((AddNewApplication3) this.owner.context).course2Layout.setVisibility(View.GONE);
            ((AddNewApplication3) this.owner.context).course3Text.setVisibility(View.GONE);
            ((AddNewApplication3) this.owner.context).course3Layout.setVisibility(View.GONE);
            ((AddNewApplication3) this.owner.context).loadPrograms();
        }

    }
}
