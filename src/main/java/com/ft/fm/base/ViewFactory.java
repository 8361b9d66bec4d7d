/*
 * Turns a view type into a row view: getViewClass maps the type to a class, which is built through
 * its Context constructor and wrapped in a dynamic proxy that forwards each interface call to that
 * instance. Any exception along the way yields an ItemFMViewDefault instead.
 */
package com.ft.fm.base;

import android.content.Context;

import com.ft.fm.view.FMLandspaceListView;
import com.ft.fm.view.FMSingleBigImageView;
import com.ft.fm.view.FMSingleSmallImageView;
import com.ft.fm.view.FmSingleView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewFactory {

    @SuppressWarnings("unchecked")
    public static <T extends IItemFMView> T getViewProxy(Context context, int viewType) {
        try {
            final Class<? extends IItemFMView> viewClass = getViewClass(viewType);
            // Each mapped view class needs a public constructor taking only a Context; if it is
            // missing or throws, the catch returns the default view.
            final IItemFMView view = viewClass.getConstructor(Context.class).newInstance(context);
            // Dynamic proxy that forwards every interface call to the created view
            return (T) Proxy.newProxyInstance(viewClass.getClassLoader(),
                    viewClass.getInterfaces(),
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method,
                                             Object[] args) throws Throwable {
                            // Calls run on the real view, so getItemView hands VH the view object
                            // itself. Exceptions from the view arrive wrapped in
                            // InvocationTargetException, which the proxy rethrows as the unchecked
                            // UndeclaredThrowableException that VH.bindData catches.
                            return method.invoke(view, args);
                        }
                    });
        } catch (Exception e) {
            return (T) new ItemFMViewDefault(context);
        }
    }


    private static Class<? extends IItemFMView> getViewClass(int viewType) {
        switch (viewType) {
            case IItemFMView.VIEW_TYPE_11:
                return FMSingleBigImageView.class;
            case IItemFMView.VIEW_TYPE_12:
                return FMSingleSmallImageView.class;
            case IItemFMView.VIEW_TYPE_13:
                return FMLandspaceListView.class;
            case IItemFMView.VIEW_TYPE_14:
                return FmSingleView.class;
            // Unknown types, including the 0 that FM_NewBean reports for an unmatched showType,
            // get the big image view.
            default:
                return FMSingleBigImageView.class;
        }

    }

}
