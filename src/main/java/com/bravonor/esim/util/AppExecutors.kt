/*
 * Provides shared executors: one thread for disk work, a pool of THREAD_COUNT threads for network
 * work, and one that runs tasks on the UI thread.
 */
package com.bravonor.esim.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

const val THREAD_COUNT = 3

object AppExecutors {
    val diskIO: Executor = Executors.newSingleThreadExecutor()
    val networkIO: Executor = Executors.newFixedThreadPool(THREAD_COUNT)
    val mainThread: Executor = MainThreadExecutor()

    private class MainThreadExecutor : Executor {
        // The Handler is bound to the main looper, so each posted command runs later on the UI
        // thread, in posting order.
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
