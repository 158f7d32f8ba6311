/*
 * Emits values from a coroutine into a CoroutineLiveData. emit runs on the main thread's immediate
 * dispatcher, drops any source added earlier, and then sets the value.
 */
package androidx.lifecycle

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class LiveDataScopeImpl<T>(
    private val target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {

    /**
     * Main.immediate is added last, so it replaces any dispatcher in the given context.
     */
    val context = context + Dispatchers.Main.immediate

    @SuppressLint("NullSafeMutableLiveData")
    override suspend fun emit(value: T) {
        withContext(context) {
            target.clearSource() // clear previously emitted source
            target.value = value
        }
    }
}
