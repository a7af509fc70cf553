package com.prilavia.excellentfootprotection.data.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.prilavia.excellentfootprotection.data.db.bean.DOverView;

/**
 * OverView 的 Dao
 */
@Dao
public interface OverViewDao extends BaseDao<DOverView> {

    /**
     * 条件查询 ： 查询当前日期的概览数据
     *
     * @return LiveData<DOverView>
     */
    @Query("select * from OverView where dateTimeStr = date('now')")
    LiveData<DOverView>  queryCurrentDateOverview();

    /**
     * 判断是否存在当前日期的数据
     */
    @Query("select exists (select * from OverView where  dateTimeStr = date('now'))")
    Boolean isExistTodayOverview();


    /**删除当前日期的概览数据
     */

    @Query("delete  from OverView where dateTimeStr = date('now')")
    void deleteTodayOverview();




}
