/*
 * Fetches a paged card list for KanBuSpeakNewActivity by putting the paging values into a
 * parameter map and passing it to CardFragmentModel, whose result goes to addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.KanBuSpeakNewActivity;
import com.ft.asks.model.CardFragmentModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class KanBuNewSpeakActivityPresent  extends BaseSLPresent<KanBuSpeakNewActivity> {

    private CardFragmentModel cardFragmentModel;


    public KanBuNewSpeakActivityPresent(KanBuSpeakNewActivity activity){
        super(activity);
        cardFragmentModel = CardFragmentModel.getInstance();
    }
    /**
     * 见不卡片列表
     *
     * */
    public void getCardList(String tag,int pageNum, int pageSize){

        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Only the two paging keys are put, so the card list is selected by page alone, with no
        // column or news id.
        addDisposable(cardFragmentModel.getCardList(tag,params.getParamsMap(), mView));

    }

}
