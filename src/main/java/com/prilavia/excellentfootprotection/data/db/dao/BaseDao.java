package com.prilavia.excellentfootprotection.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

/**
 * 通用的 Dao
 */
@Dao
public interface BaseDao<T> {

    /**
     * 插入
     */
    @Insert
    void add(T t);

    /**
     * 删除
     */
    @Delete
    void delete(T t);

    /**
     * 更新
     */
    @Update
    void update(T t);
}
