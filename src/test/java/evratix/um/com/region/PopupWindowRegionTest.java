package evratix.um.com.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		// 按值为空的id被跳过，不清掉前面的选择
		region.setMapId(new UUID(0, 0), region.getJdId(), new UUID(0, 0), new UUID(0, 0));
		assertEquals(adapter.getItem(1).getId(), region.getJdId().toString());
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

	@Test
	public void aFailedCopyLeavesNoPartialDatabase() {
		final Application app = RuntimeEnvironment.getApplication();
		final Resources res = app.getResources();
		Context full = new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						// 写满一页后存储已满
						return new FilterInputStream(res.openRawResource(id)) {
							int n = 0;

							@Override
							public int read(byte[] b) throws IOException {
								if (n++ == 4) {
									throw new IOException("no space");
								}
								return super.read(b);
							}
						};
					}
				};
			}
		};
		assertEquals(0, new t_map(full).getValues().size());
		assertFalse(new File(app.getFilesDir(), "ssp_fs.db").exists());
		assertEquals(2, new t_map(app).getValues().getHead().size());
	}
}
