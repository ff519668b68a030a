/*
 * Shows the help screen by inflating fragment_help without a parent view and returning it as the
 * fragment's entire content; it keeps no state.
 */
package evratix.um.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evratix.um.com.base.BaseFragment;
import evratix.um.ssp.fs.R;

/**
 * 帮助
 */
public class HelpFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_help, null);
	}
}
