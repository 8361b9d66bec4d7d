/*
 * Builds the row view for a search result type. getViewClass maps the type to a view class, and
 * getViewProxy creates that class through its Context constructor. It wraps the view in a dynamic
 * proxy that forwards every interface call to the real view, so getItemView on the proxy returns
 * that view. If any step fails, the failure is logged and an ItemViewDefault is returned instead.
 */
package com.ft.home.widget.search;

import android.content.Context;
import android.util.Log;

import com.ft.home.widget.ItemViewDefault;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SearchViewFactory {
    public static <T extends SearchIItemView> T getViewProxy(Context context, int viewType){
        try{
            Class<? extends SearchIItemView> zClass = getViewClass(viewType);
            Object view = zClass.getConstructor(Context.class).newInstance(context);//ItemView的对象
            // getInterfaces lists only the interfaces zClass declares directly, so a view class
            // that inherits SearchIItemView from a superclass yields a proxy that fails the cast
            // below and ends in the fallback.
            Object viewProxy = Proxy.newProxyInstance(zClass.getClassLoader(), zClass.getInterfaces(), new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                    // Method.invoke wraps anything the view throws, and because the interface
                    // methods declare no checked exceptions, the proxy raises
                    // UndeclaredThrowableException to the caller.
                    return method.invoke(view, objects);
                }
            });
            return (T) viewProxy;
        }catch (Exception e){
            Log.e("SearchViewFactory", "create item view failed, viewType=" + viewType, e);
            return (T) new ItemViewDefault(context);
        }
    }

    /**
     * Never returns null: unknown types fall back to the same text view as type 1. Types 4 and 42
     * share the video view, and 5 and 206 share the single-song view; for example, 6 gives
     * SearchCommonYGView.
     */
    private static Class<? extends SearchIItemView> getViewClass(int viewType) {
        switch (viewType) {
            case SearchIItemView.VIEW_TYPE_11:
                return SearchCommonCourseView.class;

            case SearchIItemView.VIEW_TYPE_12:
                return SearchCommonGXView.class;

            case SearchIItemView.VIEW_TYPE_32:
                return SearchCommonJGBookView.class;

            case SearchIItemView.VIEW_TYPE_41:
                return SearchCommonSonglistView.class;

            case SearchIItemView.VIEW_TYPE_42:
            case SearchIItemView.VIEW_TYPE_4:
                return SearchCommonVideoView.class;

            case SearchIItemView.VIEW_TYPE_1:
                return SearchCommonTextContentView.class;

            case SearchIItemView.VIEW_TYPE_2:
                return SearchCommonBookListView.class;

            case SearchIItemView.VIEW_TYPE_3:
                return SearchCommonImgListView.class;

            case SearchIItemView.VIEW_TYPE_5:
                return SearchCommonSingleSongView.class;

            case SearchIItemView.VIEW_TYPE_206:
                return SearchCommonSingleSongView.class;

            case SearchIItemView.VIEW_TYPE_6:
                return SearchCommonYGView.class;

            case SearchIItemView.VIEW_TYPE_7:
                return SearchCommonLittleVideoView.class;

            case SearchIItemView.VIEW_TYPE_201:
                return SearchCommonSingleImgView.class;

            case SearchIItemView.VIEW_TYPE_99:
                return SearchCommonMastSayingView.class;

            case SearchIItemView.VIEW_TYPE_100:
                return SearchCommonMergeImageView.class;

            case SearchIItemView.VIEW_TYPE_101:
                return SearchCommonMergeVideoView.class;

            case SearchIItemView.VIEW_TYPE_102:
                return SearchCommonMergeSongView.class;
        }
       return SearchCommonTextContentView.class;
     }
}
