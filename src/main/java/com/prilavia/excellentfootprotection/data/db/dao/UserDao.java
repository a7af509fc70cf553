package com.prilavia.excellentfootprotection.data.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.prilavia.excellentfootprotection.data.db.bean.DUser;

import java.util.List;

/**
 * 用户实体的 Dao
 */
@Dao
public interface UserDao extends BaseDao<DUser> {

    /**查询应用里面的用户列表
     */
    @Query("select * from user")
    LiveData<List<DUser>> queryList();

    /**通过用户主键，查询用户
     */
    @Query("select * from user where  id = :id  ")
    DUser queryById(String id);

    /**判断用户是否已经存在数据库
     *
     * @return 用户账号或空
     */
    @Query("select phone,outsideNum from user where  phone = :phone  ")
    DUser queryUserByPhone(String phone);


    /**
     * 查询当前用户的信息
     */
    @Query("select * from user where  isCurrent = 1  ")
    DUser queryCurrentUser();

    /**取消当前用户，方法是将 用户表中的 用户的 isCurrent 字段的值设为false
     *
     */
    @Query("update user set isCurrent = 0  ")
    void cancelCurrentStatus();
}
