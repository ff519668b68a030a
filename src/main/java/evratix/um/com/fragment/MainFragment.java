/*
 * Holds three fragments stacked in fragmentcontainer and shows one at a time by hiding the other
 * two. onActivityCreated looks the fragments up by the tags "help", "info" and "manager", adds all
 * three in one transaction when they are not found, and then shows the manager one. setFragment
 * can then tell the single listener set through addOnFragmentSelectedListener which tab was
 * chosen.
 */
package evratix.um.com.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evratix.um.com.base.BaseFragment;
import evratix.um.com.interfaces.OnFragmentSelected;
import evratix.um.ssp.fs.R;

public class MainFragment extends BaseFragment {

	private ManagerFragment managerFragment = null;

	private InfoFragment infoFragment = null;
	
	private HelpFragment helpFragment = null;
	
	private OnFragmentSelected onFragmentSelected = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A recreated activity has already restored the three child fragments; they are used again.
		managerFragment = (ManagerFragment) getFragmentManager().findFragmentByTag("manager");
		infoFragment = (InfoFragment) getFragmentManager().findFragmentByTag("info");
		helpFragment = (HelpFragment) getFragmentManager().findFragmentByTag("help");
		// Only the manager fragment is checked; since all three are added together under their
		// tags, its presence is taken to mean the other two were found too.
		if (managerFragment == null) {
			managerFragment = new ManagerFragment();
			infoFragment = new InfoFragment();
			helpFragment = new HelpFragment();
			// 将三个子Fragment添加到fragmentcontainer中
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.add(R.id.fragmentcontainer, helpFragment, "help");
			transaction.add(R.id.fragmentcontainer,infoFragment, "info");
			transaction.add(R.id.fragmentcontainer,managerFragment, "manager");
			transaction.commit();
		}
		// The first display passes false, so the listener is not told about this start-up choice.
		setFragment(1,false);
	}

	/**
	 * 设置获取当前要显示的Menu	1:管理	2:资讯	3:帮助
	 */
	public void setFragment(int tag, boolean allowInterface){
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// A tag other than 1, 2 or 3 commits an empty transaction, leaving the current fragment
		// shown, and still reaches the listener.
		switch (tag) {
		case 1:
			transaction.hide(infoFragment);
			transaction.hide(helpFragment);
			transaction.show(managerFragment);
			break;
		case 2:
			transaction.show(infoFragment);
			transaction.hide(helpFragment);
			transaction.hide(managerFragment);
			break;
		case 3:
			transaction.hide(infoFragment);
			transaction.show(helpFragment);
			transaction.hide(managerFragment);
			break;
		}
		transaction.commit();
		// The listener is told only when one is set and the caller passes allowInterface as true.
		if (onFragmentSelected != null && allowInterface) {
			onFragmentSelected.onSelect(tag);
		}
	}
	
	public void addOnFragmentSelectedListener(OnFragmentSelected onFragmentSelected){
		// Only one listener is kept; a later call replaces the earlier one.
		this.onFragmentSelected = onFragmentSelected;
	}
	
}
