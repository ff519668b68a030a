package evratix.um.com.fragment;

import evratix.um.com.base.BaseFragment;

/**
 * SKELETON: to be filled under issue 5.
 */
public class HelpFragment extends BaseFragment {
}
