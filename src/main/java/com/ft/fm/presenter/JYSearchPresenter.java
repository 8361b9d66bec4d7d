/*
 * Runs searching for the JYSearchActivity screen. There are three network calls: hot words,
 * suggestions and paged results. Each one sends type 52 through the model singleton, with its
 * Disposable kept by the base presenter. addJykSearchString keeps a recent-first, comma-joined
 * history of at most ten entries in SharedPreferences under SEATCH_SPECIALS_JYK.
 */
package com.ft.fm.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.fm.activity.JYSearchActivity;
import com.ft.fm.model.JYSearchModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JYSearchPresenter extends BaseSLPresent<JYSearchActivity> {
    private JYSearchModel model;
    public JYSearchPresenter(JYSearchActivity mView) {
        super(mView);
        model = JYSearchModel.getInstance();
    }

    /**
     * 热词查询
     */
    public void getHotWords(String id,String size) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("size", size);
        requestParams.put("type", 52);
        Disposable disposable = model.getHotWords(id, requestParams.paramsMap, mView);
        addDisposable(disposable);
    }
    /** * 搜索框建议词
     */
    public void getSuggest(String id,String text) {
        // Suggestions are always capped at 10 and use the same type value as the other searches.
        RequestParams requestParams = new RequestParams();
        requestParams.put("size", 10);
        requestParams.put("text", text);
        requestParams.put("type", 52);
        Disposable disposable = model.getSuggest(id, requestParams.paramsMap, mView);
        addDisposable(disposable);
    }
    /**
     * Moves searchString to the front of the stored history. For example, with "a,b,c" stored,
     * searching "b" saves "b,a,c".
     */
    public void addJykSearchString(String searchString) {
        String searchStrs = SharedPreferenceUtil.getString("SEATCH_SPECIALS_JYK");
        List<String> strList = new ArrayList<>();
        if(!TextUtils.isEmpty(searchStrs)){
            if(searchStrs.contains(",")){
                String[] tempsStrings = searchStrs.split(",");
                List<String> list = Arrays.asList(tempsStrings);
                // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                // before any remove or add.
                strList = new ArrayList<String>(list);
            }else{
                strList.add(searchStrs);
            }
        }
        if(!CollectionsTool.isEmpty(strList)){
            for (String str : strList){
                if(str.equals(searchString)){
                    // Only the first matching entry is removed. The break leaves the loop right
                    // after removal, which avoids iterating a list that has changed.
                    strList.remove(str);
                    break;
                }
            }
        }
        strList.add(0,searchString);
        // Inserting one entry into a full list of ten makes eleven, so the oldest entry, at index
        // 10, is dropped and the cap stays at ten.
        if(strList.size() == 11){
            strList.remove(10);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0;i<strList.size();i++){
            if(i==0){
                stringBuffer.append(strList.get(i));
            }else{
                stringBuffer.append(","+strList.get(i));
            }
        }
        SharedPreferenceUtil.putString("SEATCH_SPECIALS_JYK",stringBuffer.toString());
    }

    /** * 查询接口
     */
    public void getSearchResultNews(String id, int pageNum, int pageSize, String text) {
        // Pages through results for text, using the same type value as the hot-word and suggestion
        // calls.
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        requestParams.put("text", text);
        requestParams.put("type", 52);
        Disposable disposable = model.searchByType(id, requestParams.getParamsMap(), mView);
        addDisposable(disposable);
    }




}
