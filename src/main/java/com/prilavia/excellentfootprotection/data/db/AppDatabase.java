/*
 * Room database over the user and overView tables, with Converters for non-primitive fields.
 * getInstance hands out one lazily built instance per process, and AppDatabase_Impl implements the
 * abstract DAO getters.
 */
package com.prilavia.excellentfootprotection.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.prilavia.excellentfootprotection.data.db.bean.DOverView;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.db.converters.Converters;
import com.prilavia.excellentfootprotection.data.db.dao.OverViewDao;
import com.prilavia.excellentfootprotection.data.db.dao.UserDao;

/**
 * 应用的本地数据库，每个进程一个实例
 */
@Database(entities = {DUser.class, DOverView.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    // volatile so the double-checked locking in getInstance publishes a fully built instance to
    // other threads.
    private static volatile AppDatabase instance;

    public abstract UserDao userDao();

    public abstract OverViewDao overViewDao();

    // The outer null check skips locking once the instance is built; the inner one stops two
    // racing first callers from both building it.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // 页面在主线程中查询
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "excellent_foot_protection.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
