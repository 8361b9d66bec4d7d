/*
 * Builds a list item view for a type code: getViewClass maps the code to a view class, and
 * getViewProxy creates it through its Context constructor and wraps it in a dynamic proxy that
 * forwards each call to the instance. Any failure yields null rather than an exception.
 */
package com.ft.asks.widget.askshome;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 视图工厂
 */
public class AsksViewFactory {

  public static <T extends IItemView> T getViewProxy(Context context,
                                               int allType) {
    try {
      final Class clazz = getViewClass(allType);
      // Every mapped class needs a public constructor taking only a Context, or getConstructor
      // throws and null is returned.
      final Constructor constructor = clazz.getConstructor(new Class[]{Context.class});
      final Object[] params = new Object[]{context};
      final Object view = constructor.newInstance(params);
      // The proxy implements only the interfaces the class itself declares, such as IItemView for
      // AsksCommonVoideSingleView.
      return (T) Proxy.newProxyInstance(clazz.getClassLoader(),
          clazz.getInterfaces(), new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

              return method.invoke(view, args);
            }
          });
    } catch (Exception e) {
      return null;
    }
  }

  private static Class<? extends IItemView> getViewClass(int allType) {
    if (allType == IItemView.VIEW_TYPE_0) {
      return AsksCommonTopTitleView.class;
    } else if (allType == IItemView.VIEW_TYPE_1) {
      return AsksCommonVoideJiView.class;
    } else if (allType == IItemView.VIEW_TYPE_2) {
      return AsksCommonTuJiView.class;
    } else if (allType == IItemView.VIEW_TYPE_3) {
      return AsksCommonThreeImageView.class;
    } else if (allType == IItemView.VIEW_TYPE_4) {
      return AsksCommonSmallImageView.class;
    } else if (allType == IItemView.VIEW_TYPE_5) {
      return AsksCommonVoideSingleView.class;
    } else if (allType == IItemView.VIEW_TYPE_6) {
      return AsksCommonEmptyPicView.class;
    } else if (allType == IItemView.VIEW_TYPE_7) {
      return AsksCommonLargeImageView.class;
    } else if (allType == IItemView.VIEW_TYPE_99) {
      return AsksCommonBottomLineView.class;
    }else{
      return AsksCommonEmptyPicView.class;
    }
  }
}
