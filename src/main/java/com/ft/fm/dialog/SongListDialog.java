/*
 * Shows a full-width playlist sheet anchored to the bottom of the screen, with playback controls.
 * When it is built, it reads the current speed and play mode from the shared Mp3PlayerManager
 * singleton. The caller fills the list with setData and moves the highlight with setSelectedItem.
 * Item taps, mode cycling, 15-second skips, speed choices and timing choices go to one
 * SongListDialogOnCLickListener instead of being applied here. Pulling up to load more asks
 * MusicRequestUtil for the next 20-item page of whichever source the player is playing, then
 * redraws the rows from that source's play manager.
 */
package com.ft.fm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.utils.Logger;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.fm.R;
import com.ft.fm.adapter.SongListAdapter;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.PlayModel;
import com.ft.funcmp3.ServiceRequestCallBack;
import com.ft.funcmp3.manager.CollectDetailPlayManager;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.ft.funcmp3.manager.MasterSayingPlayManager;
import com.ft.funcmp3.manager.ReadJingZhouPlayManager;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.funcmp3.manager.YiGuiDetailPlayManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SongListDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private RecyclerView recy_list;


    private TextView tv_close;

    private TextView tv_music_num;

    private RelativeLayout re_whole;

    private ImageView image_houtui15;

    private ImageView image_liangbei;

    private ImageView image_dingshi;

    private ImageView image_biaoji;

    private ImageView image_qianjin15;

    private RelativeLayout re_lop;

    private ImageView img_lop;

    private TextView tv_lop;


    private SongListAdapter songListAdapter;

    /**
     * Replaced only by setData. Item clicks look up their MusicEntry here by adapter position.
     */
    private List<MusicEntry> list = new ArrayList<>();

    /**
     * Receives every forwarded action. Each call site checks it for null, so without a listener
     * the dialog only changes its own views.
     */
    SongListDialogOnCLickListener songListDialogOnCLickListener;

    /**
     * Label of the shown speed, passed to SpeedDialog as its current choice. It is kept in step
     * with the image_liangbei icon.
     */
    private String beisu = "1x";

    /**
     * Last speed picked in SpeedDialog. It starts at 1.0 and initView does not set it from the
     * player's speed; only getValue changes it.
     */
    private float speed = 1.0f;

    private BPRefreshLayout refreshlayout;

    /**
     * All views are built in the constructor, so setData and setSelectedItem can be called right
     * after construction, before show.
     */
    public SongListDialog(Context context) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        init();
    }

    /**
     * A width of MATCH_PARENT and BOTTOM gravity make this a full-width bottom sheet. initView
     * must run before initClickListener, because the listeners attach to views that initView looks
     * up.
     */
    private void init() {
        setContentView(R.layout.fm_dialog_song_list);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        initView();
        initClickListener();
    }

    public SongListDialogOnCLickListener getSongListDialogOnCLickListener() {
        return songListDialogOnCLickListener;
    }

    public void setSongListDialogOnCLickListener(SongListDialogOnCLickListener songListDialogOnCLickListener) {
        this.songListDialogOnCLickListener = songListDialogOnCLickListener;
    }

    /**
     * Gives the adapter and the click lookup list the same reference, then highlights current. The
     * count text changes only for a non-null list, so a null list leaves the old count showing.
     */
    public void setData(List<MusicEntry> list, int current) {
        this.list = list;
        songListAdapter.setNewData(list);
        songListAdapter.setSelectItem(current);
        if (list != null) {
            tv_music_num.setText(list.size() + "个单曲");
        }

    }

    /**
     * The adapter is created during construction, so after the constructor this null check always
     * passes.
     */
    public void setSelectedItem(int pos) {
        if (songListAdapter != null) {
            songListAdapter.setSelectItem(pos);
        }
    }


    private void initView() {

        recy_list = findViewById(R.id.recy_list);

        refreshlayout = findViewById(R.id.refreshlayout);
        refreshlayout.init();
        // Pull-down refresh is off. Only the load-more gesture wired in initClickListener stays
        // active.
        refreshlayout.setEnableRefresh(false);
        re_whole = findViewById(R.id.re_whole);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(layoutManager);

        image_houtui15 = findViewById(R.id.image_houtui15);
        image_liangbei = findViewById(R.id.image_liangbei);
        image_dingshi = findViewById(R.id.image_dingshi);
        image_biaoji = findViewById(R.id.image_biaoji);
        image_qianjin15 = findViewById(R.id.image_qianjin15);

        tv_music_num = findViewById(R.id.tv_music_num);

        tv_close = findViewById(R.id.tv_close);


        songListAdapter = new SongListAdapter(mContext, R.layout.fm_items_gedan);
        recy_list.setAdapter(songListAdapter);

        // Highlights the tapped row at once, then resolves the entry from the list field by
        // position and hands both to the listener. The dialog stays open.
        songListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                songListAdapter.setSelectItem(position);

                if (songListDialogOnCLickListener != null) {
                    songListDialogOnCLickListener.clickItem(list.get(position), position);
                }

            }
        });

        // Maps the player's speed to a label and icon by exact float equality. All six compared
        // values are exactly representable, so a speed set from the same literals matches. Any
        // other value leaves beisu at 1x and keeps the layout's default icon.
        float currentSpeed = Mp3PlayerManager.getInstance().getCurrentSpeed();
        if (currentSpeed == 2) {
            beisu = "2x";
            image_liangbei.setImageResource(R.drawable.fm_ic_beisu6);
        } else if (currentSpeed == 1.5f) {
            beisu = "1.5x";
            image_liangbei.setImageResource(R.drawable.fm_ic_beisu5);
        } else if (currentSpeed == 1.25f) {
            beisu = "1.25x";
            image_liangbei.setImageResource(R.drawable.fm_ic_beisu3);
        } else if (currentSpeed == 1f) {
            beisu = "1x";
            image_liangbei.setImageResource(R.drawable.fm_ic_beisu4);
        } else if (currentSpeed == 0.75f) {
            beisu = "0.75x";
            image_liangbei.setImageResource(R.drawable.fm_ic_beisu2);
        } else if (currentSpeed == 0.5f) {
            beisu = "0.5x";
            image_liangbei.setImageResource(R.drawable.fm_ic_beisu1);
        }



        re_lop = findViewById(R.id.re_lop);
        img_lop = findViewById(R.id.image_danqu);
        tv_lop = findViewById(R.id.tv_lop);

        // A mode outside these three leaves the layout's default icon and text.
        PlayModel playModel = Mp3PlayerManager.getInstance().getPlayModel();

        if (playModel == PlayModel.SINGLELOPPING) {
            img_lop.setImageResource(R.drawable.fm_ic_dan_xunhuan);
            tv_lop.setText("单曲循环");
        } else if (playModel == PlayModel.SEQUENCE) {
            img_lop.setImageResource(R.drawable.fm_ic_squeue);
            tv_lop.setText("顺序播放");
        } else if (playModel == PlayModel.WHOLELOPPING) {
            img_lop.setImageResource(R.drawable.fm_ic_list_loping);
            tv_lop.setText("列表循环");
        }

        // Each tap moves SINGLELOPPING to WHOLELOPPING (code 1), SEQUENCE to SINGLELOPPING (code
        // 2) and WHOLELOPPING to SEQUENCE (code 3), and the label changes before the listener
        // acts. The mode is read again from Mp3PlayerManager on every tap, so the listener has to
        // change the player's mode or the next tap repeats the same step. An unknown mode sends
        // code 0.
        re_lop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int mode = 0;

                PlayModel playModel = Mp3PlayerManager.getInstance().getPlayModel();

                if (playModel == PlayModel.SINGLELOPPING) {
                    img_lop.setImageResource(R.drawable.fm_ic_list_loping);
                    tv_lop.setText("列表循环");
                    mode = 1;
                } else if (playModel == PlayModel.SEQUENCE) {
                    img_lop.setImageResource(R.drawable.fm_ic_dan_xunhuan);
                    tv_lop.setText("单曲循环");
                    mode = 2;
                } else if (playModel == PlayModel.WHOLELOPPING) {
                    img_lop.setImageResource(R.drawable.fm_ic_squeue);
                    tv_lop.setText("顺序播放");
                    mode = 3;
                }

                if (songListDialogOnCLickListener != null) {
                    songListDialogOnCLickListener.setModel(mode);
                }
            }
        });
    }

    /**
     * Blocks or allows taps on the play-mode row without changing the mode it shows.
     */
    public void setPlayModleEnabled(boolean enable) {
        re_lop.setEnabled(enable);
    }

    private void initClickListener() {
        image_houtui15.setOnClickListener(this);
        image_liangbei.setOnClickListener(this);
        image_dingshi.setOnClickListener(this);
        image_biaoji.setOnClickListener(this);
        image_qianjin15.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        re_whole.setOnClickListener(this);

        // finishLoadmore runs before the request, so the footer closes at once. The rows change
        // later, when the request succeeds, and not at all on failure.
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
                loadMore();

            }
        });
    }

    /**
     * The skip buttons ask the listener to move 15 seconds back or forward. The speed and timing
     * buttons open a new sub-dialog on each tap and forward the choice. tv_close and the outer
     * re_whole container both dismiss.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_houtui15) {


            if (songListDialogOnCLickListener != null) {
                songListDialogOnCLickListener.backSomeSenonds(15);
            }


        } else if (id == R.id.image_liangbei) {
            // SpeedDialog opens on the current label. A label outside the six known ones keeps the
            // previous speed and icon, but chooseSpeed is still called with that previous speed.
            SpeedDialog dialog = new SpeedDialog(mContext, beisu);

            dialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
                @Override
                public void getValue(String item) {
                    if (item.equals("2x")) {
                        image_liangbei.setImageResource(R.drawable.fm_ic_beisu6);

                        beisu = "2x";
                        speed = 2;
                    } else if (item.equals("1.5x")) {
                        image_liangbei.setImageResource(R.drawable.fm_ic_beisu5);

                        beisu = "1.5x";
                        speed = 1.5f;
                    } else if (item.equals("1.25x")) {
                        beisu = "1.25x";
                        speed = 1.25f;
                        image_liangbei.setImageResource(R.drawable.fm_ic_beisu3);
                    } else if (item.equals("1x")) {
                        beisu = "1x";
                        speed = 1;
                        image_liangbei.setImageResource(R.drawable.fm_ic_beisu4);
                    } else if (item.equals("0.75x")) {
                        beisu = "0.75x";
                        speed = 0.75f;
                        image_liangbei.setImageResource(R.drawable.fm_ic_beisu2);
                    } else if (item.equals("0.5x")) {
                        beisu = "0.5x";
                        speed = 0.5f;
                        image_liangbei.setImageResource(R.drawable.fm_ic_beisu1);
                    }

                    if (songListDialogOnCLickListener != null) {
                        songListDialogOnCLickListener.chooseSpeed(speed);
                    }

                }
            });

            dialog.show();


        } else if (id == R.id.image_dingshi) {

            // The picked time and its display string go straight to the listener. This dialog
            // keeps no timing state of its own.
            TimingDialog timingDialog = new TimingDialog(mContext, new TimingDialog.SelectFixTimeListener() {
                @Override
                public void selectTime(int time, String timeString) {

                    if (songListDialogOnCLickListener != null) {
                        songListDialogOnCLickListener.fixTime(time, timeString);
                    }
                }
            });
            timingDialog.show();

        } else if (id == R.id.image_biaoji) {


        } else if (id == R.id.image_qianjin15) {

            if (songListDialogOnCLickListener != null) {
                songListDialogOnCLickListener.forwardSomeSenonds(15);
            }

        } else if (id == R.id.tv_close) {
            dismiss();

        } else if (id == R.id.re_whole) {
            dismiss();
        }
    }

    /**
     * Pages hold 20 items. A source size that is not a multiple of 20 means the last page came
     * back short, so nothing is loaded. Otherwise the request asks for page size / 20 + 1. For
     * example, 40 loaded items give page 2 and request page 3, while 45 items return early. An
     * empty source, size 0, requests page 1.
     */
    private void loadMore() {

        Mp3VideoType mp3VideoType = Mp3PlayerManager.getInstance().getMp3VideoType();

        // This check is not part of the else-if chain below, but the types differ, so at most one
        // branch runs per call. Its early return leaves the whole method.
        if (mp3VideoType == Mp3VideoType.SONGLIST) {

            List<MusicEntry> list = SowingSinglePlayManager.getInstance().getCurrentSowingSingleList();
            if (list.size() % 20 != 0) {
                return;
            }
            int page = list.size() / 20;

            MusicRequestUtil.getSwoingSingleNext(page + 1, SowingSinglePlayManager.getInstance().getFrom(), new ServiceRequestCallBack() {
                @Override
                public void requesetSuccess() {
                    // On success, the adapter and the count are rebuilt from the manager's current
                    // list instead of being appended to, so the sheet shows whatever the manager
                    // holds after the request.
                    SongListDialog.this.songListAdapter.setNewData(SowingSinglePlayManager.getInstance().getCurrentSowingSingleList());
                    SongListDialog.this.tv_music_num.setText(SowingSinglePlayManager.getInstance().getCurrentSowingSingleList().size() + "个单曲");

                }

                @Override
                public void requestFail() {

                }
            });
        }


        // Unlike SONGLIST, which also sends SowingSinglePlayManager.getFrom(), this request passes
        // only the page number.
        if (mp3VideoType == Mp3VideoType.MASTER_SAYING) {

            List<MusicEntry> list = MasterSayingPlayManager.getInstance().getCurrentSowingSingleList();
            if (list.size() % 20 != 0) {
                return;
            }
            int page = list.size() / 20;

            MusicRequestUtil.getMasterSaying(page + 1, new ServiceRequestCallBack() {
                @Override
                public void requesetSuccess() {
                    SongListDialog.this.songListAdapter.setNewData(MasterSayingPlayManager.getInstance().getCurrentSowingSingleList());
                    SongListDialog.this.tv_music_num.setText(MasterSayingPlayManager.getInstance().getCurrentSowingSingleList().size() + "个单曲");

                }

                @Override
                public void requestFail() {

                }
            });
        } else if (mp3VideoType == Mp3VideoType.COLLECT_DETAIL) {

            List<MusicEntry> list = CollectDetailPlayManager.getInstance().getCurrentCollectDetailList();
            if (list.size() % 20 != 0) {
                return;
            }
            int page = list.size() / 20;

            MusicRequestUtil.getCollectDetailNext(page + 1, new ServiceRequestCallBack() {
                @Override
                public void requesetSuccess() {
                    SongListDialog.this.songListAdapter.setNewData(CollectDetailPlayManager.getInstance().getCurrentCollectDetailList());
                    SongListDialog.this.tv_music_num.setText(CollectDetailPlayManager.getInstance().getCurrentCollectDetailList().size() + "个单曲");

                }

                @Override
                public void requestFail() {

                }
            });
        } else if (mp3VideoType == Mp3VideoType.COURSEDETAIL) {

            // The course source takes its page from getWholeSize rather than from the shown list's
            // length, but it still redraws from the list getter.
            int size = CurriculumSystemPlayManager.getInstance().getWholeSize();
            if (size % 20 != 0) {
                return;
            }
            int page = size / 20;

            MusicRequestUtil.getCourseDetailNext(page + 1, new ServiceRequestCallBack() {
                @Override
                public void requesetSuccess() {
                    SongListDialog.this.songListAdapter.setNewData(CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList());
                    SongListDialog.this.tv_music_num.setText(CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList().size() + "个单曲");

                }

                @Override
                public void requestFail() {

                }
            });
        } else if (mp3VideoType == Mp3VideoType.YIGUI) {

            // YIGUI also pages by getWholeSize and logs that size before the multiple-of-20 check.
            int size = YiGuiDetailPlayManager.getInstance().getWholeSize();

            Logger.e("size===" + size);
            if (size % 20 != 0) {
                return;
            }
            int page = size / 20;

            MusicRequestUtil.getYiGuiDetailNext(page + 1, new ServiceRequestCallBack() {
                @Override
                public void requesetSuccess() {
                    SongListDialog.this.songListAdapter.setNewData(YiGuiDetailPlayManager.getInstance().getCurrentYiGuiList());
                    SongListDialog.this.tv_music_num.setText(YiGuiDetailPlayManager.getInstance().getCurrentYiGuiList().size() + "个单曲");

                }

                @Override
                public void requestFail() {

                }
            });
        } else if (mp3VideoType == Mp3VideoType.READ_JINGZHOU) {

            List<MusicEntry> list = ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList();

            if (list.size() % 20 != 0) {
                return;
            }
            int page = list.size() / 20;

            MusicRequestUtil.getReadJingZhouNext(page + 1, new ServiceRequestCallBack() {
                @Override
                public void requesetSuccess() {
                    SongListDialog.this.songListAdapter.setNewData(ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList());
                    SongListDialog.this.tv_music_num.setText(ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList().size() + "个单曲");

                }

                @Override
                public void requestFail() {

                }
            });


        }
    }


    /**
     * Callbacks through which the host applies the dialog's actions to playback. setModel receives
     * the codes 0 to 3 chosen at the play-mode row, and the two seek methods are called with 15
     * wherever this class calls them.
     */
    public interface SongListDialogOnCLickListener {
        void clickItem(MusicEntry musicEntry, int position);

        void setModel(int model);

        void backSomeSenonds(int secs);

        void chooseSpeed(float speed);

        void fixTime(int time, String timeString);

        void forwardSomeSenonds(int secs);

    }

}
