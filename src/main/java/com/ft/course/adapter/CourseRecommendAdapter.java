/*
 * Feeds a RecyclerView of recommended course cards built from AndroidNews items. Each item's
 * course type picks one of two holder types, and both inflate the same card layout. Binding fills
 * the title, an optional subtitle and a thumbnail whose height follows the screen width. It then
 * shows up to the first three children as tappable rows, with a highlight on changed entries. The
 * two card kinds differ in their footer and title actions: special cards lead to the related
 * course through go2Course, which checks local study records to pick how the course page opens.
 * Normal cards lead to a recommendation list for the item itself. setData must supply the list
 * before addData can append to it.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.course.R;
import com.ft.course.activity.CourseRecommendListActivity;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.StudyRecordEntry;

import java.util.List;

public class CourseRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, resolve colours and start every activity these cards open.
     */
    private Context mContext;
    /**
     * Backing list, held by reference. It is null until setData runs, and addData appends into
     * this same object.
     */
    private List<AndroidNews> mList;

    public CourseRecommendAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Keeps the caller's own list object rather than a copy, then redraws every row.
     */
    public void setData(List<AndroidNews> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last given to setData, so setData must run first with a list that
     * supports addAll. The caller's list sees the new items too, because it is the same object.
     */
    public void addData(List<AndroidNews> list){
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<AndroidNews> getData(){
        return mList;
    }

    /**
     * View types come from getCourseType through getItemViewType: 72 builds a SpecialCourseHolder
     * and 71 a NormalCourseHolder, both over one layout. Any other type reaches the final return
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 72){
            //精品课程
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_recommend_courses,null);
            return new SpecialCourseHolder(view);
        }else if(viewType == 71){
            //普通课程
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_recommend_courses,null);
            return new NormalCourseHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches by holder class rather than by view type. Each item therefore reaches the
        // binder that matches the holder onCreateViewHolder built for its course type.
        if(holder instanceof SpecialCourseHolder){
            bindSpecialCourse((SpecialCourseHolder)holder,mList.get(position));
        }else if(holder instanceof NormalCourseHolder){
            bindNormalCourse((NormalCourseHolder)holder,mList.get(position));
        }

    }

    /**
     * Looks up the card's views once per holder. NormalCourseHolder repeats the same ids because
     * both holders inflate the same layout.
     */
    class SpecialCourseHolder extends RecyclerView.ViewHolder{

        TextView tv_title;
        TextView tv_subtitle;
        ImageView iv_thumb;
        LinearLayout lin_one;
        TextView tv_one;
        ImageView iv_new;
        TextView tv_two;
        TextView tv_three;
        TextView tv_left;
        TextView tv_right;
        View v_line;

        LinearLayout lin_two;
        LinearLayout lin_three;

        ImageView iv_new_two;
        ImageView iv_new_three;

        LinearLayout ll_title;

        public SpecialCourseHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            lin_one = itemView.findViewById(R.id.lin_one);
            tv_one = itemView.findViewById(R.id.tv_one);
            iv_new = itemView.findViewById(R.id.iv_new);
            tv_two = itemView.findViewById(R.id.tv_two);
            tv_three = itemView.findViewById(R.id.tv_three);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
            v_line = itemView.findViewById(R.id.v_line);

            lin_two = itemView.findViewById(R.id.lin_two);
            lin_three = itemView.findViewById(R.id.lin_three);

            iv_new_two = itemView.findViewById(R.id.iv_new_two);
            iv_new_three = itemView.findViewById(R.id.iv_new_three);

            ll_title = itemView.findViewById(R.id.ll_title);

        }
    }

    /**
     * Fills a special card with a header and up to three child rows, each opening its own target.
     * The footer's two buttons depend on the related course id and the related topic id. The title
     * area always opens the course through go2Course.
     */
    private void bindSpecialCourse(SpecialCourseHolder specialCourseHolder, final AndroidNews news) {

        specialCourseHolder.tv_title.setText(news.getNewsTitle());
        // Visibility is set in both branches, so a recycled card never keeps an older subtitle;
        // null or empty text hides the view.
        if(TextUtils.isEmpty(news.getNewsSubtitle())){
            specialCourseHolder.tv_subtitle.setVisibility(View.GONE);
        }else {
            specialCourseHolder.tv_subtitle.setVisibility(View.VISIBLE);
            specialCourseHolder.tv_subtitle.setText(news.getNewsSubtitle());
        }
        ViewGroup.LayoutParams lp = specialCourseHolder.iv_thumb.getLayoutParams();
        // Height is 56% of the screen width minus 36dp, written into the existing params object.
        // For example, with a 1080 px display and dip2px(36f) giving 108 px, the height is
        // (int)(0.56 * 972) = 544 px.
        lp.height = (int) (0.56f*(ToolBox.getDisplayWith()-ToolBox.dip2px(36f)));

        // The URL is the stored HOST_RES prefix joined directly to the thumb path with no
        // separator added, and the image is rounded by GlideRoundTransformation(3).
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ news.getThumbPath())
                .bitmapTransformer(new GlideRoundTransformation(3))
                .into(specialCourseHolder.iv_thumb);


        // With no children, all three rows and the second and third titles are hidden, so no row
        // from a recycled card stays on screen.
        if(CollectionsTool.isEmpty(news.getChildren())){
            specialCourseHolder.lin_one.setVisibility(View.GONE);
            specialCourseHolder.tv_two.setVisibility(View.GONE);
            specialCourseHolder.tv_three.setVisibility(View.GONE);
            specialCourseHolder.lin_two.setVisibility(View.GONE);
            specialCourseHolder.lin_three.setVisibility(View.GONE);
        }else{


            // Rows are filled in index order from the first three children, and any later children
            // are never shown.
            final AndroidNews one_news = news.getChildren().get(0);
            specialCourseHolder.lin_one.setVisibility(View.VISIBLE);
            // Only a hasChange of exactly 1 gives the highlight colour and the new badge. Any
            // other value resets both, which recycled rows depend on.
            if(one_news.getHasChange() == 1){
                specialCourseHolder.tv_one.setTextColor(mContext.getResources().getColor(R.color.ce05a4c));
                specialCourseHolder.iv_new.setVisibility(View.VISIBLE);
            }else{
                specialCourseHolder.tv_one.setTextColor(mContext.getResources().getColor(R.color.common_c333333));
                specialCourseHolder.iv_new.setVisibility(View.GONE);
            }
            specialCourseHolder.tv_one.setText(one_news.getNewsTitle());
            // The handler captures this child object at bind time, so a tap opens the child that
            // was displayed.
            specialCourseHolder.lin_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //专栏类型13按引用栏目id跳转，其余按自身id跳转
                    if(one_news.getNewsType()==13){
                        SchemaUtil.skipTo(one_news.getRefColumnId()+"",one_news.getThumbPath(),one_news.getNewsTitle(),one_news.getNewsType());
                    }else{
                        SchemaUtil.skipTo(one_news.getId()+"",one_news.getThumbPath(),one_news.getNewsTitle(),one_news.getNewsType());
                    }
                }
            });

            // The second row appears only when there are at least two children. Otherwise the
            // whole row is hidden.
            if(news.getChildren().size()>=2){
                final AndroidNews two_news = news.getChildren().get(1);
                specialCourseHolder.lin_two.setVisibility(View.VISIBLE);
                specialCourseHolder.tv_two.setVisibility(View.VISIBLE);
                specialCourseHolder.tv_two.setText(two_news.getNewsTitle());
                if(two_news.getHasChange() == 1){
                    specialCourseHolder.tv_two.setTextColor(mContext.getResources().getColor(R.color.ce05a4c));
                    specialCourseHolder.iv_new_two.setVisibility(View.VISIBLE);
                }else{
                    specialCourseHolder.tv_two.setTextColor(mContext.getResources().getColor(R.color.common_c333333));
                    specialCourseHolder.iv_new_two.setVisibility(View.GONE);
                }
                specialCourseHolder.lin_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //专栏类型13按引用栏目id跳转，其余按自身id跳转
                        if(two_news.getNewsType()==13){
                            SchemaUtil.skipTo(two_news.getRefColumnId()+"",two_news.getThumbPath(),two_news.getNewsTitle(),two_news.getNewsType());
                        }else{
                            SchemaUtil.skipTo(two_news.getId()+"",two_news.getThumbPath(),two_news.getNewsTitle(),two_news.getNewsType());
                        }

                    }
                });
            }else{
                specialCourseHolder.lin_two.setVisibility(View.GONE);
            }
            // The third row follows the same rule with a threshold of three children.
            if(news.getChildren().size()>=3){
                final AndroidNews three_news = news.getChildren().get(2);
                specialCourseHolder.lin_three.setVisibility(View.VISIBLE);
                specialCourseHolder.tv_three.setVisibility(View.VISIBLE);
                specialCourseHolder.tv_three.setText(three_news.getNewsTitle());
                if(three_news.getHasChange() == 1){
                    specialCourseHolder.tv_three.setTextColor(mContext.getResources().getColor(R.color.ce05a4c));
                    specialCourseHolder.iv_new_three.setVisibility(View.VISIBLE);
                }else{
                    specialCourseHolder.tv_three.setTextColor(mContext.getResources().getColor(R.color.common_c333333));
                    specialCourseHolder.iv_new_three.setVisibility(View.GONE);
                }
                specialCourseHolder.lin_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //专栏类型13按引用栏目id跳转，其余按自身id跳转
                        if(three_news.getNewsType()==13){
                            SchemaUtil.skipTo(three_news.getRefColumnId()+"",three_news.getThumbPath(),three_news.getNewsTitle(),three_news.getNewsType());
                        }else{
                            SchemaUtil.skipTo(three_news.getId()+"",three_news.getThumbPath(),three_news.getNewsTitle(),three_news.getNewsType());
                        }

                    }
                });
            }else{
                specialCourseHolder.lin_three.setVisibility(View.GONE);
            }
        }



        // A non-zero related course id shows the left footer button, which opens the course
        // through go2Course with index 0.
        if(news.getRltCurricId() != 0){
            specialCourseHolder.tv_left.setVisibility(View.VISIBLE);
            specialCourseHolder.tv_left.setText("了解课程");
            specialCourseHolder.tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    go2Course(news,0);

                }
            });
        }else{
            specialCourseHolder.tv_left.setVisibility(View.GONE);
        }

        // A non-zero related topic id shows the right button. It opens the recommendation list
        // keyed by that topic id, not by the item's own id. thumbPath is added only when
        // isIsappbig is true.
        if(news.getRltTopicId() != 0){
            specialCourseHolder.tv_right.setVisibility(View.VISIBLE);
            specialCourseHolder.tv_right.setText("相关");
            specialCourseHolder.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,CourseRecommendListActivity.class);
                    intent.putExtra("newsId",news.getRltTopicId());
                    intent.putExtra("title",news.getNewsTitle());
                    if(news.isIsappbig()){
                        intent.putExtra("thumbPath",news.getThumbPath());
                    }
                    mContext.startActivity(intent);
                }
            });
        }else{
            specialCourseHolder.tv_right.setVisibility(View.GONE);
        }

        // The divider between the footer buttons appears only when both buttons are visible, that
        // is, when both ids are non-zero.
        if(news.getRltCurricId() != 0 && news.getRltTopicId() != 0){
            specialCourseHolder.v_line.setVisibility(View.VISIBLE);
        }else{
            specialCourseHolder.v_line.setVisibility(View.GONE);
        }


        // Unlike the footer buttons, the title area is wired on every bind and always calls
        // go2Course with index 1, whatever the related course id.
        specialCourseHolder.ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                go2Course(news,1);

            }
        });

    }

    /**
     * 跳转课程主页
     * @param news
     * @param i 0代表“了解课程”，1代表“标题”
     */

    private void go2Course(AndroidNews news,int i) {

        //是否学习过该课程
        boolean isStudy=false;

        //查询所有学习记录
        List<StudyRecordEntry> allStudyRecord = PlayTimeDbManager.getImpl().queryAllStudyRecords();

        // Scans every stored study record and stops at the first whose seriesId equals the related
        // course id written as a decimal string. For example, id 42 matches "42" but not "042".
        // Records with an empty seriesId are skipped, and an empty result leaves isStudy false.
        if(!CollectionsTool.isEmpty(allStudyRecord)){
            for(StudyRecordEntry studyRecordEntry: allStudyRecord){
                if(!TextUtils.isEmpty(studyRecordEntry.seriesId)){
                    if(studyRecordEntry.seriesId.equals(""+news.getRltCurricId())){
                        isStudy=true;
                        break;
                    }
                }
            }
        }

        // A studied course opens through the three-argument overload, whose last argument always
        // equals i (0 or 1). A course with no matching record uses the two-argument overload, and
        // i has no effect.
        if(isStudy){
           //学习过
            if(i==0){
                //了解课程
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext,news.getRltCurricId(),0);
            }else{
                //标题
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext,news.getRltCurricId(),1);
            }
        }else{
            //未学习过
            CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext,news.getRltCurricId());
        }

    }

    /**
     * Performs the same view lookups over the same layout as SpecialCourseHolder. It is a separate
     * class so onBindViewHolder can choose the binder by holder class.
     */
    class NormalCourseHolder extends RecyclerView.ViewHolder{

        TextView tv_title;
        TextView tv_subtitle;
        ImageView iv_thumb;
        LinearLayout lin_one;
        TextView tv_one;
        ImageView iv_new;
        TextView tv_two;
        TextView tv_three;
        TextView tv_left;
        TextView tv_right;
        View v_line;

        LinearLayout lin_two;
        LinearLayout lin_three;

        ImageView iv_new_two;
        ImageView iv_new_three;

        LinearLayout ll_title;

        public NormalCourseHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            lin_one = itemView.findViewById(R.id.lin_one);
            tv_one = itemView.findViewById(R.id.tv_one);
            iv_new = itemView.findViewById(R.id.iv_new);
            tv_two = itemView.findViewById(R.id.tv_two);
            tv_three = itemView.findViewById(R.id.tv_three);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
            v_line = itemView.findViewById(R.id.v_line);

            lin_two = itemView.findViewById(R.id.lin_two);
            lin_three = itemView.findViewById(R.id.lin_three);

            iv_new_two = itemView.findViewById(R.id.iv_new_two);
            iv_new_three = itemView.findViewById(R.id.iv_new_three);

            ll_title = itemView.findViewById(R.id.ll_title);


        }
    }

    /**
     * Fills a normal card with the same header and child rows as a special card. Here the title
     * area and the left button open the recommendation list for this item's own id, and the right
     * button is never shown.
     */
    private void bindNormalCourse(NormalCourseHolder normalCourseHolder, final AndroidNews news) {

        normalCourseHolder.tv_title.setText(news.getNewsTitle());
        if(TextUtils.isEmpty(news.getNewsSubtitle())){
            normalCourseHolder.tv_subtitle.setVisibility(View.GONE);
        }else {
            normalCourseHolder.tv_subtitle.setVisibility(View.VISIBLE);
            normalCourseHolder.tv_subtitle.setText(news.getNewsSubtitle());
        }
        ViewGroup.LayoutParams lp = normalCourseHolder.iv_thumb.getLayoutParams();
        lp.height = (int) (0.56f*(ToolBox.getDisplayWith()-ToolBox.dip2px(36f)));

        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ news.getThumbPath())
                .bitmapTransformer(new GlideRoundTransformation(3))
                .into(normalCourseHolder.iv_thumb);

        // With no children, every row is hidden, as on special cards.
        if(CollectionsTool.isEmpty(news.getChildren())){

            normalCourseHolder.lin_one.setVisibility(View.GONE);
            normalCourseHolder.tv_two.setVisibility(View.GONE);
            normalCourseHolder.tv_three.setVisibility(View.GONE);
            normalCourseHolder.lin_two.setVisibility(View.GONE);
            normalCourseHolder.lin_three.setVisibility(View.GONE);
            // Clearing the title listener stops a recycled card from keeping a handler bound to an
            // earlier item.
            normalCourseHolder.ll_title.setOnClickListener(null);
        }else{
            normalCourseHolder.lin_one.setVisibility(View.VISIBLE);

            AndroidNews androidNews_one = news.getChildren().get(0);
            if(androidNews_one.getHasChange()==1){
                //是新增内容
                normalCourseHolder.tv_one.setTextColor(mContext.getResources().getColor(R.color.ce05a4c));
                normalCourseHolder.iv_new.setVisibility(View.VISIBLE);
            }else{
                //不是新增内容
                normalCourseHolder.tv_one.setTextColor(mContext.getResources().getColor(R.color.common_c333333));
                normalCourseHolder.iv_new.setVisibility(View.GONE);
            }
            normalCourseHolder.tv_one.setText(androidNews_one.getNewsTitle());

            // Rows two and three are shown only when the list has at least two or three children
            // respectively.
            if(news.getChildren().size()>=2){
                normalCourseHolder.lin_two.setVisibility(View.VISIBLE);
                normalCourseHolder.tv_two.setVisibility(View.VISIBLE);

                AndroidNews androidNews_two = news.getChildren().get(1);
                normalCourseHolder.tv_two.setText(androidNews_two.getNewsTitle());
                if(androidNews_two.getHasChange()==1){
                    normalCourseHolder.tv_two.setTextColor(mContext.getResources().getColor(R.color.ce05a4c));
                    normalCourseHolder.iv_new_two.setVisibility(View.VISIBLE);
                }else{
                    normalCourseHolder.tv_two.setTextColor(mContext.getResources().getColor(R.color.common_c333333));
                    normalCourseHolder.iv_new_two.setVisibility(View.GONE);
                }
            }else{
                normalCourseHolder.lin_two.setVisibility(View.GONE);
            }

            if(news.getChildren().size()>=3){
                normalCourseHolder.lin_three.setVisibility(View.VISIBLE);
                normalCourseHolder.tv_three.setVisibility(View.VISIBLE);

                AndroidNews androidNews_three = news.getChildren().get(2);
                normalCourseHolder.tv_three.setText(androidNews_three.getNewsTitle());
                if(androidNews_three.getHasChange()==1){
                    normalCourseHolder.tv_three.setTextColor(mContext.getResources().getColor(R.color.ce05a4c));
                    normalCourseHolder.iv_new_three.setVisibility(View.VISIBLE);
                }else{
                    normalCourseHolder.tv_three.setTextColor(mContext.getResources().getColor(R.color.common_c333333));
                    normalCourseHolder.iv_new_three.setVisibility(View.GONE);
                }

            }else{
                normalCourseHolder.lin_three.setVisibility(View.GONE);
            }

            // These handlers read news.getChildren() again at tap time instead of capturing the
            // child, so they act on whatever the list holds then. Rows two and three are hidden
            // when the list was shorter at bind time, so their handlers run only for rows that
            // were shown.
            normalCourseHolder.lin_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //专栏类型13按引用栏目id跳转，其余按自身id跳转
                    if(news.getChildren().get(0).getNewsType()==13){
                        SchemaUtil.skipTo(news.getChildren().get(0).getRefColumnId()+"",news.getChildren().get(0).getThumbPath(),news.getChildren().get(0).getNewsTitle(),news.getChildren().get(0).getNewsType());
                    }else{
                        SchemaUtil.skipTo(news.getChildren().get(0).getId()+"",news.getChildren().get(0).getThumbPath(),news.getChildren().get(0).getNewsTitle(),news.getChildren().get(0).getNewsType());
                    }
                }
            });
            normalCourseHolder.lin_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //专栏类型13按引用栏目id跳转，其余按自身id跳转
                    if(news.getChildren().get(1).getNewsType()==13){
                        SchemaUtil.skipTo(news.getChildren().get(1).getRefColumnId()+"",news.getChildren().get(1).getThumbPath(),news.getChildren().get(1).getNewsTitle(),news.getChildren().get(1).getNewsType());
                    }else{
                        SchemaUtil.skipTo(news.getChildren().get(1).getId()+"",news.getChildren().get(1).getThumbPath(),news.getChildren().get(1).getNewsTitle(),news.getChildren().get(1).getNewsType());
                    }

                }
            });
            normalCourseHolder.lin_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //专栏类型13按引用栏目id跳转，其余按自身id跳转
                    if(news.getChildren().get(2).getNewsType()==13){
                        SchemaUtil.skipTo(news.getChildren().get(2).getRefColumnId()+"",news.getChildren().get(2).getThumbPath(),news.getChildren().get(2).getNewsTitle(),news.getChildren().get(2).getNewsType());
                    }else{
                        SchemaUtil.skipTo(news.getChildren().get(2).getId()+"",news.getChildren().get(2).getThumbPath(),news.getChildren().get(2).getNewsTitle(),news.getChildren().get(2).getNewsType());
                    }

                }
            });
            // Set only when there are children. It opens the recommendation list keyed by the
            // item's own id, with thumbPath added only for isIsappbig items.
            normalCourseHolder.ll_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,CourseRecommendListActivity.class);
                    intent.putExtra("newsId",news.getId());
                    intent.putExtra("title",news.getNewsTitle());

                    if(news.isIsappbig()){
                        intent.putExtra("thumbPath",news.getThumbPath());
                    }

                    mContext.startActivity(intent);
                }
            });
        }

        // The left button is shown on every normal card with a fixed label. Whether or not there
        // are children, it opens the same list as the title area.
        normalCourseHolder.tv_left.setVisibility(View.VISIBLE);
        normalCourseHolder.tv_left.setText("查看更多");
        normalCourseHolder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext,CourseRecommendListActivity.class);
                intent.putExtra("newsId",news.getId());
                intent.putExtra("title",news.getNewsTitle());

                if(news.isIsappbig()){
                    intent.putExtra("thumbPath",news.getThumbPath());
                }

                mContext.startActivity(intent);
            }
        });


        // Hidden on every bind, so a normal card never shows the right button.
        normalCourseHolder.tv_right.setVisibility(View.GONE);

        // Divider visibility follows the same rule as on special cards: both related ids must be
        // non-zero.
        if(news.getRltCurricId() != 0 && news.getRltTopicId() != 0){
            normalCourseHolder.v_line.setVisibility(View.VISIBLE);
        }else{
            normalCourseHolder.v_line.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionsTool.isEmpty flags the list and its size otherwise.
        // RecyclerView then asks for no positions until setData supplies items.
        return CollectionsTool.isEmpty(mList)?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the course type through unchanged as the view type. onCreateViewHolder builds a
        // holder only for 71 and 72.
        return mList.get(position).getCourseType();
    }
}
