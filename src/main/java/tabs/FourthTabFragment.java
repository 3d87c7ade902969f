package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calmenex.stu.R;

/**
 * Fourth page of the onboarding pager (OnBoarding, through TabPagerAdapter).
 */
public class FourthTabFragment extends Fragment {

    public FourthTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_onboarding_fourth, container, false);
    }
}
