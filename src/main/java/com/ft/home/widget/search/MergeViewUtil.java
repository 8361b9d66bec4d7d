/*
 * Turns one search result into a one-entry MusicEntry playlist and hands it to one of three play
 * managers, chosen by the result's content type. It then opens the player route. The chosen
 * manager must be filled, and Mp3PlayerManager given its play type, before navigation, so that the
 * player screen finds the new list at index 0 when it opens.
 */
package com.ft.home.widget.search;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.CoursePlayManager;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.home.bean.SearchNewsBean;

import java.util.ArrayList;
import java.util.List;

public class MergeViewUtil {


    public static void go2VideoActivity(SearchNewsBean result) {

        List<MusicEntry> list = new ArrayList<>();
        MusicEntry entry = new MusicEntry();

        // A null result returns here, so no manager is changed and no navigation happens.
        if(result == null) return;
        // The title has its HTML tags removed by ToolBox.delHTMLTag and is set only when it is
        // non-empty.
        if (!TextUtils.isEmpty(result.dataTitle))
            entry.setName(ToolBox.delHTMLTag(  result.dataTitle));

        // This contType check also selects the course branch below, so the flag set here and the
        // manager chosen stay in step only while both checks match.
        if (result.contType == 1) {
            Logger.e("当前歌曲是做功课歌曲");
            entry.setQXZXHX(true);
        }
        entry.setUrl(result.filePath);
        entry.setLength(result.playTime);
        entry.setId(result.dataId);
        if (!TextUtils.isEmpty(result.captionPath))
            entry.setTextUrl(result.captionPath);
        entry.setBgImgpath(ToolBox.getThumbPath(result.thumbPath));

        // The list always holds just this entry, which is why every branch sets the current index
        // to 0.
        list.add(entry);
        // Branch order decides ties. For example, contType 1 with contSubType 206 goes to the
        // course manager, contType 0 with contSubType 206 goes to the song-list manager, and
        // anything else goes to the single manager.
        if (result.contType == 1) {

            CoursePlayManager.getInstance().setCurrentCourseList(list);
            CoursePlayManager.getInstance().setCurrentCourseIndex(0);
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSE);
        } else if (result.contSubType == 206) {
            SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(list);
            SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(0);
            // Only this branch also records the playlist id from result.id, the two titles and the
            // current playing id.
            SowingSinglePlayManager.getInstance().setPlaylistId(result.id);
            SowingSinglePlayManager.getInstance().setNewTitle(result.newsSubtitle);
            SowingSinglePlayManager.getInstance().setNewSubTitle(result.dataTitle);
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            Mp3PlayerManager.getInstance().setCurrentPlayingId(result.dataId);
            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SONGLIST);
        } else {
            SinglePleyManager.getInstance().setCurrentSingleList(list);
            SinglePleyManager.getInstance().setCurrentSingleIndex(0);
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
        }
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

}
