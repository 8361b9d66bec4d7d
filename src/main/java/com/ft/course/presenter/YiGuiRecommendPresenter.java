/*
 * Presenter for the recommendation fragment with two jobs: it forwards a recommendation query to
 * the singleton model, and it builds a short list of news items from the local browsing history.
 * The second works without the network: history entries are copied into new AndroidNews objects
 * that carry only id, title and play time.
 */
package com.ft.course.presenter;

import com.ft.common.bean.AndroidNews;
import com.ft.common.histroy.BrowserHistroyManager;
import com.ft.common.histroy.HistroyEntry;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.course.fragment.YiGuiRecommendFragment;
import com.ft.course.model.YiGuiRecommendModel;

import java.util.ArrayList;
import java.util.List;

public class YiGuiRecommendPresenter extends BaseSLPresent<YiGuiRecommendFragment> {

    private YiGuiRecommendModel yiGuiRecommendModel;

    public YiGuiRecommendPresenter(YiGuiRecommendFragment mView) {
        super(mView);
        this.yiGuiRecommendModel = YiGuiRecommendModel.getInstance();
    }

    public void queryYiGui(String userId) {
        addDisposable(yiGuiRecommendModel.queryYiGui(userId, mView));
    }

    /**
     * Returns null, not an empty list, both when the history has no entries of type 5 and when any
     * step throws, so callers must null-check.
     */
    public List<AndroidNews> fixMineList() {
        List<AndroidNews> mineNewsList = null;
        try {
            List<AndroidNews> newsList = new ArrayList<>();
            List<HistroyEntry> histroyEntryList = BrowserHistroyManager.getInstance()
                            .queryHistroyByTypeOrderDesc(5);

            if (!CollectionsTool.isEmpty(histroyEntryList)) {
                // Only the first 10 entries in the order the manager returns are kept; with 14
                // entries, indices 0 to 9 are converted and 10 to 13 are dropped.
                if (histroyEntryList.size() > 10) {
                    histroyEntryList = histroyEntryList.subList(0, 10);
                }
                for (HistroyEntry histroyEntry : histroyEntryList) {
                    AndroidNews androidNews = new AndroidNews();
                    // The entry id must be a decimal long; one bad id throws, and the whole list
                    // is discarded rather than skipping that entry.
                    androidNews.setId(Long.parseLong(histroyEntry.getEntryId()));
                    androidNews.setNewsTitle(histroyEntry.getTitle());
                    androidNews.setPlayTime(histroyEntry.getPlayTime());
                    newsList.add(androidNews);
                }
                mineNewsList = newsList;
            }
        }catch (Exception e){
            // any failure (e.g. an unparsable entry id) yields no list
        }
        return mineNewsList;
    }
}
