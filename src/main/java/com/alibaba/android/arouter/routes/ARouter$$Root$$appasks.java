/*
 * Maps the group name asks to the ARouter$$Group$$asks class. Only the class is stored, so no asks
 * routes are built here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$appasks implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("asks", ARouter$$Group$$asks.class);
  }
}
