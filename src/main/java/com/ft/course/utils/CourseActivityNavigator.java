/*
 * Keeps one static stack of registered activities and starts new screens from whichever one sits
 * on top of it. Screens push themselves with addActivity and leave with removerActivity, so the
 * stack only holds activities that call these. Each launch begins with navigator(), which clears
 * the shared-element settings; setShared and setSharedElements then set up that one launch, and a
 * navigateTo overload starts either a scene transition or a plain start. The static finish and
 * remove helpers work on the same stack, by position or by exact class.
 */
package com.ft.course.utils;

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

public class CourseActivityNavigator {


    /**
     * A lazily created instance; it holds no state of its own, since every field is static.
     */
    private static CourseActivityNavigator userActivityNavigator;

    /**
     * Bottom is the oldest registered activity and the top, the last element, is the one used as
     * the launch source.
     */
    private static Stack<AppCompatActivity> activityStack = new Stack<>();

    /**
     * This flag and sharedElements stay set until the next navigator() call, so both must be set
     * after navigator() for each launch.
     */
    private static boolean isShared = false;

    private static Pair<View, String>[] sharedElements;

    /**
     * Returns the shared instance after resetting the shared-element state, so settings from one
     * launch never carry over to the next.
     */
    public static CourseActivityNavigator navigator() {
        isShared = false;
        sharedElements = null;
        if (userActivityNavigator == null) {
            userActivityNavigator = new CourseActivityNavigator();
        }
        return userActivityNavigator;
    }

    public CourseActivityNavigator setShared(boolean shared) {
        isShared = shared;
        return this;
    }

    public CourseActivityNavigator setSharedElements(Pair<View, String>... sharedElements) {
        CourseActivityNavigator.sharedElements = sharedElements;
        return this;
    }

    /**
     * Every overload without an explicit Activity starts from getLastActivity(), so the calling
     * screen must already be on the stack.
     */
    public void navigateTo(Class<? extends Activity> tarActivityName) {
        navigateTo(tarActivityName, new Intent());
    }

    public void navigateTo(Class<? extends Activity> tarActivityName, int requestCode) {
        navigateTo(tarActivityName, new Intent(), requestCode);
    }

    public void navigateTo(Class<? extends Activity> tarActivityName, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        navigateTo(tarActivityName, intent);
    }

    public void navigateTo(Class<? extends Activity> tarActivityName, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        navigateTo(tarActivityName, intent, requestCode);
    }

    public void navigateTo(Class<? extends Activity> tarActivityName, Intent intent, int requestCode) {
        navigateTo(getLastActivity(), tarActivityName, intent, requestCode);
    }

    public void navigateTo(Class<? extends Activity> tarActivityName, Intent intent) {
        navigateTo(getLastActivity(), tarActivityName, intent);
    }

    public void navigateTo(Activity activity, Class<? extends Activity> tarActivityName, Intent intent) {
        // A scene transition needs all three conditions: the flag on, elements set, and API level
        // 21 or higher; otherwise a plain startActivity is used.
        if (isShared && sharedElements != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            navigateMaterialTo(activity, tarActivityName, intent);
        } else {
            intent.setClass(activity, tarActivityName);
            activity.startActivity(intent);
        }
    }

    /**
     * Same choice as the overload above, but the result-returning launch carries requestCode on
     * both paths.
     */
    public void navigateTo(Activity activity, Class<? extends Activity> tarActivityName, Intent intent, int requestCode) {
        if (isShared && sharedElements != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setClass(activity, tarActivityName);
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(activity, sharedElements);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
        } else {
            intent.setClass(activity, tarActivityName);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void navigateMaterialTo(Activity activity, Class<? extends Activity> tarActivityName, Intent intent) {
        intent.setClass(activity, tarActivityName);

        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, sharedElements);
        ActivityCompat.startActivity(activity, intent, options.toBundle());

    }


    /**
     * Sends the back press to the top activity of the stack.
     */
    public void onBackPressed() {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getLastActivity().onBackPressed();
        } else {
          getLastActivity().onBackPressed();
       }
    }

    public void finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getLastActivity().finish();
        } else {
            getLastActivity().finish();
        }
    }



    /**
     * Duplicates are not checked; adding the same activity twice leaves two entries.
     */
    public void addActivity(AppCompatActivity activity) {
        activityStack.add(activity);
    }

    public void removerActivity(AppCompatActivity activity) {
        // Stack.remove(Object) drops only the first equal entry.
        activityStack.remove(activity);
    }

    /**
     * Finishes and drops every activity whose exact class is not in the given list; getClass()
     * equality means subclasses of a listed class are finished too. Iterator.remove keeps the loop
     * valid while it removes.
     */
    public void keepRemoverActivity(Stack<Class> deleteActivityClass) {
        for (Iterator<AppCompatActivity> it = activityStack.iterator(); it.hasNext(); ) {
            AppCompatActivity activity = it.next();
            boolean flag = false;
            for (int i = 0, length = deleteActivityClass.size(); i < length; i++) {
                if (activity.getClass() == deleteActivityClass.get(i)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                activity.finish();
                it.remove();
            }
        }
    }

    /**
     * The inverse of keepRemoverActivity: only activities whose exact class is listed are finished
     * and dropped.
     */
    public void removerActivity(Stack<Class> deleteActivityClass) {
        for (Iterator<AppCompatActivity> it = activityStack.iterator(); it.hasNext(); ) {
            AppCompatActivity activity = it.next();
            boolean flag = false;
            for (int i = 0, length = deleteActivityClass.size(); i < length; i++) {
                if (activity.getClass() == deleteActivityClass.get(i)) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                activity.finish();
                it.remove();
            }
        }
    }

    /**
     * Finishes everything from activityIndex up to the top. With 5 entries and index 2, the entry
     * now at index 2 is removed three times, clearing original positions 2, 3 and 4.
     */
    public static void finishSpecifiedActivity(int activityIndex) {
        if (activityStack != null) {
            while (activityStack.size() > activityIndex) {
                AppCompatActivity activity = activityStack.get(activityIndex);
                if (activity == null) {
                    return;
                }
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * Clears the stack from the bottom up, finishing each activity before removing it.
     */
    public static void removeAll() {
        if (activityStack != null) {
            while (activityStack.size() > 0) {
                AppCompatActivity activity = getFirstElement();
                if (activity == null) {
                    return;
                }
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    public boolean isThereActivity(Class activityClass) {
        boolean existence = false;
        for (AppCompatActivity activity : activityStack) {
            if (activity.getClass() == activityClass) {
                existence = true;
                break;
            }
        }
        return existence;
    }

    /**
     * An empty stack makes lastElement throw; the exception is caught and null returned.
     */
    public static AppCompatActivity getLastActivity() {
        try {
            return activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counts from the top starting at 1: with 5 entries, index 2 returns get(3); an index above
     * the size returns null.
     */
    public static AppCompatActivity getLastActivity(int index) {
        if(index == 1){
            return getLastActivity();
        }
        if(index<=activityStack.size()){
            return activityStack.get(activityStack.size()-index);
        }
        return null;
    }

    public static AppCompatActivity getFirstElement() {
        try {
            return activityStack.firstElement();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finishes the top two activities but leaves them on the stack; needs at least two entries.
     */
    public static void finishLastTwo(){
            int lastIndex = activityStack.size() -1 ;
        AppCompatActivity name1 = activityStack.get(lastIndex);
        Logger.e("name1==="+name1.getClass().getName());
        AppCompatActivity name2 = activityStack.get(lastIndex -1);
        Logger.e("name2==="+name2.getClass().getName());
        name1.finish();
        name2.finish();
    }


    /**
     * Finishes the top three without removing them; needs at least three entries.
     */
    public static void finishLastThree(){
        int lastIndex = activityStack.size() -1 ;
        AppCompatActivity name1 = activityStack.get(lastIndex);
        AppCompatActivity name2 = activityStack.get(lastIndex -1);
        AppCompatActivity name3 = activityStack.get(lastIndex -2);
        name1.finish();
        name2.finish();
        name3.finish();
    }

    /**
     * Nothing is removed inside the loop, so the size stays fixed: with 5 entries and size 3,
     * indices 4, 3 and 2 are finished.
     */
    public static void finishLast(int size){
        for (int i = 1; i <=size; i++) {
            int lastIndex = activityStack.size() -i ;
            activityStack.get(lastIndex).finish();
        }
    }

    /**
     * Finishes the top activity without popping it.
     */
    public static void finishLastOne(){
        int lastIndex = activityStack.size() -1 ;
        activityStack.get(lastIndex).finish();
    }




}
