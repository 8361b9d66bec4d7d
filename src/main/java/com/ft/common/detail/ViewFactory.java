/*
 * Builds the item view for a view type. It maps the type to a view class, creates that class
 * through its Context constructor, and returns a dynamic proxy that forwards every interface call
 * to the created view. If any step throws, it logs the failure and returns an empty
 * ItemDetailViewDefault instead.
 */
package com.ft.common.detail;

import android.content.Context;
import android.util.Log;

import com.ft.common.detail.weight.DetailCommonTextView;
import com.ft.common.detail.weight.DetailImageView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewFactory {

    public static <T extends IItemDetailView> T getViewProxy(final Context context, int type) {
        try {
            Class<? extends IItemDetailView> aClass = getViewClass(type);
            Constructor<?> constructor = aClass.getConstructor(Context.class);
            final Object view = constructor.newInstance(context);
            // The proxy implements only the interfaces the class itself declares and is not a
            // View. Callers reach the real View through getItemView, which the handler forwards to
            // the instance, and that instance returns itself.
            Object target = Proxy.newProxyInstance(
                    aClass.getClassLoader(), aClass.getInterfaces(), new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method,
                                             Object[] args) throws Throwable {
                            return method.invoke(view, args);
                        }
                    });
            return (T) target;
        } catch (Exception e) {
            Log.e("ViewFactory", "create item view failed, viewType=" + type, e);
            return (T) new ItemDetailViewDefault(context);
        }
    }

    /**
     * Unknown types, including the 0 that BaseContentBean returns, fall back to
     * DetailCommonTextView.
     */
    private static Class<? extends IItemDetailView> getViewClass(int type) {
        switch (type) {
            case IItemDetailView.VIEW_TYPE_1:
                return DetailCommonTextView.class;
            case IItemDetailView.VIEW_TYPE_2:
                return DetailImageView.class;
            default:
                return DetailCommonTextView.class;
        }
    }
}
