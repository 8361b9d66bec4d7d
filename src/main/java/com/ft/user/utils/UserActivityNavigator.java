/*
 * Keeps a static stack of AppCompatActivity instances: the oldest is at the bottom and the newest
 * is on top. The top entry is used as the launching context for navigation. The stack grows only
 * through addActivity. It shrinks through removerActivity, the class-filter methods,
 * finishSpecifiedActivity and removeAll. navigator() returns the shared instance and clears the
 * transition settings, so setShared and setSharedElements must be chained after it and before a
 * navigateTo call. Every navigateTo overload ends in one of two methods, which start either a
 * scene-transition launch or a plain start.
 */
package com.ft.user.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.ft.common.utils.Logger;

import java.util.Iterator;
import java.util.Stack;

/**
 * User相关activity导航
 */
public class UserActivityNavigator {
    private static UserActivityNavigator userActivityNavigator;

    /**
     * removeAll sets this to null and only navigator() recreates it, so after removeAll other
     * methods must be reached through navigator().
     */
    private static Stack<AppCompatActivity> activityStack = new Stack<AppCompatActivity>();
    /**
     * Static like sharedElements, so a setting lasts until the next navigator() call, not just for
     * one instance.
     */
    private static boolean isShared = false;
    private static Pair<View, String>[] sharedElements;


    /**
     * 获取单例，并重置动画设置
     *
     * @return
     */
    public static UserActivityNavigator navigator() {
        // Cleared on every call so a transition set for an earlier navigation is not reused by
        // this one.
        isShared = false;
        sharedElements = null;
        //如果单例对象不存在，则生成单例对象
        if (userActivityNavigator == null)
            userActivityNavigator = new UserActivityNavigator();
        //如果堆栈为空,则生成堆栈
        if (activityStack == null)
            activityStack = new Stack<>();
        return userActivityNavigator;
    }

    /**
     * 是否使用android提供的动画效果
     *
     * @param shared
     * @return
     */
    public UserActivityNavigator setShared(boolean shared) {
        isShared = shared;
        return this;
    }

    /**
     * 设置跳转动画视图及名字
     *
     * @param sharedElements
     * @return
     */
    public UserActivityNavigator setSharedElements(Pair<View, String>... sharedElements) {
        // Writes the static field; the instance qualifier does not make it per-instance.
        this.sharedElements = sharedElements;
        return this;
    }

    /**
     * 普通跳转
     *
     * @param cls 要去的activity
     */
    public void navigateTo(Class<? extends Activity> cls) {
        navigateTo(cls, new Intent());
    }

    /**
     * 普通跳转
     *
     * @param cls 要去的activity
     */
    public void navigateTo(Class<? extends Activity> cls, int requestCode) {
        navigateTo(cls, new Intent(), requestCode);
    }


    /**
     * 内含数据跳转
     *
     * @param cls    要去的activity
     * @param bundle
     */
    public void navigateTo(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        navigateTo(cls, intent);
    }

    /**
     * 内含数据跳转
     *
     * @param cls    要去的activity
     * @param bundle
     */
    public void navigateTo(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        navigateTo(cls, intent, requestCode);
    }

    /**
     * 内含数据跳转,回传参数
     *
     * @param cls    要去的activity
     * @param intent
     */
    public void navigateTo(Class<? extends Activity> cls, Intent intent, int requestCode) {
        // Needs at least one registered activity, because the top of the stack is the launching
        // context.
        navigateTo(getLastActivity(), cls, intent, requestCode);
    }

    /**
     * 内含数据跳转
     *
     * @param cls    要去的activity
     * @param intent
     */
    public void navigateTo(Class<? extends Activity> cls, Intent intent) {
        navigateTo(getLastActivity(), cls, intent);
    }


    /**
     * 普通跳转
     *
     * @param activity 当前activity
     * @param cls      要去的activity
     */
    public void navigateTo(Activity activity, Class<? extends Activity> cls, Intent intent) {
        // The transition path needs all three conditions. For example, setShared(true) without
        // setSharedElements falls through to a plain startActivity.
        if (isShared && sharedElements != null && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            navigateMaterialTo(activity, cls, intent);
        } else {
            intent.setClass(activity, cls);
            activity.startActivity(intent);
        }
    }

    /**
     * 普通跳转
     *
     * @param activity 当前activity
     * @param cls      要去的activity
     */
    public void navigateTo(Activity activity, Class<? extends Activity> cls, Intent intent, int requestCode) {
        // Same condition as the plain overload, but the result code is passed through in both
        // branches.
        if (isShared && sharedElements != null && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            intent.setClass(activity, cls);
            ActivityCompat.startActivityForResult(activity, intent, requestCode,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
        } else {
            intent.setClass(activity, cls);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 动画跳转
     *
     * @param activity 当前activity
     * @param cls      要去的activity
     * @param intent
     */
    public void navigateMaterialTo(Activity activity, Class<? extends Activity> cls, Intent intent) {
        intent.setClass(activity, cls);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
    }


    /**
     * 退出
     */
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Acts on the top of the stack, so it requires a non-empty stack.
            getLastActivity().onBackPressed();
        } else {
            getLastActivity().onBackPressed();
        }
    }

    /**
     * 退出
     */
    public void finish() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getLastActivity().finish();
        } else {
            getLastActivity().finish();
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(AppCompatActivity activity) {
        activityStack.add(activity);
    }

    /**
     * 在堆栈中移除Activity
     */
    public void removerActivity(AppCompatActivity activity) {
        activityStack.remove(activity);
    }


    /**
     * Finishes and drops every activity whose exact class, not a subclass, is absent from
     * mainstay. For example, with the stack [Main, Login, Register] and mainstay [Main], Login and
     * Register are finished and the stack becomes [Main].
     */
    public void keepRemoverActivity(Stack<Class> mainstay) {

        for (Iterator<AppCompatActivity> it = activityStack.iterator(); it.hasNext(); ) {
            AppCompatActivity activity = it.next();
            int temp = mainstay.size();
            boolean isFinish = true;
            for (int position = 0; position < temp; position++) {
                // 根据指定类名发现循环到此位置时跳出循环
                if (activity.getClass() == mainstay.get(position)) {
                    isFinish = false;
                    break;
                }
            }
            // 销毁指定类名之外的Activity
            if (isFinish) {
                activity.finish();
                // Removing through the iterator keeps the loop valid while the stack shrinks.
                it.remove();
            }
        }
    }

    /**
     * This is the inverse of keepRemoverActivity: only activities whose exact class appears in the
     * given stack are finished and dropped.
     */
    public void removerActivity(Stack<Class> stack) {

        for (Iterator<AppCompatActivity> it = activityStack.iterator(); it.hasNext(); ) {
            AppCompatActivity activity = it.next();
            int temp = stack.size();
            boolean isFinish = false;
            for (int position = 0; position < temp; position++) {
                // 根据指定类名发现循环到此位置时跳出循环
                if (activity.getClass() == stack.get(position)) {
                    isFinish = true;
                    break;
                }
            }
            // 销毁指定类名的Activity
            if (isFinish) {
                activity.finish();
                it.remove();
            }
        }
    }

    /**
     * 结束指定activity
     */
    public void finishSpecifiedActivity(int position) {

        // Finishes everything from index position up to the top. Each removal shifts the next
        // entry down into position. For example, with size 4 and position 1, indices 1, 2 and 3
        // are finished and one entry remains. A position at or above the size does nothing.
        if (activityStack != null) {

            while (activityStack.size() > position) {

                AppCompatActivity activity = activityStack.get(position);

                // A null entry stops the loop rather than being skipped, because the same index
                // would be read again.
                if (activity == null) {
                    break;
                }
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void removeAll() {
        Logger.e("全部移除销毁");
        if (activityStack != null) {
            // Works from the bottom of the stack upward. remove drops the first matching entry,
            // which is the element just read.
            while (activityStack.size() > 0) {
                AppCompatActivity activity = getFirstElement();
                if (activity == null) {
                    break;
                }
                activity.finish();
                Logger.e("finish" + activityStack.size());
                activityStack.remove(activity);
            }
        }
        // Left null even when the stack was already emptied by the loop.
        activityStack = null;
    }

    /**
     * 判断当前类名是否存在
     */
    public boolean isThereActivity(Class cls) {
        // Matches the exact runtime class only, so a subclass of cls does not count.
        boolean temp = false;
        Iterator<AppCompatActivity> iterator = activityStack.iterator();
        for (; iterator.hasNext(); ) {
            AppCompatActivity activity = iterator.next();
            if (activity.getClass() == cls) {
                temp = true;
                break;
            }
        }
        return temp;
    }

    public static void finishLastOne() {
        // Finishes the top activity but leaves it in the stack. An empty stack throws here.
        activityStack.get(UserActivityNavigator.activityStack.size() - 1).finish();
    }

    /**
     * 获取最后一个Activity
     *
     * @return
     */

    public AppCompatActivity getLastActivity() {
        AppCompatActivity temp = null;
        try {
            // lastElement throws on an empty stack. The exception is caught, so callers receive
            // null.
            temp = activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * i counts from the top: 1 is the top and 2 the one below it. For example, with size 3 and i
     * of 2, index 1 is returned. An i of 0 or less indexes at or past the size and throws.
     */
    public AppCompatActivity getLastActivity(int i) {
        if (i == 1) {
            return getLastActivity();
        }
        if (i > UserActivityNavigator.activityStack.size()) {
            return null;
        }
        return UserActivityNavigator.activityStack.get(UserActivityNavigator.activityStack.size() - i);
    }

    public AppCompatActivity getFirstElement() {
        AppCompatActivity temp = null;
        try {
            temp = activityStack.firstElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    public void finishLastTwo() {
        Logger.e("name1===" + activityStack.get(UserActivityNavigator.activityStack.size() - 1).getClass().getName());
        Logger.e("name2===" + activityStack.get(UserActivityNavigator.activityStack.size() - 2).getClass().getName());

        // Nothing is removed, so the size stays the same and the second index still points below
        // the first. The stack needs at least two entries, and finishLastThree needs three.
        activityStack.get(UserActivityNavigator.activityStack.size() - 1).finish();
        activityStack.get(UserActivityNavigator.activityStack.size() - 2).finish();

    }

    public void finishLastThree() {
        activityStack.get(UserActivityNavigator.activityStack.size() - 1).finish();
        activityStack.get(UserActivityNavigator.activityStack.size() - 2).finish();
        activityStack.get(UserActivityNavigator.activityStack.size() - 3).finish();
    }

    public static void finishLast(int number) {
        // Because finish does not shrink the stack, size minus i walks down from the top, for
        // example indices 4, 3, 2 for size 5 and number 3. number must not exceed the size.
        for (int i = 1; i <= number; i++) {
            activityStack.get(UserActivityNavigator.activityStack.size() - i).finish();
        }

    }


}
