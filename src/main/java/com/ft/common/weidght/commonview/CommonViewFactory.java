/*
 * Builds list item views from an integer view type. getViewClass maps the type to an
 * ICommonItemView class. getViewProxy creates that class through its Context constructor and wraps
 * it in a dynamic proxy that sends each interface call on to the instance. Any failure on the way
 * returns a CommonItemViewDefault instead.
 */
package com.ft.common.weidght.commonview;

import android.content.Context;
import android.util.Log;

import com.ft.common.utils.Logger;
import com.ft.common.weidght.commonview.item.CommonItemAskAnswerView;
import com.ft.common.weidght.commonview.item.CommonItemBannerView;
import com.ft.common.weidght.commonview.item.CommonItemBigImageView;
import com.ft.common.weidght.commonview.item.CommonItemCalendarView;
import com.ft.common.weidght.commonview.item.CommonItemContinueReadView;
import com.ft.common.weidght.commonview.item.CommonItemContinueView;
import com.ft.common.weidght.commonview.item.CommonItemLiveView;
import com.ft.common.weidght.commonview.item.CommonItemNoImageView;
import com.ft.common.weidght.commonview.item.CommonItemRefreshOrderView;
import com.ft.common.weidght.commonview.item.CommonItemSmallImageHorizontalViewLeftImage;
import com.ft.common.weidght.commonview.item.CommonItemSmallImageShapeView;
import com.ft.common.weidght.commonview.item.CommonItemSmallImageShapeViewLeftImage;
import com.ft.common.weidght.commonview.item.CommonItemSmallImageSquareView;
import com.ft.common.weidght.commonview.item.CommonItemSmallImageSquareViewLeftImage;
import com.ft.common.weidght.commonview.item.CommonItemSpecialSubjectView;
import com.ft.common.weidght.commonview.item.CommonItemTitleItemLinkBreakView;
import com.ft.common.weidght.commonview.item.CommonItemTitleItemView;
import com.ft.common.weidght.commonview.item.CommonItemVideoView;
import com.ft.common.weidght.commonview.item.CommonItemViewDefault;
import com.ft.common.weidght.commonview.item.ICommonItemView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class CommonViewFactory {


    /**
     * The proxy implements only the interfaces the concrete class declares itself, not those it
     * inherits. Callers can therefore use the result only through those interfaces and never as
     * the concrete class. The fallback view is returned without a proxy.
     */
    public static <T extends ICommonItemView> T getViewProxy(final Context context, int viewType) {
        try {
            Class<? extends ICommonItemView> clazz = getViewClass(viewType);
            // Each item class needs a public constructor that takes just a Context. Otherwise
            // getConstructor throws NoSuchMethodException, and the catch returns the default view.
            final Object target = clazz.getConstructor(Context.class).newInstance(context);
            return (T) Proxy.newProxyInstance(clazz.getClassLoader(), clazz.getInterfaces(), new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // When the interface method does not declare that exception, the proxy call
                    // throws UndeclaredThrowableException, which CommonVH's catch of Exception
                    // still handles.
                    return method.invoke(target, args);
                }
            });
        } catch (Exception e) {
            Log.e("CommonViewFactory", "create item view failed, viewType=" + viewType, e);
            return (T) (new CommonItemViewDefault(context));
        }
    }

    /**
     * Types 1 and 43 both map to the big image view. Any type not listed falls through to the
     * square small-image view, the same as type 2, so a viewType of 7 gets that view.
     */
    private static Class<? extends ICommonItemView> getViewClass(int type) {

        Logger.e("viewType====" + type);
        switch (type) {
            case 1:
                return CommonItemBigImageView.class;
            case 2:
                return CommonItemSmallImageSquareView.class;
            case 3:
                return CommonItemSmallImageShapeView.class;
            case 4:
                return CommonItemNoImageView.class;
            case 43:
                return CommonItemBigImageView.class;
            case 71:
                return CommonItemSpecialSubjectView.class;
            case 4997:
                return CommonItemSmallImageShapeViewLeftImage.class;
            case 4998:
                return CommonItemSmallImageSquareViewLeftImage.class;
            case 4999:
                return CommonItemSmallImageHorizontalViewLeftImage.class;
            case 4996:
                return CommonItemVideoView.class;


            case 9997:
                return CommonItemTitleItemView.class;
            case 9995:
                return CommonItemTitleItemLinkBreakView.class;
            case 9999:
                return CommonItemCalendarView.class;
            case 9998:
                return CommonItemBannerView.class;
            case 9996:
                return CommonItemLiveView.class;
            case 9993:
                return CommonItemContinueView.class;
            case 9992:
                return CommonItemContinueReadView.class;
            case 9994:
                return CommonItemAskAnswerView.class;
            case 9991:
                return CommonItemRefreshOrderView.class;
        }
        return CommonItemSmallImageSquareView.class;
    }


}
