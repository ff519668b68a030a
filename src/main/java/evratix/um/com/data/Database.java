package evratix.um.com.data;

import android.content.ContentValues;

/**
 * SKELETON: to be filled under issue 7.
 */
public class Database {
	public static long insert(String table, ContentValues values) {
		return -1;
	}
}
