/*
 * Copies a bundled SQLite database from a raw resource into the app's files directory when no copy
 * is there, opens it read-write, and reads rows of the "section" table into SysMapCollection
 * objects. The constructor runs importDatabase first, so the file field is set or null before any
 * open; when the copy throws, db stays null. A null db then throws inside each reader's try, and
 * the reader returns an empty collection. The three readers build the same SysMap from columns
 * c_id, c_pid, c_name and c_type, and differ only in their filter. insertValues writes through the
 * static Database.insert, not through the db field.
 */
package evratix.um.com.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import evratix.um.com.bean.SysMap;
import evratix.um.com.bean.SysMapCollection;
import evratix.um.ssp.fs.R;

public class t_map {

	private static final String TABLE_NAME = "section";
	
	private SQLiteDatabase db;
	private File file;
	
	public t_map(Context context){
		this.importDatabase(context);
		if (file != null){
			db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
		}
	}
	
	/**
	 * An existing regular file is kept as is, so the raw resource is only copied the first time or
	 * after the file was removed.
	 */
	private void importDatabase(Context context) {   
		file = new File(context.getFilesDir(),"ssp_fs.db");
		if(!file.exists()||!file.isFile()){
			//如果文件不存在，要从raw资源中导入
			try {   
				int temp;   
				InputStream is = context.getResources().openRawResource(R.raw.ssp_fs);   
				FileOutputStream fos = new FileOutputStream(file);
				try {
					byte[] bt = new byte[1024];
					// read returns how many bytes it filled, and only that many are written, so
					// the last short chunk adds no stale bytes; a 2500-byte resource is written as
					// 1024, 1024 and 452, and then read returns -1.
					while((temp = is.read(bt)) != -1) {
						fos.write(bt, 0, temp);   
					}
				} finally {
					is.close();
					fos.close();
				}
			} catch (IOException e) {   
				// A partial copy is deleted so that a later start copies again, and the constructor
				// opens no file.
				Log.e("Know Manager", "Import Database Error!", e);
				file.delete();
				file = null;
			}   
		}
	}
	
	public SysMapCollection getParents(){
		SysMapCollection mapCollection = new SysMapCollection();
		SysMap sysMap = null;
		
		Cursor cursor = null;
		String[] columns = {"c_id","c_pid","c_name","c_type"};
		try {
			// Only rows whose c_type is 1 are returned; the empty groupBy, having and orderBy
			// strings act as no clause, so row order is whatever SQLite gives.
			cursor = db.query(TABLE_NAME, columns, " c_type = ? ", 
					new String[] { "1" }, "", "", "");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				// moveToNext past the last row leaves the position equal to the count, which ends
				// the loop.
				while (cursor.getPosition() != cursor.getCount()) {	
					sysMap = new SysMap();
					// A c_id or c_pid that is not a UUID string throws here; the catch below stops
					// reading, so the result keeps only the rows read before that one.
					sysMap.setID(UUID.fromString(cursor.getString(cursor.getColumnIndex("c_id"))));
					sysMap.setParentID(UUID.fromString(cursor.getString(cursor.getColumnIndex("c_pid"))));
					sysMap.setName(cursor.getString(cursor.getColumnIndex("c_name")));
					sysMap.setType(cursor.getInt(cursor.getColumnIndex("c_type")));
					mapCollection.add(sysMap);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mapCollection;
	}
	
	public SysMapCollection getChilds(String code){
		SysMapCollection mapCollection = new SysMapCollection();
		SysMap sysMap = null;
		
		Cursor cursor = null;
		String[] columns = {"c_id","c_pid","c_name","c_type"};
		try {
			cursor = db.query(TABLE_NAME, columns, " c_pid = ? ", 
					new String[] {code.toUpperCase()}, "", "", "");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (cursor.getPosition() != cursor.getCount()) {	
					sysMap = new SysMap();
					sysMap.setID(UUID.fromString(cursor.getString(cursor.getColumnIndex("c_id"))));
					sysMap.setParentID(UUID.fromString(cursor.getString(cursor.getColumnIndex("c_pid"))));
					sysMap.setName(cursor.getString(cursor.getColumnIndex("c_name")));
					sysMap.setType(cursor.getInt(cursor.getColumnIndex("c_type")));
					mapCollection.add(sysMap);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mapCollection;
	}
	
	public SysMapCollection getValues(){
		SysMapCollection mapCollection = new SysMapCollection();
		SysMap sysMap = null;
		
		Cursor cursor = null;
		String[] columns = {"c_id","c_pid","c_name","c_type"};
		try {
			// An empty selection with null arguments selects every row of the table.
			cursor = db.query(TABLE_NAME, columns, "", 
					null, "", "", "");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (cursor.getPosition() != cursor.getCount()) {	
					sysMap = new SysMap();
					sysMap.setID(UUID.fromString(cursor.getString(cursor.getColumnIndex("c_id"))));
					sysMap.setParentID(UUID.fromString(cursor.getString(cursor.getColumnIndex("c_pid"))));
					sysMap.setName(cursor.getString(cursor.getColumnIndex("c_name")));
					sysMap.setType(cursor.getInt(cursor.getColumnIndex("c_type")));
					mapCollection.add(sysMap);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mapCollection;
	}
	
	public void insertValues(SysMap sysMap){
		if (sysMap != null){
			try {
				ContentValues values = new ContentValues();
				// UUID.toString gives lower case, so ids are stored upper-cased to match the
				// lookup in getChilds; a null ID or parent ID throws, is caught, and nothing is
				// inserted.
				values.put("c_id", sysMap.getID().toString().toUpperCase());
				values.put("c_pid", sysMap.getParentID().toString().toUpperCase());
				values.put("c_type", sysMap.getType());
				values.put("c_name", sysMap.getName());
				Database.insert(TABLE_NAME, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
