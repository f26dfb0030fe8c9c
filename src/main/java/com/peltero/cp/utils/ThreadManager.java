/*
 * Runs tasks on one shared cached thread pool, which is created on the first execute call.
 */
package com.peltero.cp.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程管理器
 *
 */
public class ThreadManager {
	private static Executor s_executor;
	
	public static void execute(Runnable task) {
		if(s_executor==null){
			s_executor = Executors.newCachedThreadPool();
		}
		s_executor.execute(task);
	}
}
