package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calmenex.stu.zebra_sync.AppRepository;
import com.calmenex.stu.zebra_sync.MyViewModel;
import com.calmenex.stu.zebra_sync.MyViewModelFactory;

/**
 * Base of the tab fragments: gives each the shared AppRepository and the MyViewModel of the host
 * activity, so all tabs observe the same user info, shortlist and unread-badge LiveData.
 */
public class BaseFragment extends Fragment {

    public AppRepository repository;
    public MyViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = AppRepository.getInstance();
        viewModel = new ViewModelProvider(requireActivity(), new MyViewModelFactory(repository)).get(MyViewModel.class);
    }
}
