// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: a value whose subscribers hear every assignment.
package com.algolia.instantsearch.core.subscription

class SubscriptionValue<T>(initialValue: T) {
    private val subscriptions = mutableSetOf<(T) -> Unit>()

    var value: T = initialValue
        set(value) {
            field = value
            subscriptions.toList().forEach { it(value) }
        }

    fun subscribe(subscription: (T) -> Unit) {
        subscriptions += subscription
    }

    /** Subscribes and hears the current value at once. */
    fun subscribePast(subscription: (T) -> Unit) {
        subscribe(subscription)
        subscription(value)
    }

    fun unsubscribe(subscription: (T) -> Unit) {
        subscriptions -= subscription
    }
}
