/*
 * Lazily created singleton that runs Runnables on a shared thread pool, which is built on the
 * first call to execute. Because the LinkedBlockingDeque is unbounded, at most five core threads
 * run and any further tasks wait in the queue. The maximum of ten threads and the AbortPolicy
 * therefore only come into play if the queue refuses a task.
 */
package com.mivelor.glowworm.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyPoolThreadManager {
    private static MyPoolThreadManager instance;
    private ThreadPoolExecutor mExecotor;

    private MyPoolThreadManager() {
    }

    /**
     * The method is synchronized so that two threads calling it at the same time cannot each
     * create their own instance.
     */
    public synchronized static MyPoolThreadManager getInstance() {
        if (null == instance) {
            instance = new MyPoolThreadManager();
        }
        return instance;
    }

    public void execute(Runnable r) {
        if (mExecotor == null) {
            /**
             * 1.int corePoolSize,
             * 2.int maximumPoolSize,
             * 3.long keepAliveTime,
             * 4.TimeUnit unit,
             * 5.BlockingQueue<Runnable> workQueue,
             * 6.ThreadFactory threadFactory,
             * 7.RejectedExecutionHandler handler
             */
            mExecotor = new ThreadPoolExecutor(5,
                    10,
                    0L,
                    TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(),
                    Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.AbortPolicy());
        }
        mExecotor.execute(r);
    }

    /**
     * Removes r only if it is still waiting in the queue; a task already running is not stopped.
     * execute must have been called first, because the pool is created there.
     */
    public void cancel(Runnable r) {
        mExecotor.getQueue().remove(r);
    }
}
