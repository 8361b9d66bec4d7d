package com.ft.asks.bean;

/**
 * 求加持签类 (queryLotsList): a news record (title, desc, thumb, audio filePath, playTime).
 */
public class BedBlessBean extends NewsBean {
}
