/*
 * Creates and versions the SQLite database city.db, which holds one Orders table with an integer
 * primary key Id and a text Time column.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class OrderDBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "city.db";
	private static final int DB_VERSION = 1;
	public static final String TABLE_NAME = "Orders";
	private static final String TAG = "OrderDBHelper";
	private Context context;

	/* 
	*构造方法
	*/
	public OrderDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table if not exists " + TABLE_NAME
				+ " (Id integer primary key, Time text)";
		Log.d(TAG, "onCreate -- " + sql);
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards all stored rows, because the table is dropped and then
		// recreated empty by onCreate.
		String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
		Log.d(TAG, "onUpgrade -- " + sql);
		db.execSQL(sql);
		onCreate(db);
	}
}
