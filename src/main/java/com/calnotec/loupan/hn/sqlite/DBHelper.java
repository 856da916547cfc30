/*
 * Creates the SQLite file named by DB_NAME at version 1 and, on first creation, one table with an
 * autoincrement _id and a title column of up to 200 characters.
 */
package com.calnotec.loupan.hn.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME="my_database.db1";
    public static final int DB_VERSION=1;
    public static final String TABLE_NAME="t_person1";
    public static final String TITLE="title";


    public DBHelper(@Nullable Context context) {
        super(context, DB_NAME,null,DB_VERSION);
    }//调用父类SQLiteOpenHelper的构造方法：数据库名、游标工厂(传null)、数据库版本号
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREAT_TABLE="create table "+TABLE_NAME+" (_id integer primary key autoincrement,"+TITLE+" varchar(200))";


        db.execSQL(CREAT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }



}
