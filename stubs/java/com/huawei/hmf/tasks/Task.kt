// Stand-in for Huawei HMS Tasks (com.huawei.hmf.tasks, not served here): the Task that HMS clients
// return. Listeners are called back on the main looper once the task has a result or an exception.
package com.huawei.hmf.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<T> {
    private val main = Handler(Looper.getMainLooper())
    private val lock = Any()
    private var complete = false
    private var value: T? = null
    private var error: Exception? = null
    private val successListeners = mutableListOf<Pair<Activity?, OnSuccessListener<T>>>()
    private val failureListeners = mutableListOf<Pair<Activity?, OnFailureListener>>()

    val isComplete: Boolean get() = synchronized(lock) { complete }
    val isSuccessful: Boolean get() = synchronized(lock) { complete && error == null }
    val exception: Exception? get() = synchronized(lock) { error }

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = synchronized(lock) {
            error?.let { throw RuntimeException(it) }
            check(complete) { "Task is not yet complete" }
            value as T
        }

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = addSuccess(null, listener)

    fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<T>): Task<T> =
        addSuccess(activity, listener)

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = addFailure(null, listener)

    fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<T> =
        addFailure(activity, listener)

    private fun addSuccess(activity: Activity?, listener: OnSuccessListener<T>): Task<T> {
        synchronized(lock) {
            if (!complete) {
                successListeners += activity to listener
                return this
            }
        }
        if (isSuccessful) postSuccess(activity, listener)
        return this
    }

    private fun addFailure(activity: Activity?, listener: OnFailureListener): Task<T> {
        synchronized(lock) {
            if (!complete) {
                failureListeners += activity to listener
                return this
            }
        }
        if (!isSuccessful) postFailure(activity, listener)
        return this
    }

    /** Completes the task with a value; used by the stand-in clients. */
    fun setResult(result: T) = finish(result, null)

    /** Completes the task with an exception; used by the stand-in clients. */
    fun setException(e: Exception) = finish(null, e)

    /**
     * This stub lets a Task complete itself through setResult and setException, which both come
     * here. In HMS a Task is completed through a TaskCompletionSource instead.
     */
    private fun finish(result: T?, e: Exception?) {
        val successes: List<Pair<Activity?, OnSuccessListener<T>>>
        val failures: List<Pair<Activity?, OnFailureListener>>
        synchronized(lock) {
            check(!complete) { "Task is already complete" }
            complete = true
            value = result
            error = e
            successes = successListeners.toList()
            failures = failureListeners.toList()
            successListeners.clear()
            failureListeners.clear()
        }
        if (e == null) successes.forEach { postSuccess(it.first, it.second) }
        else failures.forEach { postFailure(it.first, it.second) }
    }

    // Listeners bound to an activity are dropped once that activity is destroyed.
    private fun alive(activity: Activity?) = activity == null || !activity.isDestroyed

    @Suppress("UNCHECKED_CAST")
    private fun postSuccess(activity: Activity?, listener: OnSuccessListener<T>) {
        main.post { if (alive(activity)) listener.onSuccess(value as T) }
    }

    private fun postFailure(activity: Activity?, listener: OnFailureListener) {
        main.post { if (alive(activity)) listener.onFailure(error!!) }
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task<T>().apply { setResult(result) }
        fun <T> forException(e: Exception): Task<T> = Task<T>().apply { setException(e) }
    }
}
