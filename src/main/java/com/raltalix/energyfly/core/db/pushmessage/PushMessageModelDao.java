/*
 * Stores push messages in a local ORMLite table keyed by message id and manages how long they live
 * there. Callers use the single shared instance, and each helper goes through the BaseDao get,
 * update, add and delete calls. Both addMsg and queryOffLineMessage purge entries older than sixty
 * seconds. The synchronized methods lock that instance, so their read-all-then-delete passes do
 * not interleave.
 */
package com.raltalix.energyfly.core.db.pushmessage;

import com.raltalix.energyfly.core.Base.AppBase;
import com.j256.ormlite.dao.Dao;

import raltalix.db.BaseDao;

import java.sql.SQLException;
import java.util.List;

public class PushMessageModelDao extends BaseDao<PushMessageModel, String> {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile PushMessageModelDao instance = null;

    @Override
    public Dao<PushMessageModel, String> getDao() {
        // Stays null when the helper throws SQLException; the error is only printed, so callers
        // receive null instead of an exception.
        Dao<PushMessageModel, String> dao = null;
        try {
            dao = getHelper().getDao(PushMessageModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    public static PushMessageModelDao getInstance() {
        if (instance == null) {
            synchronized (PushMessageModelDao.class) {
                if (instance == null) {
                    instance = new PushMessageModelDao();
                }
            }
        }

        return instance;
    }

    private PushMessageModelDao() {
    }

    /***
     * 根据msgId 查询消息
     * @param msgId
     */
    public PushMessageModel queryFindById(String msgId) {
        return get(msgId);

    }

    /**
     * updata msg
     */
    public void updataMsg(PushMessageModel msg) {

        update(msg);


    }

    /**
     * 根据msgId删除消息
     *
     * @param msgId
     */
    public void deleteFindById(final String msgId) {

        delete(msgId);

    }

    public synchronized List<PushMessageModel> queryMsgAll() {
        return getAll();
    }

    public synchronized void addMsg(PushMessageModel msgBody) {

        List<PushMessageModel> list = getAll();

        for (PushMessageModel model : list) {

            // The stored time is compared against System.currentTimeMillis, so it must be in
            // milliseconds; for example, a message stamped 1,000,000 is purged once now passes
            // 1,060,000.
            if (model.getMessgaeTime() + 1000 * 60 < gettimeStampSec()) {
                deleteFindById(model.getMessageId());
            }

        }
        add(msgBody);
    }




    /**
     * Despite its name this returns milliseconds, which matches the 1000 * 60 offsets used as a
     * sixty-second age limit.
     */
    public long gettimeStampSec() {
        return System.currentTimeMillis();
    }

    public synchronized void clearAll() {


        List<PushMessageModel> list = getAll();

        for (int i = 0; i < list.size(); i++) {

            delete(list.get(i).getMessageId());
        }

    }

    /**
     * 更新 msgId is show
     *
     * @param msgId
     * @param isShow
     */
    public void updataMessShow(String msgId, boolean isShow) {

        PushMessageModel msg = queryFindById(msgId);

        if (msg != null) {

            msg.setMessageIsShow(isShow);
        }

        update(msg);

    }

    /***
     * 设置消息的functiontype
     *
     * @param msgId
     */

    public void setFunctionType(String msgId, int functionType) {
        PushMessageModel msg = queryFindById(msgId);


        if (msg != null) {

            msg.setMessageFunctionType(functionType);
        }

        update(msg);

    }

    /**
     * 查询离线消息
     */
    public synchronized void queryOffLineMessage() {

        List<PushMessageModel> list = getAll();

        for (int i = 0; i < list.size(); i++) {

            // Messages already shown are left alone; each unshown one is either deleted as expired
            // or passed to AppBase again as its content.
            if (!list.get(i).isMessageIsShow()) {
                if (list.get(i).getMessgaeTime() + 1000 * 60 < gettimeStampSec()) {

                    deleteFindById(list.get(i).getMessageId());


                } else {

                    AppBase.getInstance().sendGetuiMessage(list.get(i).getMessageContent());
                }


            }

        }

    }
    public void deleteAllOffLineMessage() {
        List<PushMessageModel> mPushMessageModelList = getAll();
        for (int i = 0; i < mPushMessageModelList.size(); i++) {

            // Removes every stored message whose function type equals 8, whatever its age or shown
            // state.
            if (mPushMessageModelList.get(i).getMessageFunctionType() == 8)
                deleteFindById(mPushMessageModelList.get(i).getMessageId());
        }
    }
}
