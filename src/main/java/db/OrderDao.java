/*
 * Reads and writes marker rows in the Orders table. Id 2 records that the splash screen was shown,
 * and Id 3 records the first-run time in epoch milliseconds. The constructor clears
 * ADManager.isNewOpenSplash when the splash row exists and computes isOneDay, inserting the time
 * row on first run. Lookups go through findOrderById and inserts through insertData.
 */
package db;

import ad.ADManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDao {
	private static final String TAG = "OrdersDao";
	private static final int SplashId = 2;  //开屏数据的id

	public boolean isOneDay=false;
	private static final int RegisterGameTime = 3;  //注册时间数据的id

	private final String[] ORDER_COLUMNS = { "Id", "Time" };
	private Context context;
	private OrderDBHelper ordersDBHelper;
	/* 
	*构造方法
	*/
	public OrderDao(Context context) {
		this.context = context;
		ordersDBHelper = new OrderDBHelper(context);
		ordersDBHelper.getReadableDatabase();
		boolean isExist =isDataExist();
		Log.d(TAG, "IsDataExist  "+isExist);
		
		// findOrderById returns null on an empty table, so order.size() is only reached after
		// isDataExist has counted at least one row.
		if (isExist) {
			List<Order> order =findOrderById(SplashId);
			if (order.size()>0) {
				ADManager.isNewOpenSplash=false;
			}
		}
		isOneDay=isRegisterOneDay();
	}

	public boolean insertData(ContentValues values, String tableName) {
		boolean result = false;
		SQLiteDatabase orderdb = ordersDBHelper.getWritableDatabase();
		try {
			orderdb = ordersDBHelper.getWritableDatabase();
			orderdb.beginTransaction();
			
			// insertOrThrow turns a duplicate Id into SQLiteConstraintException, which shows a
			// toast and leaves the existing row unchanged.
			orderdb.insertOrThrow(tableName, null, values);
			orderdb.setTransactionSuccessful();
			result = true;
		} catch (SQLiteConstraintException e) {
			Toast.makeText(context, "主键重复", Toast.LENGTH_SHORT).show();
			result = false;
		} catch (Exception e) {
			Log.e(TAG, "insertData Exception"+"  err  ", e);
			result = false;
		} finally {
			// Without setTransactionSuccessful, endTransaction rolls the insert back. The database
			// is closed after each call.
			if (orderdb != null) {
				orderdb.endTransaction();
				orderdb.close();
			}
		}

		return result;
	}

	/**
	 * 保存一个开屏数据
	 */
    public void insertSplashData() {
		// Inserts the splash row only once, so the stored time is that of the first call and later
		// calls do nothing.
		List<Order> order= findOrderById(SplashId);
		if (order==null||order.size()==0) {
			Log.d(TAG, "插入一条开屏数据");
			ContentValues values = new ContentValues();
			values.put("Id", SplashId);
			values.put("Time", "" + System.currentTimeMillis());
			insertData(values, OrderDBHelper.TABLE_NAME);
		}
	
	}

	/**
	 * 判断数据库中是否有数据
	 */
	public boolean isDataExist() {
		boolean result = false;
		SQLiteDatabase orderdb = null;
		Cursor cursor = null;
		try {
			orderdb = ordersDBHelper.getReadableDatabase();
			// COUNT(Id) yields one row whose first column is the count. Any count above zero
			// returns true.
			cursor = orderdb.query(OrderDBHelper.TABLE_NAME,new String[] { "COUNT(Id)"}, null, null, null, null,
					null);
			int curNums = 0;
			if (cursor.moveToFirst()) {
				curNums = cursor.getInt(0);
			}
			if (curNums > 0) {
				return true;
			}
		} catch (Exception e) {
			Log.e(TAG, "11111111  ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (orderdb!=null) {
				orderdb.close();
			}
		}
		return result;

	}
	/**
	 * 将日期时间转为指定格式字符串
	 */

	public static String getDateStr(Date date,String pattern) {

	    if (pattern == null || pattern.isEmpty()) {
	    	pattern="yyyy-MM-dd HH:mm:ss";
		}
	        SimpleDateFormat format = new SimpleDateFormat(pattern);

	    return format.format(date);

	}

	/**
	 * 根据id查询
	 */
	public List<Order> findOrderById(int id) {
		SQLiteDatabase orderdb = null;
		Cursor cursor = null;
		List<Order> orderList = null;
		try {
			orderdb = ordersDBHelper.getReadableDatabase();
			// The query has no WHERE clause, so every row is read and filtered by id here. An
			// empty table or an exception gives null, while rows with no match give an empty list.
			cursor = orderdb.query(OrderDBHelper.TABLE_NAME,ORDER_COLUMNS, null,
					null, null, null, null);
			if (cursor.getCount() > 0) {
				orderList = new ArrayList<Order>(cursor.getCount());
				while (cursor.moveToNext()) {
					Order order = parseOrder(cursor);
					if (order.id==id) {
						orderList.add(order);
					}
					
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "findOrderById  ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (orderdb!=null) {
				orderdb.close();
			}
		}
		return orderList;
	}

	private Order parseOrder(Cursor cursor) {
		Order order = new Order();
		order.myCopyFrom(cursor);
		return order;
	}


	/**
	 * 判断离注册时间是否超过一天
	 */

	public boolean isRegisterOneDay(){

		// The first call stores the current time under Id 3 and returns false. Later calls measure
		// from that stored time.
		List<Order> order=findOrderById(RegisterGameTime);
		if (order==null||order.size()==0){

			ContentValues values = new ContentValues();
			values.put("Id", RegisterGameTime);
			values.put("Time", "" + System.currentTimeMillis());
			insertData(values, OrderDBHelper.TABLE_NAME);
			return false;
		}else {
			long time = Long.parseLong(order.get(0).time);        //获取注册毫秒值
			// The limit is 24*60*60*1000 = 86,400,000 ms. A difference of 90,000,000 ms returns
			// true, and exactly 86,400,000 returns false.
			long diff = Math.abs(System.currentTimeMillis() - time);//获得当前时间与注册毫秒值差值
			if (diff > 24 * 60 * 60 * 1000) {
				return true;
			} else {
				return false;
			}
		}
	}



}
