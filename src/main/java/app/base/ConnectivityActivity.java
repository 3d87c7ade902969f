package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the template screens: onCreate runs the hooks in order (view binding, variables, data
 * into the views, listeners, API calls, test code). A screen overrides the ones it needs; the
 * others do nothing. Screens that set themselves up in their own onCreate override none.
 */
public class ConnectivityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeViewBinding();
        setVariableValue();
        bindDataToUi();
        setListeners();
        makeAPICalls();
        testCode();
    }

    public void initializeViewBinding() {
    }

    public void setVariableValue() {
    }

    public void bindDataToUi() {
    }

    public void setListeners() {
    }

    public void makeAPICalls() {
    }

    public void testCode() {
    }
}
