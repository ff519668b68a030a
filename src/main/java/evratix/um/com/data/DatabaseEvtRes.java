/*
 * Saves, lists, updates and deletes locally stored events in the evtres table, one row per insert,
 * with the acceptance number as the lookup key. Both enums are stored as ordinals, so reordering
 * CaseType or CaseAccept constants changes how existing rows are read. The position, description
 * and result are written from, and read back into, the nested evtPara.
 */
package evratix.um.com.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.EvtResList;

/**
 * 本地保存的事件
 */
public class DatabaseEvtRes {

	private static final String TABLE_NAME = "evtres";

	/**
	 * 保存事件：受理号、状态、时间、位置、描述、办理结果
	 */
	public static void insert(EvtRes evtRes, CaseType caseType) {
		ContentValues values = new ContentValues();
		values.put("evtCode", evtRes.evtCode);
		// Stored as an ordinal; reportSuccess, the first constant, is saved as 0.
		values.put("caseType", caseType.ordinal());
		values.put("caseAccept", evtRes.caseAccept.ordinal());
		values.put("datetime", evtRes.datetime);
		// evtPara must be non-null, since the position, description and result are read from it.
		values.put("evtPos", evtRes.evtPara.evtPos);
		values.put("evtDesc", evtRes.evtPara.evtDesc);
		values.put("evtResult", evtRes.evtPara.evtResult);
		Database.insert(TABLE_NAME, values);
	}

	/**
	 * 某类型的全部事件，没有时为空列表
	 */
	public static EvtResList getValue(CaseType caseType) {
		EvtResList list = new EvtResList();
		SQLiteDatabase db = Database.open();
		try {
			// The ordinal is bound as text; the INTEGER affinity of the caseType column still
			// makes '0' match a stored 0.
			Cursor cursor = db.rawQuery("SELECT evtCode, caseAccept, datetime, evtPos, evtDesc, evtResult FROM "
					+ TABLE_NAME + " WHERE caseType = ?", new String[] { String.valueOf(caseType.ordinal()) });
			while (cursor.moveToNext()) {
				EvtRes evtRes = new EvtRes();
				evtRes.evtCode = cursor.getString(0);
				// The stored ordinal indexes values(); an ordinal past the current constants
				// throws ArrayIndexOutOfBoundsException.
				evtRes.caseAccept = CaseAccept.values()[cursor.getInt(1)];
				evtRes.datetime = cursor.getString(2);
				evtRes.evtPara = new EvtPara();
				evtRes.evtPara.evtPos = cursor.getString(3);
				evtRes.evtPara.evtDesc = cursor.getString(4);
				evtRes.evtPara.evtResult = cursor.getString(5);
				list.add(evtRes);
			}
			cursor.close();
		} finally {
			db.close();
		}
		return list;
	}

	public static void update(String evtCode, CaseAccept caseAccept) {
		ContentValues values = new ContentValues();
		values.put("caseAccept", caseAccept.ordinal());
		// Changes only the acceptance state and leaves evtResult as it was.
		update(evtCode, values);
	}

	/**
	 * text作为办理结果保存，读出时在evtPara.evtResult
	 */
	public static void update(String evtCode, CaseAccept caseAccept, String text) {
		ContentValues values = new ContentValues();
		values.put("caseAccept", caseAccept.ordinal());
		values.put("evtResult", text);
		update(evtCode, values);
	}

	private static void update(String evtCode, ContentValues values) {
		SQLiteDatabase db = Database.open();
		try {
			// Updates every row with this number, because the table puts no uniqueness constraint
			// on evtCode.
			db.update(TABLE_NAME, values, "evtCode = ?", new String[] { evtCode });
		} finally {
			db.close();
		}
	}

	public static void delete(String evtCode) {
		Database.delete(TABLE_NAME, evtCode);
	}
}
