/*
 * Holds one Orders row (Id, Time) and fills itself from the current cursor row by looking up the
 * Id and Time column indexes.
 */
package db;

import android.database.Cursor;

/**
 * 
 *	表数据结构
 */
public class Order {
	private static final String TAG = "Order";
	public int id;
	public String time;

	public Order() {
	}

	public Order(int id, String time) {
		super();
		this.id = id;
		this.time = time;
	}

	public void myCopyFrom(Cursor cursor) {
		int columnIndex;
		columnIndex = cursor.getColumnIndex("Id");
		id=cursor.getInt(columnIndex);
		columnIndex = cursor.getColumnIndex("Time");
		time=cursor.getString(columnIndex);
		
	}




}
