/*
 * Model for one row of the search result list. When resultType is 1 the row carries a single
 * SearchNewsBean in result; when it is 3, 4 or 5 it carries a SearchNewsMergeBean in
 * resultCollection. getItemType turns that pair, along with a few fields of the news bean, into
 * the integer item type exposed through SearchIItemData.
 */
package com.ft.home.bean;

import android.text.TextUtils;

import com.ft.common.utils.SharedPreferenceUtil;

/**
 *     desc   : 搜索列表item的Model
 */

public class SearchInfo implements SearchIItemData{
    //单条搜索数据
    private SearchNewsBean result;
    // 搜索结果类型
    private int resultType;
    //或集合搜索数据
    private SearchNewsMergeBean resultCollection;


    public SearchNewsBean getResult() {
        return result;
    }

    public void setResult(SearchNewsBean result) {
        this.result = result;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public SearchNewsMergeBean getResultCollection() {
        return resultCollection;
    }

    public void setResultCollection(SearchNewsMergeBean resultCollection) {
        this.resultCollection = resultCollection;
    }

    /**
     * Most newsType codes pass through unchanged, so 2 gives 2 and 12 gives 12. Codes 1, 31 and 51
     * all collapse to 1. Subtype codes 201 and 206 override newsTypes 3 and 41.
     */
    @Override
    public int getItemType() {
        if(resultType == 1){
            if(result == null){
                return 0;
            }
            // 按newsType(及contSubType)决定item类型
            if(result.newsType == 1 || result.newsType == 31 || result.newsType == 51){
                return 1;
            }else if(result.newsType == 2){
                return 2;
            }else if(result.newsType == 3){
                // For example, newsType 3 with contSubType 201 yields 201, and newsType 3 with any
                // other subtype yields 3.
                if(result.contSubType == 201){
                    return 201;
                }else {
                    return 3;
                }
            }else if(result.newsType == 4){
                // sourceDesc与本地保存的SHORT_VIDEO相同时使用另一种短视频样式
                String shortVideo = SharedPreferenceUtil.getString("SHORT_VIDEO");
                // A missing sourceDesc or an unset SHORT_VIDEO preference falls to type 4, so two
                // empty values never select type 7.
                if(!TextUtils.isEmpty(result.sourceDesc) && !TextUtils.isEmpty(shortVideo) && result.sourceDesc.equals(shortVideo)){
                    return 7;
                }else {
                    return 4;//短视频
                }
            }else if(result.newsType == 5){
                return 5;
            }else if(result.newsType == 6){
                return 6;
            }else if(result.newsType == 11){
                return 11;
            }else if(result.newsType == 12){
                return 12;
            }else if(result.newsType == 32){
                return 32;
            }else if(result.newsType == 41){
                if(result.contSubType == 206){
                    return 206;
                }
                return 41;
            }else if(result.newsType == 99){
                return 99;
            }
            else if(result.newsType == 42){
                return 42;
            }
        }else if(resultType == 3){
            // The collection types map to 100, 101 and 102, but only when resultCollection is
            // present. A null collection drops to the 0 below.
            if(resultCollection != null){
                return 100;
            }
        }else if(resultType == 4){
            if(resultCollection != null){
                return 101;
            }
        }else if(resultType == 5){
            if(resultCollection != null){
                return 102;
            }
        }
        // 0 is the shared fallback for an unknown resultType, a null result, an unlisted newsType,
        // or a missing collection.
        return 0;
    }
}
