package evratix.um.com.region;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evratix.um.com.bean.SysMap;
import evratix.um.com.data.CaseType;
import evratix.um.com.data.DatabaseEvtRes;
import evratix.um.com.data.t_map;
import evratix.um.com.tree.TreeViewAdapter;
import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class PopupWindowRegionTest {

	@Test
	public void treeFromBundledDatabase() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// 本地事件库先打开时，区域数据仍从raw导入
		DatabaseEvtRes.getValue(CaseType.reportSuccess);
		PopupWindowRegion region = new PopupWindowRegion(activity);
		Button button = new Button(activity);
		region.setText(button);
		assertEquals("禅城区", button.getText().toString());

		ListView list = (ListView) region.getContentView().findViewById(R.id.expandlist);
		TreeViewAdapter adapter = (TreeViewAdapter) list.getAdapter();
		assertEquals(2, adapter.getCount());
		adapter.getView(0, null, list).findViewById(R.id.icon).performClick();
		assertEquals(4, adapter.getCount());
		assertEquals("祖庙街道", adapter.getItem(1).getName());

		list.performItemClick(null, 1, 1);
		assertEquals("祖庙街道", button.getText().toString());
		assertEquals(adapter.getItem(1).getId(), region.getJdId().toString());
		assertEquals(adapter.getItem(0).getId(), region.getXzId().toString());
		adapter.getView(0, null, list).findViewById(R.id.icon).performClick();
		assertEquals(2, adapter.getCount());

		// insertValues写入的行能被getChilds找到
		t_map map = new t_map(activity);
		SysMap sysMap = new SysMap();
		sysMap.setID(UUID.randomUUID());
		sysMap.setParentID(UUID.fromString(adapter.getItem(0).getId()));
		sysMap.setName("张槎街道");
		sysMap.setType(2);
		map.insertValues(sysMap);
		assertEquals(3, map.getChilds(adapter.getItem(0).getId()).size());
	}
}
