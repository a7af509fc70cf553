/*
 * Holds the state of a pair of pressure-sensing shoes as LiveData: the binding string naming the
 * left and right devices and the sensor type, the connection flags, the power readings and the
 * latest pressure samples. setBleInfo parses a binding string, stores it under the "bind" key of
 * the "cache" preferences and notifies observers. The constructor and reloadBleInfo replay the
 * stored string through setBleInfo. The connection setters derive linkCompleted from both sides,
 * and the shoe setters stamp the current power fields onto each sample before posting it. reset
 * gives the fields non-null defaults, which the setters that unbox them rely on.
 */
package com.prilavia.excellentfootprotection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Strings;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserPressureData;

public class DeviceViewModel extends AndroidViewModel {
    private MutableLiveData<String> leftName = new MutableLiveData<String>();
    private MutableLiveData<String> rightName = new MutableLiveData<String>();

    private MutableLiveData<String> leftUUID = new MutableLiveData<String>();
    private MutableLiveData<String> rightUUID = new MutableLiveData<String>();


    private MutableLiveData<Integer> sensorType = new MutableLiveData<Integer>();

    private MutableLiveData<Integer> version = new MutableLiveData<Integer>();

    public String getLeftUUID(){
        return leftUUID.getValue();
    }

    public String getRightUUID(){
        return rightUUID.getValue();
    }

    public Integer getSensorType() {
        return sensorType.getValue();
    }

    /**
     * Swaps in a different LiveData object instead of setting a value, so getSensorType and later
     * setBleInfo calls use the new object while observers of the old one get no further updates.
     */
    public void setSensorType(MutableLiveData<Integer> sensorType) {
        this.sensorType = sensorType;
    }

    private MutableLiveData<Long> sportId = new MutableLiveData<Long>();

    private MutableLiveData<String> bleInfo = new MutableLiveData<String>();

    private final MutableLiveData<Boolean> leftShoesConnectStatus = new MutableLiveData<Boolean>();

    private MutableLiveData<Boolean> rightShoesConnectStatus = new MutableLiveData<Boolean>();

    private MutableLiveData<Boolean> linkCompleted =
            new MutableLiveData<>();

    private MutableLiveData<Boolean> isBinding = new MutableLiveData<>();

    private MutableLiveData<UserPressureData> leftShoes = new MutableLiveData<>();
    private MutableLiveData<UserPressureData> rightShoes = new MutableLiveData<>();
    private MutableLiveData<Integer> leftPowerState = new MutableLiveData<>();
    private MutableLiveData<Integer> rightPowerState = new MutableLiveData<>();
    private MutableLiveData<Integer> leftPowerValue = new MutableLiveData<>();
    private MutableLiveData<Integer> rightPowerValue = new MutableLiveData<>();

    SharedPreferences sp = null;

    /**
     * reset runs first so the LiveData that the setters unbox hold values; sp is assigned before
     * setBleInfo, which writes through it, and a saved binding is replayed so the app resumes with
     * its earlier device pair.
     */
    public DeviceViewModel(Application application) {
        super(application);
        reset();
        sp = application.getSharedPreferences("cache",Context.MODE_PRIVATE);
        String bind = sp.getString("bind","");
        if (!Strings.isNullOrEmpty(bind)){
            setBleInfo(bind);
        }

    }

    /**
     * Accepts strings shaped SSL…=…,SSR…=…,SENSORTYPE=n, matched after trimming and upper-casing;
     * e.g. "SSL01=AA:BB,SSR01=CC:DD,sensortype=3" matches and parses to leftName SSL01, leftUUID
     * AA:BB, rightName SSR01, rightUUID CC:DD and sensorType 3. Null or empty input skips both the
     * check and the parse, but is still stored and still sets isBinding to true.
     */
    public void setBleInfo(String value){
        // 不是绑定码（如扫到别的二维码）：只交给观察者提示格式错误，不保存、不解析
        if (!Strings.isNullOrEmpty(value) && !value.trim().toUpperCase().matches("SSL[^=,]*=[^,]+,SSR[^=,]*=[^,]+,SENSORTYPE=\\d+")) { bleInfo.setValue(value); return; }
        sp.edit().putString("bind",value).apply();
        if (!Strings.isNullOrEmpty(value)){
            Log.d("bleInfo",value);
            // Format: leftName=leftUUID,rightName=rightUUID,key=sensorType
            String[] infoList = value.trim().split(",");
            String [] left = infoList[0].split("=");
            leftUUID.setValue(left[1]);
            leftName.setValue(left[0]);

            String [] right = infoList[1].split("=");

            rightUUID.setValue(right[1]);
            rightName.setValue(right[0]);

            String [] type = infoList[2].split("=");
            // The pattern allows only digits here; a run too long for int makes parseInt throw
            // NumberFormatException.
            sensorType.setValue(Integer.parseInt(type[1]));

            Log.d("parseMacAndRegisterBle","ready to connect  ");

        }
        isBinding.setValue(true); // 名称解析好之后再通知（"我的"页面显示鞋垫名称）
        bleInfo.setValue(value); // 左右鞋地址解析好之后再通知观察者去连接
    }


    public LiveData<Boolean> getIsBinding(){
        return isBinding;
    }

    public LiveData<String> getBleInfo(){
        return bleInfo;
    }

    /**
     * Replays the stored binding through setBleInfo so that observers of bleInfo fire again. With
     * nothing stored, it emits nothing and returns the same LiveData.
     */
    public LiveData<String> reloadBleInfo(){

       String data = sp.getString("bind","");
       if(!Strings.isNullOrEmpty(data)){
           setBleInfo(data);
           return bleInfo;
       }else{
           return bleInfo;
       }

    }

    /**
     * clear() empties the whole "cache" preferences file, not only the "bind" key; reset then
     * wipes the in-memory state, leaving bleInfo as an empty string.
     */
    public void cleanBindingInfo(){
        sp.edit().clear().apply();
        isBinding.setValue(false);
        reset();
    }

    public LiveData<Long> getSportId(){
        return this.sportId;
    }

    public void setSportId(Long sportId){
        this.sportId.setValue(sportId);
    }

    public LiveData<Integer> getLeftPowerState() {
        return leftPowerState;
    }

    public void setLeftPowerState(Integer leftPowerState) {
        this.leftPowerState.setValue(leftPowerState);
    }

    public LiveData<Integer> getRightPowerState() {
        return rightPowerState;
    }

    public void setRightPowerState(Integer rightPowerState) {
        this.rightPowerState.setValue(rightPowerState);
    }

    public LiveData<Integer> getLeftPowerValue() {
        return leftPowerValue;
    }

    public void setLeftPowerValue(Integer leftPowerValue) {
        this.leftPowerValue.setValue(leftPowerValue);
    }

    public LiveData<Integer> getRightPowerValue() {
        return rightPowerValue;
    }

    public void setRightPowerValue(Integer rightPowerValue) {
        this.rightPowerValue.setValue(rightPowerValue);
    }

    /**
     * Sets each field it touches to false, 0, an empty string or an empty UserPressureData;
     * leftName and rightName keep their values.
     */
    public void reset(){
        leftShoesConnectStatus.setValue(false);
        rightShoesConnectStatus.setValue(false);
        linkCompleted.setValue(false);
        isBinding.setValue(false);
        leftShoes.setValue(new UserPressureData());
        rightShoes.setValue(new UserPressureData());
        leftPowerState.setValue(0);
        rightPowerState.setValue(0);

        leftPowerValue.setValue(0);
        rightPowerValue.setValue(0);
        sportId.setValue(0L);
        bleInfo.setValue("");

        sensorType.setValue(0);
        leftUUID.setValue("");
        rightUUID.setValue("");

        version.setValue(0);


    }


    /**
     * linkCompleted is true only while both sides report connected. Both values are unboxed, so
     * neither newVal nor the other side's stored value may be null.
     */
    public void setLeftShoesConnectStatus(Boolean newVal){
        leftShoesConnectStatus.setValue(newVal);
        linkCompleted.setValue(leftShoesConnectStatus.getValue() && rightShoesConnectStatus.getValue());
    }

    public void setRightShoesConnectStatus(Boolean newVal){
        rightShoesConnectStatus.setValue(newVal);
        linkCompleted.setValue(leftShoesConnectStatus.getValue() && rightShoesConnectStatus.getValue());
    }

    public LiveData<Boolean> getRightShoesConnectStatus(){
        return rightShoesConnectStatus;
    }

    public LiveData<Boolean> getLeftShoesConnectStatus(){return leftShoesConnectStatus;}

    public LiveData<Boolean> getIsLinkCompleted(){
        return linkCompleted;
    }

    public LiveData<UserPressureData> getLeftShoes() {
        return leftShoes;
    }

    /**
     * Mutates the given sample with the latest left power value and status, then posts it with
     * postValue so this may run off the main thread. Observers and getValue see the sample only
     * after the main thread applies the posted update.
     */
    public void setLeftShoes(UserPressureData leftShoes) {
        leftShoes.setPower(this.leftPowerValue.getValue()).setPowerStatus(this.leftPowerState.getValue());
        this.leftShoes.postValue(leftShoes);
    }

    public LiveData<UserPressureData> getRightShoes() {
        return rightShoes;
    }

    /**
     * Same as setLeftShoes, but using the right-side power fields.
     */
    public void setRightShoes(UserPressureData rightShoes) {
        rightShoes.setPower(this.rightPowerValue.getValue()).setPowerStatus(this.rightPowerState.getValue());
        this.rightShoes.postValue(rightShoes);
    }

    public LiveData<String> getLeftName() {
        return leftName;
    }

    public LiveData<String> getRightName() {
        return rightName;
    }

    /**
     * 获取鞋子状态
     *
     * @param isLeftShoe true——左脚，false——右脚
     * @return 状态描述
     */
    public String getShoesStatusStr(boolean isLeftShoe) {
        // Reads the last applied sample, which just after a postValue may still be the previous
        // one.
        UserPressureData shoesData;
        if (isLeftShoe) {
            shoesData = this.getLeftShoes().getValue();
        } else {
            shoesData = getRightShoes().getValue();
        }
        return this.powerStatusJudge(shoesData.getVersionCode(), shoesData.getPowerStatus());
    }

    /**
     * 根据电量状态，判断鞋子状态
     *
     * @param versionCode 版本号
     * @param powerStatus 电量状态
     * @return 状态描述
     */
    private String powerStatusJudge(int versionCode, int powerStatus) {
        // Example: version 1 with status 2 gives "已充满", version 1 with status 32 falls through to
        // "未连接", and any version other than 0 or 1 returns the empty string.
        String str = "";
        switch (versionCode) {
            case 0:
                str = powerStatus == 32 ? "充电中" :
                        powerStatus == 16 ? "未充电" :
                                powerStatus == 48 ? "已充满" :
                                        powerStatus == 64 ? "充电异常" : "未连接";
                break;
            case 1:
                str = powerStatus == 1 ? "充电中" :
                        powerStatus == 2 ? "已充满" : "未连接";
                break;
        }
        return str;
    }


}
