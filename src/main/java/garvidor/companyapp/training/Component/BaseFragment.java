package garvidor.companyapp.training.Component;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's tab pages.
 */
public class BaseFragment extends Fragment {
}
