/*
 * Keeps a key-value cache in one SQLite table, where each long key maps to a single BLOB row of
 * bytes marshalled from a Parcel: raw bytes, a Parcelable, a list or a Serializable. Each save
 * first asks hadRecordData whether the key has a row, then updates or inserts. Passing null to a
 * save method, or an empty array or list where that is checked, deletes the key instead. Each read
 * queries the row, takes column 1 and unmarshalls it with the Parcel read call that matches the
 * writer, so a key must be read by the method paired with the one that wrote it. All database
 * access goes through openDatabase and closeDatabase, which share a reference count so that nested
 * calls reuse one connection.
 */
package com.calnotec.loupan.hn.modle.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 缓存数据库操作，将一些需要缓存的数据对象用Parcelable序列化后再用BLOB类型缓存起来
 */
public class CacheProvider {
    /**
     * Log tag, used by the onUpgrade log line.
     */
    private static final String tag = "CacheProvider";
    private Context mContext = null;
    private DatabaseHelper mDatabaseHelper = null;
    /**
     * Column holding the long key; the schema makes it the primary key, so each key has at most
     * one row.
     */
    public static final String COLM_DATACACHEKEY = "dataCacheKey";
    private static final String COLM_CACHEDATA = "cacheData";
    private static final long POLY64REV = 0x95AC9329AC4BC9B5L;
    private static final long INITIALCRC = 0xFFFFFFFFFFFFFFFFL;
    /**
     * Lookup table for Crc64Long, filled on its first call and guarded by init.
     */
    private static long[] CRCTable = new long[256];
    private static boolean init = false;
    /**
     * Shared connection; it is valid only while mOpenCounter is above zero.
     */
    private SQLiteDatabase mDatabase;
    private AtomicInteger mOpenCounter = new AtomicInteger();
    private static CacheProvider instance;

    private static final String DATABASE_NAME = "calnotec_loupan_hn.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_DATA_CACHE = "table_data_cache";


    /**
     * Each construction overwrites the static instance, so as() returns the most recently built
     * provider after this.
     */
    public CacheProvider(Context paramContext) {
        mContext = paramContext;
        mDatabaseHelper = new DatabaseHelper(mContext);
        instance = this;
    }

    /**
     * The ctx argument is used only when no instance exists yet; later calls return the existing
     * provider whatever context they pass.
     */
    public static final CacheProvider as(Context ctx) {
        if (null == instance) {
            instance = new CacheProvider(ctx);
        }
        return instance;
    }

    /**
     * 保存及读取缓存数据
     */
    public final void saveBlobDataToCache(long paramLong, byte[] paramArrayOfByte) {
        // Null or empty bytes mean "forget this key" and delete the row rather than store an empty
        // blob.
        if ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0)) {
            removeData(paramLong);
            return;
        }

        boolean bool = false;
        String str = TABLE_DATA_CACHE;
        // hadRecordData opens and closes the database on its own. With no other caller holding it,
        // the count goes 0→1→0 and the connection closes before openDatabase below reopens it.
        if (hadRecordData(str, COLM_DATACACHEKEY + "=" + paramLong))
            bool = true;

        try {
            SQLiteDatabase localSQLiteDatabase = this.openDatabase();
            ContentValues localContentValues = new ContentValues();
            localContentValues.put(COLM_CACHEDATA, paramArrayOfByte);
            // The key is put into the values only on insert, because update already selects the
            // row by the where clause.
            if (bool) {
                localSQLiteDatabase.update(str, localContentValues, COLM_DATACACHEKEY + "=" + paramLong, null);
            } else {
                localContentValues.put(COLM_DATACACHEKEY, paramLong);
                localSQLiteDatabase.insert(str, null, localContentValues);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            this.closeDatabase();
        }
    }

    public final byte[] loadBlobDataFromCached(long paramLong) {
        byte[] result = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openDatabase();
            // A null projection returns all columns in table order, key at index 0 and cacheData
            // at index 1, which is why getBlob(1) reads the stored bytes.
            cursor = database.query(TABLE_DATA_CACHE, null, COLM_DATACACHEKEY + "=" + paramLong, null, null, null,
                    null);
            // moveToNext moves to the first row; the primary key means there is at most one.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                result = cursor.getBlob(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeDatabase();
        }

        // The result is null when the key has no row or when any step threw.
        return result;
    }

    /**
     * 缓存一个Parcelable对象
     * @param key 缓存键
     * @param parcelable 要缓存的对象，为null时删除该键的缓存
     */
    public void saveParcelableData2Cache(long key, Parcelable parcelable) {
        boolean bool = false;
        if (this.hadRecordData(TABLE_DATA_CACHE, COLM_DATACACHEKEY + "=" + key))
            bool = true;
        if (parcelable != null) {
            try {
                SQLiteDatabase localSQLiteDatabase = this.openDatabase();
                Parcel localParcel = Parcel.obtain();
                // writeParcelable records the object's class name with its data, so the reader can
                // recreate the concrete type through a class loader.
                localParcel.writeParcelable(parcelable, 0);
                byte[] arrayOfByte = localParcel.marshall();
                // If marshalling yields no bytes, nothing is written and any existing row for the
                // key is left unchanged.
                if ((arrayOfByte != null) && (arrayOfByte.length > 0)) {
                    ContentValues localContentValues = new ContentValues();
                    localContentValues.put(COLM_CACHEDATA, arrayOfByte);
                    if (bool) {
                        localSQLiteDatabase.update(TABLE_DATA_CACHE, localContentValues, COLM_DATACACHEKEY + "=" + key,
                                null);
                    } else {
                        localContentValues.put(COLM_DATACACHEKEY, key);
                        localSQLiteDatabase.insert(TABLE_DATA_CACHE, null, localContentValues);
                    }
                }
                localParcel.recycle();
                // The return inside try still runs the finally block, so the connection is
                // released. recycle is skipped only when an earlier step throws.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.closeDatabase();
            }
        } else {
            removeData(key);
        }
    }

    public Parcelable loadCachedParcelableData(long key) {
        Parcelable result = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openDatabase();
            cursor = database.query(TABLE_DATA_CACHE, null, COLM_DATACACHEKEY + "=" + key, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                byte[] arrayOfByte = cursor.getBlob(1);
                if (arrayOfByte != null) {
                    Parcel localParcel = Parcel.obtain();
                    // unmarshall leaves the read position at the end of the data, so it is reset
                    // to 0 before reading.
                    localParcel.unmarshall(arrayOfByte, 0, arrayOfByte.length);
                    localParcel.setDataPosition(0);
                    // Class names stored in the bytes are resolved with this class's loader.
                    result = localParcel.readParcelable(CacheProvider.class.getClassLoader());
                    localParcel.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeDatabase();
        }

        return result;
    }

    /**
     * 缓存数据列表
     */
    public final void saveDataList2Cache(long paramLong, ArrayList<? extends Object> paramArrayList) {
        boolean bool = false;
        if (hadRecordData(TABLE_DATA_CACHE, COLM_DATACACHEKEY + "=" + paramLong))
            bool = true;
        // An empty list deletes the key just as null does.
        if ((paramArrayList != null) && (paramArrayList.size() > 0)) {
            try {
                SQLiteDatabase localSQLiteDatabase = openDatabase();
                Parcel localParcel = Parcel.obtain();
                // writeList writes each element with a type tag, so every element must be a type
                // Parcel can write; otherwise the exception lands in the catch below.
                localParcel.writeList(paramArrayList);
                byte[] arrayOfByte = localParcel.marshall();
                if ((arrayOfByte != null) && (arrayOfByte.length > 0)) {
                    ContentValues localContentValues = new ContentValues();
                    localContentValues.put(COLM_CACHEDATA, arrayOfByte);
                    if (bool) {
                        localSQLiteDatabase.update(TABLE_DATA_CACHE, localContentValues, COLM_DATACACHEKEY + "=" + paramLong, null);
                    } else {
                        localContentValues.put(COLM_DATACACHEKEY, paramLong);
                        localSQLiteDatabase.insert(TABLE_DATA_CACHE, null, localContentValues);
                    }
                }
                localParcel.recycle();
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeDatabase();
            }
        } else {
            removeData(paramLong);
        }
    }

    /**
     * Reads the format saveDataList2Cache writes. readArrayList returns a raw list, so the
     * declared element type is not checked here and the entries are whatever was stored.
     */
    public ArrayList<ArrayList<Parcelable>> loadCachedDataListExt(long paramLong) {
        ArrayList<ArrayList<Parcelable>> localArrayList = null;
        Cursor localObject = null;
        try {
            SQLiteDatabase localSQLiteDatabase = openDatabase();
            localObject = localSQLiteDatabase.query(TABLE_DATA_CACHE, null, COLM_DATACACHEKEY + "=" + paramLong, null,
                    null, null, null);
            if ((localObject != null) && (localObject.getCount() > 0) && (localObject.moveToNext())) {
                byte[] arrayOfByte = localObject.getBlob(1);
                if (arrayOfByte != null) {
                    Parcel localParcel = Parcel.obtain();
                    localParcel.unmarshall(arrayOfByte, 0, arrayOfByte.length);
                    localParcel.setDataPosition(0);
                    localArrayList = localParcel.readArrayList(CacheProvider.class.getClassLoader());
                    localParcel.recycle();
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if ((localObject != null) && (!localObject.isClosed()))
                localObject.close();
            closeDatabase();
        }
        return localArrayList;
    }

    /**
     * Reads the same bytes the same way as loadCachedDataListExt and differs from it only in the
     * declared return type.
     */
    public ArrayList<Parcelable> loadCachedDataList(long paramLong) {
        ArrayList<Parcelable> localArrayList = null;
        Cursor localObject = null;
        try {
            SQLiteDatabase localSQLiteDatabase = openDatabase();
            localObject = localSQLiteDatabase.query(TABLE_DATA_CACHE, null, COLM_DATACACHEKEY + "=" + paramLong, null,
                    null, null, null);
            if ((localObject != null) && (localObject.getCount() > 0) && (localObject.moveToNext())) {
                byte[] arrayOfByte = localObject.getBlob(1);
                if (arrayOfByte != null) {
                    Parcel localParcel = Parcel.obtain();
                    localParcel.unmarshall(arrayOfByte, 0, arrayOfByte.length);
                    localParcel.setDataPosition(0);
                    localArrayList = localParcel.readArrayList(CacheProvider.class.getClassLoader());
                    localParcel.recycle();
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if ((localObject != null) && (!localObject.isClosed()))
                localObject.close();
            closeDatabase();
        }
        return localArrayList;
    }

    /**
     * 字符串列表的保存及读取方法
     */
    public final boolean addString2DataList(long paramLong, String paramString) {
        String str = TABLE_DATA_CACHE;
        // Stays -1 when the string is null or empty or any step fails, which makes the method
        // return false.
        long lo = -1L;
        // A null or empty string returns false without touching the database.
        if ((paramString != null) && (paramString.length() != 0)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase localSQLiteDatabase = openDatabase();
                cursor = localSQLiteDatabase.query(str, null, COLM_DATACACHEKEY + "=" + paramLong, null, null, null,
                        null);
                ArrayList localArrayList = null;
                // Loads the list already stored under the key so that the new string is appended
                // to it rather than replacing it.
                if ((cursor != null) && (cursor.getCount() > 0) && (cursor.moveToNext())) {
                    byte[] arrayOfByte = cursor.getBlob(1);
                    if (arrayOfByte != null) {
                        Parcel localParcel = Parcel.obtain();
                        localParcel.unmarshall(arrayOfByte, 0, arrayOfByte.length);
                        localParcel.setDataPosition(0);
                        localArrayList = localParcel.readArrayList(CacheProvider.class.getClassLoader());
                        localParcel.recycle();
                    }
                }
                // With no row, or a null blob, the string starts a new one-element list.
                if (null == localArrayList) {
                    localArrayList = new ArrayList();
                }

                localArrayList.add(paramString);
                // Here the outer openDatabase is still held, so the count goes 1→2→1 and the
                // connection stays open through this check.
                boolean bool = hadRecordData(str, COLM_DATACACHEKEY + "=" + paramLong);
                Parcel localParcel = Parcel.obtain();
                localParcel.writeList(localArrayList);
                byte[] key = localParcel.marshall();
                if ((key != null) && (key.length > 0)) {
                    ContentValues localContentValues = new ContentValues();
                    localContentValues.put(COLM_CACHEDATA, key);
                    if (bool) {
                        // update returns the number of affected rows, which is zero or more, and
                        // insert returns the new row id or -1 on failure; lo >= 0 is taken as
                        // success.
                        lo = localSQLiteDatabase.update(str, localContentValues, COLM_DATACACHEKEY + "=" + paramLong,
                                null);
                    } else {
                        localContentValues.put(COLM_DATACACHEKEY, paramLong);
                        lo = localSQLiteDatabase.insert(str, null, localContentValues);
                    }
                }
                localParcel.recycle();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                closeDatabase();
            }
        }
        return lo >= 0L;
    }

    /**
     * Returns the list built by addString2DataList; readArrayList gives a raw list, so its entries
     * are not checked to be strings.
     */
    public ArrayList<String> loadStringDataList(long key) {
        ArrayList<String> stringArray = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openDatabase();
            cursor = database.query(TABLE_DATA_CACHE, null, COLM_DATACACHEKEY + "=" + key, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                byte[] arrayOfByte = cursor.getBlob(1);
                if (arrayOfByte != null) {
                    Parcel localParcel = Parcel.obtain();
                    localParcel.unmarshall(arrayOfByte, 0, arrayOfByte.length);
                    localParcel.setDataPosition(0);
                    stringArray = localParcel.readArrayList(CacheProvider.class.getClassLoader());
                    localParcel.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeDatabase();
        }

        return stringArray;
    }

    /**
     * 保存一个可序列化的数据对象
     */
    public void saveSerializableData2Cache(long key, Serializable serializable) {
        boolean bool = false;
        String str = TABLE_DATA_CACHE;
        if (hadRecordData(str, COLM_DATACACHEKEY + "=" + key))
            bool = true;

        if (serializable != null) {
            try {
                SQLiteDatabase localSQLiteDatabase = openDatabase();
                Parcel localParcel = Parcel.obtain();
                // writeSerializable stores the object's Java serialized form inside the parcel.
                localParcel.writeSerializable(serializable);
                byte[] arrayOfByte = localParcel.marshall();
                if ((arrayOfByte != null) && (arrayOfByte.length > 0)) {
                    ContentValues localContentValues = new ContentValues();
                    localContentValues.put(COLM_CACHEDATA, arrayOfByte);
                    if (bool) {
                        localSQLiteDatabase.update(str, localContentValues, COLM_DATACACHEKEY + "=" + key, null);
                    } else {
                        localContentValues.put(COLM_DATACACHEKEY, key);
                        localSQLiteDatabase.insert(str, null, localContentValues);
                    }
                }
                localParcel.recycle();
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeDatabase();
            }
        } else {
            removeData(key);
        }
    }

    public Serializable loadCachedSerializableData(long key) {
        Serializable obmits = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = openDatabase();
            cursor = database.query(TABLE_DATA_CACHE, null, COLM_DATACACHEKEY + "=" + key, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                byte[] arrayOfByte = cursor.getBlob(1);
                if (arrayOfByte != null) {
                    Parcel localParcel = Parcel.obtain();
                    localParcel.unmarshall(arrayOfByte, 0, arrayOfByte.length);
                    localParcel.setDataPosition(0);
                    // readSerializable is called without a class loader, unlike the Parcelable and
                    // list readers.
                    obmits = localParcel.readSerializable();
                    localParcel.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeDatabase();
        }

        return obmits;
    }

    /**
     * Deleting a key that has no row changes nothing and raises no error.
     */
    public void removeData(long paramLong) {
        String str = TABLE_DATA_CACHE;

        try {
            SQLiteDatabase localSQLiteDatabase = openDatabase();
            localSQLiteDatabase.delete(str, COLM_DATACACHEKEY + "=" + paramLong, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Removes every cached row but keeps the table.
     */
    public void clearAll() {
        String str = TABLE_DATA_CACHE;

        try {
            SQLiteDatabase localSQLiteDatabase = openDatabase();
            localSQLiteDatabase.delete(str, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Takes a table name and a where clause and returns true when at least one row matches. It
     * catches nothing, so a query failure reaches the caller.
     */
    private boolean hadRecordData(String paramString1, String paramString2) {
        SQLiteDatabase localSQLiteDatabase = this.openDatabase();
        Cursor localCursor = localSQLiteDatabase.query(paramString1, null, paramString2, null, null, null, null);
        int result = 0;
        if ((localCursor != null) && (localCursor.getCount() > 0))
            result = 1;

        if ((localCursor != null) && (!localCursor.isClosed())) {
            localCursor.close();
        }
        closeDatabase();
        return result != 0;
    }

    /**
     * Synchronized together with the counter: only the first opener, the 0→1 step, fetches the
     * writable database, and later callers share that same object.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (this.mOpenCounter.incrementAndGet() == 1) {
            this.mDatabase = this.mDatabaseHelper.getWritableDatabase();
        }
        return this.mDatabase;
    }

    /**
     * The connection closes only when the count returns to zero, so each openDatabase must be
     * paired with exactly one closeDatabase or the count drifts.
     */
    public synchronized void closeDatabase() {
        if (this.mOpenCounter.decrementAndGet() == 0)
            this.mDatabase.close();
    }

    /**
     * Creates the cache table on first use and names the database file and version.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        private Context ctx;

        DatabaseHelper(Context paramContext) {
            super(paramContext, DATABASE_NAME, null, DATABASE_VERSION);
            this.ctx = paramContext;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // INTEGER PRIMARY KEY on the key column enforces one row per key, which the
            // update-or-insert logic relies on.
            db.execSQL(String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY,%s BLOB);", new Object[] { TABLE_DATA_CACHE,
                    COLM_DATACACHEKEY, COLM_CACHEDATA }));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade only logs the versions and leaves the schema unchanged.
            Log.i(tag, "oldVersion:" + oldVersion + "newVersion:" + newVersion);
        }

    }

    /**
     * Computes a 64-bit table-driven checksum of a string as a long. Null or empty input returns
     * 0.
     */
    public static final long Crc64Long(String paramString) {
        if ((paramString == null) || (paramString.length() == 0))
            return 0L;
        // The running value starts with all bits set.
        long sum = 0xFFFFFFFFFFFFFFFFL;
        // The table is filled once; init is set only after all 256 entries are written.
        if (!init) {
            int k = 0;
            while (k < 256) {
                long l3 = k;
                int i1 = 0;
                while (i1 < 8) {
                    // For each of the 8 bits, a set low bit means shift right and XOR the
                    // constant, otherwise just shift. >> binds tighter than ^, so the shift
                    // happens first. For k = 0 no bit is ever set, so CRCTable[0] stays 0.
                    if ((0x1 & (int) l3) != 0)
                        l3 = 0x95AC9329AC4BC9B5L ^ l3 >> 1;
                    else {
                        l3 >>= 1;
                    }
                    i1++;
                }
                CRCTable[k] = l3;
                k++;
            }
            init = true;
        }
        int j = paramString.length();
        for (int i = 0; i < j; i++) {
            int ii = paramString.charAt(i);
            // The table index is the low byte of sum XOR the char, so only each char's low 8 bits
            // count. For example, with sum all ones and 'A' (65): -1 ^ 65 = -66, and -66 & 0xFF =
            // 190, so CRCTable[190] is XORed with sum shifted right by 8.
            sum = CRCTable[((int) sum ^ ii) & 0xFF] ^ sum >> 8;
        }

        // The running value is returned as is, with no final XOR.
        return sum;
    }

}
