package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calmenex.stu.R;

/**
 * Second page of the onboarding pager (OnBoarding, through TabPagerAdapter).
 */
public class SecondTabFragment extends Fragment {

    public SecondTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_onboarding_second, container, false);
    }
}
