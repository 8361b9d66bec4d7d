/*
 * Maps a view type to an item view class and builds it through its Context-only constructor. It
 * then returns a dynamic proxy over the interfaces that class declares directly. Each proxied call
 * is forwarded to the real view, so getItemView on the proxy yields the actual widget. Any failure
 * is logged, and an ItemViewDefault is returned instead.
 */
package com.ft.home.widget;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewFactory {

    /**
     * item view的动态代理对象
     */
    public static <T extends IItemView> T  getViewProxy(final Context context, final int viewType) {
        try {
            final Class cls = getViewClass(viewType);
            final Constructor c = cls.getConstructor(Context.class);
            final Object view = c.newInstance(context);
            // The proxy implements only interfaces, so it is not itself a View. Callers use it as
            // an IItemView type and reach the widget through getItemView.
            return (T) Proxy.newProxyInstance(cls.getClassLoader(),
                    cls.getInterfaces(), new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            return method.invoke(view, args);
                        }
                    });
        } catch (Exception e) {
            Log.e("ViewFactory", "create item view failed, viewType=" + viewType, e);
        }
        return (T)new ItemViewDefault(context);
    }

    /**
     * 根据viewtype, 返回对应的view类
     */
    private static Class<? extends IItemView> getViewClass(int viewType) {
        // Several types share a class; for example, 1, 5 and 10 all give HomeCommonBigImageView.
        // Any unlisted value, such as 11, falls back to HomeCommonView.
        switch (viewType) {
            case IItemView.VIEW_TYPE_1:
            case IItemView.VIEW_TYPE_5:
            case IItemView.VIEW_TYPE_10:
                return HomeCommonBigImageView.class;
            case IItemView.VIEW_TYPE_9:
                return HomeCommonLiveViewMore.class;
            case IItemView.VIEW_TYPE_2:
                return HomeCommonSmallImageView.class;
            case IItemView.VIEW_TYPE_3:
                return HomeCommonThreeImageView.class;
            case IItemView.VIEW_TYPE_4:
                return HomeCommonView.class;
            case IItemView.VIEW_TYPE_42:
                return HomeCommonVideoListView.class;
            case IItemView.VIEW_TYPE_6:
                return HomeCommonVideoView.class;
            case IItemView.VIEW_TYPE_7:
                return HomeCommonLiveView.class;
            case IItemView.VIEW_TYPE_8:
                return HomeCommonLiveViewTwo.class;
            default:
                return HomeCommonView.class;
        }
    }
}
