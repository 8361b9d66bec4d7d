/*
 * Binds one top-level comment row: the author's avatar and name, the review status, the like state
 * and count, a star rating, and a nested list of replies. Each bind builds a fresh
 * LiuYanXiaoBianAdapter for the item's children and wires its like icon to addZan or deleteZan.
 * Those methods send the request on an IO thread and update the tapped reply on the main thread.
 * Taps on the cancel text and on the top-level like icon are only registered here as child clicks,
 * so the screen holding this adapter handles them.
 */
package com.ft.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.LiuYanListBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.slcommon.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiuYanAdapter extends BaseQuickAdapter<LiuYanListBean, BaseViewHolder> {
    Context context;

    public LiuYanAdapter(Context context, int item) {
        super(item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuYanListBean item) {

        CircleImageView userImg = helper.getView(R.id.iv_head);
        ImageView zanImg = helper.getView(R.id.ima_dianzan);

        // addOnClickListener routes taps on these views to the OnItemChildClickListener that the
        // owner sets on this adapter.
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.ima_dianzan);

        // The cancel action is shown only for items that report they can be removed; otherwise it
        // is GONE.
        if (item.isCouldRemove()) {
            helper.setGone(R.id.tv_cancel, true);
        } else {
            helper.setGone(R.id.tv_cancel, false);
        }

        //审核状态
        if (!TextUtils.isEmpty(item.getComment().getStatus() + "")) {
            // Status 8 hides tv_shenhe and shows the lin_zan like row, and every other status does
            // the reverse. getComment must be non-null here and in the later steps.
            if (item.getComment().getStatus() == 8) {
                helper.setGone(R.id.tv_shenhe, false);
                helper.setGone(R.id.lin_zan, true);
            } else {
                helper.setGone(R.id.tv_shenhe, true);
                helper.setGone(R.id.lin_zan, false);
            }
        }

        if (item.getUserInfo() != null) {
            // An empty avatar URL clears the image, so a recycled row does not keep the previous
            // user's picture.
            if (!TextUtils.isEmpty(item.getUserInfo().getHeadimgurl())) {
                ImageLoader.load(item.getUserInfo().getHeadimgurl())
                        .setRectCorner(3)
                        .into(userImg);
            } else {
                userImg.setImageDrawable(null);
            }

            // The name falls back from opName to the weixin nickname and then to the mobile
            // number; an empty opName with the nickname "Lee" shows "Lee".
            if (!TextUtils.isEmpty(item.getUserInfo().getOpName())) {
                helper.setText(R.id.tv_name, item.getUserInfo().getOpName());
            } else if (!TextUtils.isEmpty(item.getUserInfo().getWeixinNickname())) {
                helper.setText(R.id.tv_name, item.getUserInfo().getWeixinNickname());
            } else {
                helper.setText(R.id.tv_name, item.getUserInfo().getMobileNo());
            }

        }

        if (!TextUtils.isEmpty(item.getComment().getContent())) {
            helper.setText(R.id.tv_content, item.getComment().getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        // Any int becomes a non-empty string here, so the count text is set on every bind.
        if (!TextUtils.isEmpty(item.getLikeCount() + "")) {
            helper.setText(R.id.tv_count, item.getLikeCount() + "");
        }

        if (item.isHasLike()) {
            zanImg.setImageResource(R.drawable.common_ic_yidianzan);
        } else {
            zanImg.setImageResource(R.drawable.common_ic_weidianzan);
        }
        //小编列表
        RecyclerView recyXiaoBianList = helper.getView(R.id.recy_list_xiaobian);
        // A new layout manager and child adapter are created on each bind, so the reply list
        // always matches the current item's children.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyXiaoBianList.setLayoutManager(layoutManager);
        List<LiuYanListBean> xiaoBianList = item.getChildren();
        LiuYanXiaoBianAdapter xiaobian_adapter = new LiuYanXiaoBianAdapter(mContext, R.layout.common_liuyan_items_xiaobian);
        recyXiaoBianList.setAdapter(xiaobian_adapter);
        xiaobian_adapter.setNewData(xiaoBianList);
        // Only taps on a reply's like icon are handled. The position indexes the child adapter's
        // data, and the reply's current hasLike decides whether the like is added or removed.
        xiaobian_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ima_dianzan) {

                    if (xiaobian_adapter.getData().get(position).isHasLike()) {
                        deleteZan(xiaobian_adapter, xiaobian_adapter.getData().get(position).getComment().getId(), position);

                    } else {
                        addZan(xiaobian_adapter, xiaobian_adapter.getData().get(position).getComment().getId(), position);

                    }

                }
            }
        });

        //评分
        LinearLayout llStars = helper.getView(R.id.ll_stars);
        ImageView ivStar1 = helper.getView(R.id.iv_star1);
        ImageView ivStar2 = helper.getView(R.id.iv_star2);
        ImageView ivStar3 = helper.getView(R.id.iv_star3);
        ImageView ivStar4 = helper.getView(R.id.iv_star4);
        ImageView ivStar5 = helper.getView(R.id.iv_star5);
        // A score of 0 hides the star row. Otherwise the star at index i is red when i is below
        // the score, so a score of 3 gives three red stars and two gray ones.
        if (item.getComment().getReviewScore() != 0) {

            List<ImageView> ivStarList = new ArrayList<>();
            ivStarList.add(ivStar1);
            ivStarList.add(ivStar2);
            ivStarList.add(ivStar3);
            ivStarList.add(ivStar4);
            ivStarList.add(ivStar5);

            for (int i = 0; i < ivStarList.size(); i++) {
                if (i < item.getComment().getReviewScore()) {
                    ivStarList.get(i).setImageResource(R.drawable.common_ic_red_star);
                } else {
                    ivStarList.get(i).setImageResource(R.drawable.common_ic_gray_star);
                }
            }
            llStars.setVisibility(View.VISIBLE);
        } else {
            llStars.setVisibility(View.GONE);
        }

    }

    // 小编留言添加点赞
    private void addZan(LiuYanXiaoBianAdapter logAdapter, String id, int postion) {
        // Sends the reply's comment id with sceType "2". The request runs on an IO thread and its
        // result is observed on the main thread, so the adapter can be updated there.
        String url = CommonUrlPath.QUERY_ADDZAN;
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("sceType", "2");


        Net.getService(CommonApiService.class).addZan(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> stringBaseNetBean) {
                        // Only a non-null successful response marks the reply liked and adds one
                        // to its count, so 4 becomes 5. Errors and failed responses leave the
                        // reply unchanged, and only the child adapter is refreshed.
                        if (null != stringBaseNetBean && stringBaseNetBean.isSuccess()) {
                            logAdapter.getData().get(postion).setHasLike(true);
                            logAdapter.getData().get(postion).setLikeCount(logAdapter.getData().get(postion).getLikeCount() + 1);
                            logAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 小编留言取消点赞
    private void deleteZan(LiuYanXiaoBianAdapter logAdapter, String id, int postion) {
        // Mirrors addZan against the delete endpoint, with the same parameters and threading.
        String url = CommonUrlPath.QUERY_DELETEZAN;
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("sceType", "2");


        Net.getService(CommonApiService.class).deleteZan(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> stringBaseNetBean) {
                        if (null != stringBaseNetBean && stringBaseNetBean.isSuccess()) {
                            // On success the reply is marked not liked and its count drops by one,
                            // so 5 becomes 4; the count is not clamped at zero.
                            logAdapter.getData().get(postion).setHasLike(false);
                            logAdapter.getData().get(postion).setLikeCount(logAdapter.getData().get(postion).getLikeCount() - 1);
                            logAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
