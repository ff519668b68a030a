/*
 * Reads and deletes rows in the attach table, keyed by acceptance number. getValue opens a
 * connection for each call and returns every matching path in query order, or an empty collection
 * when nothing matches.
 */
package evratix.um.com.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evratix.um.net.srv.AttachInfo;
import evratix.um.net.srv.AttachInfoCollection;

/**
 * 本地保存的事件附件，按受理号查找
 */
public class DatabaseAttach {

	private static final String TABLE_NAME = "attach";

	public static AttachInfoCollection getValue(String evtCode) {
		AttachInfoCollection collection = new AttachInfoCollection();
		SQLiteDatabase db = Database.open();
		try {
			Cursor cursor = db.rawQuery("SELECT evtCode, path FROM " + TABLE_NAME + " WHERE evtCode = ?",
					new String[] { evtCode });
			while (cursor.moveToNext()) {
				AttachInfo attachInfo = new AttachInfo();
				attachInfo.evtCode = cursor.getString(0);
				attachInfo.path = cursor.getString(1);
				collection.add(attachInfo);
			}
			cursor.close();
		} finally {
			db.close();
		}
		return collection;
	}

	public static void delete(String evtCode) {
		Database.delete(TABLE_NAME, evtCode);
	}
}
