/*
 * Keeps one process-wide executor for background Runnables. Because its queue is an unbounded
 * LinkedBlockingQueue, ThreadPoolExecutor queues tasks once five core threads exist and does not
 * start the extra threads up to ten.
 */
package com.ft.common.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FtThreadPool {

    private static final int DEFAULT_THREAD_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 10;
    private static final long KEEP_ALIVE_TIME = 1L;

    /**
     * Created when the class loads and never shut down.
     */
    private final static ThreadPoolExecutor threadPool=new ThreadPoolExecutor(DEFAULT_THREAD_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>  ());

    public static void execute(Runnable runnable){
        threadPool.execute(runnable);
    }




}
