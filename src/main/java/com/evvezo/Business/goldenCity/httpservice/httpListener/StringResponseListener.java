/*
 * Volley success listener that parses each JSON response into a ResultParamImpl of the type
 * typeOfT and then picks one outcome. It can notify the observer, show a toast, do both, or stay
 * silent for an unlogged result when auto-login is on and afterObs is set. Observers always
 * receive a null Observable, and the result is passed as the argument.
 */
package com.evvezo.Business.goldenCity.httpservice.httpListener;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evvezo.Business.goldenCity.application.GoldApplication;
import com.evvezo.Business.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;
import com.evvezo.Business.goldenCity.httpservice.httputils.GsonUtils;
import com.evvezo.Business.goldenCity.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.Observer;

public  class StringResponseListener implements Response.Listener<String> {

    private Observer observer;
    private Observer afterObs;

    private ResultParamImpl resultModel;

    private static String unErrorString = "\u53d1\u751f\u672a\u77e5\u9519\u8bef";
    private boolean isAutoLogin;

    private Type typeOfT;

    /**
     * Shows rr's error text as a toast, or a fixed message when rr is null because parsing failed.
     */
    protected static void reportError(ResultParamImpl rr) {

        if (rr != null) {

            reportError(rr.getErrorsStr());
        } else {

            reportError("Json \u6570\u636e\u8f6c\u6362\u9519\u8bef\uff01");
        }
    }

    protected static void reportError(String err) {

        // The application context is used, so the toast does not depend on any Activity.
        Toast.makeText(GoldApplication.getContext(), err,
                Toast.LENGTH_LONG).show();
    }

    /**
     * 当 afterObs 不为空且 isAutoLogin 为真时，未登录状态的返回结果不做处理
     */
    public StringResponseListener(ResultParamImpl paramObj,
                                  Observer obsToGetTheResult, Observer afterObs,
                                  boolean canGoTologin, Type typeOfT) {

        this.resultModel = paramObj;
        this.afterObs = afterObs;
        this.observer = obsToGetTheResult;
        this.isAutoLogin = canGoTologin;
        this.typeOfT = typeOfT;
    }

    /**
     * afterObs stays null here, so the branch that silently drops unlogged results is never taken.
     */
    public StringResponseListener(ResultParamImpl paramObj,
                                  Observer obsToGetTheResult, boolean canGoTologin, Type typeOfT) {

        this.resultModel = paramObj;
        this.observer = obsToGetTheResult;
        this.isAutoLogin = canGoTologin;
        this.typeOfT = typeOfT;
    }

    /**
     * typeOfT comes from paramObj's runtime class, so paramObj must not be null; auto-login is
     * off.
     */
    public StringResponseListener(ResultParamImpl paramObj,
                                  Observer obsToGetTheResult) {

        this.resultModel = paramObj;
        this.observer = obsToGetTheResult;
        this.typeOfT = paramObj.getClass();
        this.isAutoLogin = false;
    }

    @Override
    public void onResponse(String response) {
        Log.e("TAG","response is :"+response);
        // The constructor's paramObj is replaced by the parsed object, so in the third constructor
        // it only supplies the target type.
        this.resultModel = GsonUtils.asEntity(response,
                typeOfT);
        // The result is null when parsing fails; the observer is still called, with a null result.
        if (resultModel == null ){
            Log.e("TAG","\u81ea\u52a8\u6ce8\u5165\u5931\u8d25\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
            reportError(resultModel);
            observer.update(null, null);
        }else if (resultModel.isStatus()) {
            Log.e("TAG","\u6ce8\u5165\u6210\u529f\u4e14\u8fd4\u56de\u5185\u5bb9\u6b63\u786e\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
            observer.update(null, resultModel);
        }else if (resultModel.isUnLoginStatus() && isAutoLogin && afterObs != null){
            return;
        }else if (!resultModel.isStatus() && !resultModel.isUnLoginStatus() && !StringUtils.isBlank(resultModel.getMessage())){
            Log.e("TAG","\u5929\u77e5\u9053\u8fd9\u53d1\u751f\u4e86\u4ec0\u4e481111111111111111111111");
            reportError(resultModel.getMessage());
            observer.update(null, resultModel);
        }else if (resultModel.isUnLoginStatus() && !isAutoLogin){
            reportError(resultModel.getMessage());
        }else{
            Log.e("TAG","\u5929\u77e5\u9053\u8fd9\u53d1\u751f\u4e86\u4ec0\u4e48");
            observer.update(null, resultModel);
            reportError(unErrorString);
        }
    }

}
