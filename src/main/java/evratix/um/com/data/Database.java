/*
 * Opens the app's SQLite file in internal storage. On first use the file is seeded through t_map,
 * and every open makes sure the event and attachment tables exist. insert and delete each open a
 * connection, run one statement and close it, so no connection is held between calls.
 */
package evratix.um.com.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import qmap.ApplicationCore;

/**
 * 应用的数据库文件files/ssp_fs.db（区域数据与本地事件在同一文件）
 */
public class Database {

	/**
	 * 打开数据库，没有事件表和附件表时创建；用完由调用方关闭
	 */
	public static SQLiteDatabase open() {
		Context context = ApplicationCore.getInstance();
		File file = new File(context.getFilesDir(), "ssp_fs.db");
		if (!file.exists()) {
			// 先由t_map从raw资源导入区域数据
			new t_map(context);
		}
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
		// IF NOT EXISTS makes this safe to repeat on every open and adds the tables to a seeded
		// file that lacks them.
		db.execSQL("CREATE TABLE IF NOT EXISTS evtres (evtCode TEXT, caseType INTEGER, caseAccept INTEGER,"
				+ " datetime TEXT, evtPos TEXT, evtDesc TEXT, evtResult TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS attach (evtCode TEXT, path TEXT)");
		return db;
	}

	public static long insert(String table, ContentValues values) {
		SQLiteDatabase db = open();
		try {
			// insert returns the new row id, or -1 if the row could not be added, without
			// throwing.
			return db.insert(table, null, values);
		} finally {
			db.close();
		}
	}

	/**
	 * 删除某受理号的全部记录
	 */
	public static void delete(String table, String evtCode) {
		SQLiteDatabase db = open();
		try {
			// An acceptance number with no rows simply deletes nothing.
			db.delete(table, "evtCode = ?", new String[] { evtCode });
		} finally {
			db.close();
		}
	}
}
